// Stand-in for an unidentified third-party "current location once" helper (its real library is
// unknown, so the obfuscated names e.a.a.a.a / j(b) the app calls are kept): answers once, on the
// main thread, with the LocationManager's last known fix from GPS, else from the network provider,
// else null (also null when location permission is missing).
package e.a.a.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class a {
    private final Context context;

    public a(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Requests the current location once; callback.a(location) runs later on the main thread. */
    public void j(final b callback) {
        Location found = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                try {
                    found = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    found = null;
                }
                if (found != null) break;
            }
        }
        final Location location = found;
        new Handler(Looper.getMainLooper()).post(() -> callback.a(location));
    }
}
