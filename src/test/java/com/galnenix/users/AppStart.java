package com.galnenix.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The app's start here (README: mvn -q test-compile exec:exec): the stand-in server plus the app
 * in Robolectric, from the launcher LoginActivity through G. It prints what the screen shows, then
 * takes the user's actions from standard input, one a line, and prints the screen after each:
 *   tap ID | type ID TEXT | item ID N | touch ID X Y | back | restart | wait | code PHONE | pick FILE
 *   | location LAT LNG | quit
 * (IDs are the layouts' view ids; "code" reads the SMS the stand-in sent; "pick" answers the
 * image picker with a file, as the gallery would; "location" gives the device a GPS fix; "restart"
 * closes the app and opens it again). A toast and an intent meant for another app are printed once,
 * when they come.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    final Host host = new Host();
    /**
     * How many intents and toasts were already printed, so each is printed only once.
     */
    int intents, toasts;

    @Test
    public void run() throws Exception {
        host.launch();
        pause();
        System.out.println(shown());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words, so the text after "type ID" keeps its spaces.
            String[] word = line.trim().split(" ", 3);
            try {
                // A failing action is printed and the loop goes on, so one bad line doesn't end
                // the session.
                act(word);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            pause();
            System.out.println(shown());
        }
    }

    /** The screen, then what came since the last action: intents for other apps and a toast. */
    String shown() {
        StringBuilder out = new StringBuilder(host.screen());
        for (; intents < host.external.size(); intents++) {
            Intent intent = host.external.get(intents);
            // An explicit intent without an action is shown by its target class.
            out.append("intent: ").append(intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName())
                    .append(intent.getData() != null ? " " + intent.getData() : "")
                    .append(intent.getType() != null ? " " + intent.getType() : "").append('\n');
        }
        // Only the latest toast is printed, even when several came since the last action.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(Host.toast()).append('\n');
        }
        return out.toString();
    }

    void act(String[] word) throws Exception {
        switch (word[0]) {
            case "tap": tap(find(word[1])); break;
            case "type": type((TextView) find(word[1]), word.length > 2 ? word[2] : ""); break;
            case "item": item(find(word[1]), Integer.parseInt(word[2])); break;
            // X and Y come together in the third word and are split again on the space.
            case "touch": touch(find(word[1]), Float.parseFloat(word[2].split(" ")[0]), Float.parseFloat(word[2].split(" ")[1])); break;
            case "back": host.back(); break;
            case "restart": host.restart(); break;
            case "code": System.out.println("SMS to " + word[1] + ": " + StubServer.lastCode(word[1])); break;
            case "pick": pick(new File(word[1])); break;
            case "location": location(Double.parseDouble(word[1]), Double.parseDouble(word[2])); break;
            // "server ok" passes null to Host.failCalls; any other word is passed as it is.
            case "server": Host.failCalls(word[1].equals("ok") ? null : word[1]); break;
            case "wait": break;
            // System.exit doesn't return, so this never falls through to default.
            case "quit": System.exit(0);
            default: System.out.println("? " + String.join(" ", word));
        }
    }

    /** A view by its id name, in a showing dialog first, then in the top activity. */
    View find(String name) {
        Activity activity = host.top();
        if (activity == null) throw new IllegalArgumentException("the app is closed");
        // The app's ids are tried first, then the platform's, such as message in an AlertDialog.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = host.dialog();
        // A showing dialog is searched before the activity behind it, since both can hold the same
        // id.
        View view = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    /** Taps a view: as a finger's touch, it goes to the view or the nearest clickable view around it. */
    void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        host.click(view);
    }

    /** Types into a field: as with a keyboard, an error shown on it goes unless the typing sets it again. */
    void type(TextView field, String text) {
        if (field instanceof EditText) field.setError(null);
        field.setText(text);
    }

    void item(View list, int position) {
        if (list instanceof RecyclerView) {
            // Only a row already laid out has a view holder; any other position gives null and the
            // click throws.
            host.click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
        } else if (list instanceof Spinner) {
            ((Spinner) list).setSelection(position);
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // getChildAt counts only the children on screen, so positions match only while the
            // list is scrolled to the top.
            adapterView.performItemClick(adapterView.getChildAt(position), position, adapterView.getItemIdAtPosition(position));
        }
    }

    void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart make a tap at X, Y in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers the last image pick the app asked for with the given file. */
    void pick(File file) {
        Intent asked = null;
        // The last GET_CONTENT intent wins, so an older pick isn't answered.
        for (Intent intent : host.external) if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) asked = intent;
        if (asked == null) throw new IllegalStateException("no image pick was asked for");
        // The result goes to the top activity, which has to be the one that asked.
        shadowOf(host.top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Gives the device a GPS fix at this point, as its receiver would. */
    void location(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) host.top().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Gives the stand-in server a moment to answer. */
    void pause() throws InterruptedException {
        // 25 rounds of 20 ms, about half a second, for replies to arrive and be handled.
        for (int i = 0; i < 25; i++) {
            host.settle();
            Thread.sleep(20);
        }
    }
}
