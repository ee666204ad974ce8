// Stand-in for the callback of an unidentified third-party "current location once" helper (its
// real library is unknown, so the obfuscated names e.a.a.a.b / a(Location) the app calls are kept):
// receives the location, or null when none is known.
package e.a.a.a;

import android.location.Location;

public interface b {
    void a(Location location);
}
