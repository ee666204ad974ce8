package com.galnenix.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The app's start here (README: mvn -q test-compile exec:exec): the stand-in server plus the app
 * in Robolectric, from the launcher LoginActivity through G. It prints what the screen shows, then
 * takes the user's actions from standard input, one a line, and prints the screen after each:
 *   tap ID | type ID TEXT | item ID N | touch ID X Y | back | restart | wait | code PHONE | pick FILE | quit
 * (IDs are the layouts' view ids; "code" reads the SMS the stand-in sent; "pick" answers the
 * image picker with a file, as the gallery would; "restart" closes the app and opens it again).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    final Host host = new Host();

    @Test
    public void run() throws Exception {
        host.launch();
        pause();
        System.out.println(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split(" ", 3);
            try {
                act(word);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            pause();
            System.out.println(host.screen() + (Host.toast() != null ? "toast: " + Host.toast() + "\n" : ""));
        }
    }

    void act(String[] word) throws Exception {
        switch (word[0]) {
            case "tap": host.click(find(word[1])); break;
            case "type": ((TextView) find(word[1])).setText(word.length > 2 ? word[2] : ""); break;
            case "item": item(find(word[1]), Integer.parseInt(word[2])); break;
            case "touch": touch(find(word[1]), Float.parseFloat(word[2].split(" ")[0]), Float.parseFloat(word[2].split(" ")[1])); break;
            case "back": host.back(); break;
            case "restart": host.restart(); break;
            case "code": System.out.println("SMS to " + word[1] + ": " + StubServer.lastCode(word[1])); break;
            case "pick": pick(new File(word[1])); break;
            case "wait": break;
            case "quit": System.exit(0);
            default: System.out.println("? " + String.join(" ", word));
        }
    }

    /** A view by its id name, in a showing dialog first, then in the top activity. */
    View find(String name) {
        Activity activity = host.top();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) id = activity.getResources().getIdentifier(name, "id", "android");
        Dialog dialog = Host.dialog();
        View view = dialog != null && dialog.getWindow() != null ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    void item(View list, int position) {
        if (list instanceof RecyclerView) {
            host.click(((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView);
        } else if (list instanceof Spinner) {
            ((Spinner) list).setSelection(position);
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            adapterView.performItemClick(adapterView.getChildAt(position), position, adapterView.getItemIdAtPosition(position));
        }
    }

    void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Answers the last image pick the app asked for with the given file. */
    void pick(File file) {
        Intent asked = host.external.get(host.external.size() - 1);
        shadowOf(host.top()).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Gives the stand-in server a moment to answer. */
    void pause() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            host.settle();
            Thread.sleep(20);
        }
    }
}
