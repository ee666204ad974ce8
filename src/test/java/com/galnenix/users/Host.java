package com.galnenix.users;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnenix.users.Intro.LoginActivity;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.Intro.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.neshan.mapsdk.MapView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * The host's part of running the app under Robolectric, as a device would do it: starts the
 * activities the app asks for from the launcher on, closes the finished ones, keeps the intents
 * meant for other apps (browser, dialer, image picker), runs the main looper while the stand-in
 * server answers, and reads what the screen shows.
 */
public class Host {

    static {
        // Retrofit delivers its callbacks on the main looper only on Android ("Dalvik"); it reads
        // this once per process, so it is set before any call is made.
        System.setProperty("java.vm.name", "Dalvik");
        // Runs once per test JVM, on Host's first use and before any test's Host exists. The port
        // and data folder come from system properties, with defaults 8765 and stubs/data.
        StubServer.start(Integer.getInteger("stub.port", 8765), new File(System.getProperty("stub.data", "stubs/data")));
    }

    /**
     * The app's open activities, with the head as the top (push, peek, pop). Only activities of
     * the app's own package are put here.
     */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Intents that settle() did not start itself: those with no component, a class not found, or a
     * class outside com.galnenix.users.
     */
    public final List<Intent> external = new ArrayList<>();
    /**
     * The time the main looper was last advanced to. settle() idles the looper by the real time
     * passed since then.
     */
    long clock = System.currentTimeMillis();

    /**
     * Each test starts with the stand-in server answering (see failCalls), and with no reply still
     * coming to a call that an earlier test's screens made: those end, and their replies are dropped.
     */
    public Host() {
        // A failing mode left behind by a test that threw inside failing() would otherwise make
        // this test's calls fail too.
        failCalls(null);
        okhttp3.Dispatcher calls = calls();
        if (calls == null) return;
        // Yields for at most 15 s and then goes on even if calls still run. The queue reset then
        // drops their queued callbacks, so they never reach this test's activities.
        for (long end = System.currentTimeMillis() + 15000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
    }

    /** The dispatcher of the app's server calls (ApiClient's client); null before the first call. */
    static okhttp3.Dispatcher calls() {
        // Needs Retrofit's call factory to be an OkHttpClient; any other factory makes this cast
        // throw.
        return ApiClient.retrofit == null ? null : ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
    }

    /** From now on the stand-in server fails each call: "drop" as offline, "500" as an error status; null ends it. */
    public static void failCalls(String how) {
        // System properties are process-wide, so every call the stub server answers fails until
        // this is cleared.
        if (how == null) System.clearProperty("stub.fail");
        else System.setProperty("stub.fail", how);
    }

    /** Starts the app from its launcher activity, as the home screen does. */
    public Activity launch() {
        // the system creates the manifest's content providers when the app's process starts
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The same action and category the home screen sends. setClass names LoginActivity
        // directly instead of resolving it through the manifest.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // setup() takes the activity through create, start and resume and makes it visible. The
        // pushed controller becomes the top.
        stack.push(Robolectric.buildActivity(LoginActivity.class, intent).setup());
        return top();
    }

    /** Closes every open activity and starts the app again (its stored data stays). */
    public Activity restart() {
        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        return launch();
    }

    /** Logs in from the phone form with the code the stand-in sent, and waits for the main screen. */
    public MainActivity login(String phone) {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.phoneUser)).setText(phone);
        click(login.findViewById(R.id.btnLogin));
        // The code panel shows only after the server answers, so this waits instead of checking at
        // once.
        waitFor("the code panel", () -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.squareField)).setText(StubServer.lastCode(phone));
        click(login.findViewById(R.id.btnLoginApp));
        return waitForActivity(MainActivity.class);
    }

    /**
     * A logged-in user whose profile the stand-in has approved (saved here the way the profile
     * screen sends it), back on the main screen after the next session check.
     */
    public MainActivity approvedUser(String phone) throws IOException {
        login(phone);
        // The profile goes straight to the stub server with a fresh client. This throws if
        // SplashActivity.instance is null.
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("api_key", SplashActivity.instance.apiKey).addFormDataPart("display_name", "Test Shipper")
                .addFormDataPart("company_name", "0").addFormDataPart("code_mali", "0012345678")
                .addFormDataPart("phone_number", phone).addFormDataPart("sh_shenash", "1234")
                .addFormDataPart("postal_code", "1234567890").addFormDataPart("address", "Test street")
                .addFormDataPart("id_city", "1").addFormDataPart("img_card_meli", "0")
                .addFormDataPart("img_card", "card.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {1, 2, 3}))
                .build();
        // A fresh OkHttpClient, not the app's, so calls() never counts this call and failing()
        // never waits on it.
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(G.baseUrl + "api/users/complete_profile").post(form).build()).execute()) {
            // Any reply without "done", an error status included, ends the test here.
            if (!reply.body().string().contains("done")) throw new AssertionError("profile not saved");
        }
        // The app sees the approval only on its next session check, hence the restart.
        restart();
        return waitForActivity(MainActivity.class);
    }

    /** The activity on top, after the started ones are opened and the finished ones closed. */
    public Activity top() {
        // Settles first so that an activity started or finished by the last action is already on
        // or off the stack.
        settle();
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and does what the system would do with started and finished activities. */
    @SuppressWarnings("unchecked")
    void settle() {
        // Repeats until a pass changes nothing. A pass takes at most one started intent, and a new
        // activity may start or finish another on its first looper run.
        for (boolean changed = true; changed; ) {
            changed = false;
            // the device's clock moves with real time, so timers and countdowns run
            long now = System.currentTimeMillis();
            // For example, 300 ms since the last settle moves the looper clock on 300 ms and runs
            // what fell due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            // One frame per pass, for the top window only (see frame).
            if (!stack.isEmpty()) frame(stack.peek().get().getWindow().getDecorView());
            // Started intents come out one per call, oldest first.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                changed = true;
                // An intent without an explicit component (browser, dialer, picker) leaves cls
                // null and goes to external.
                Class<? extends Activity> cls = null;
                if (intent.getComponent() != null) {
                    try {
                        cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                if (cls != null && cls.getName().startsWith("com.galnenix.users.")) {
                    // The covered activity is only paused, and it is resumed when the activity
                    // above it finishes.
                    if (!stack.isEmpty()) stack.peek().pause();
                    stack.push(Robolectric.buildActivity(cls, intent).setup());
                } else {
                    external.add(intent);
                }
            }
            // Only the top is removed. An activity finishing beneath a live one stays until it
            // becomes the top itself.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                changed = true;
                stack.pop().pause().stop().destroy();
                // The activity below is resumed after the one above is destroyed.
                if (!stack.isEmpty()) stack.peek().resume();
            }
        }
    }

    /** A frame: each shown view moves its running scroll (the drawer's slide) on, as drawing does. */
    static void frame(View view) {
        // Hidden views are skipped with their whole subtree, INVISIBLE and GONE alike.
        if (view.getVisibility() != View.VISIBLE) return;
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Presses back: a showing dialog gets it first (it cancels if it is cancelable), else the top activity. */
    public void back() {
        Dialog dialog = dialog();
        // The activity never sees a press that a showing dialog took.
        if (dialog != null) dialog.onBackPressed();
        else if (top() != null) top().onBackPressed();
        settle();
    }

    /** Waits (at most 15 s) until the condition holds, running the main looper meanwhile. */
    public void waitFor(String what, BooleanSupplier condition) {
        // The condition is checked before the deadline, so it is always tried at least once. A
        // last check that passes just after 15 s still counts.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the top activity is of the given class, and returns it. */
    public <T extends Activity> T waitForActivity(Class<T> cls) {
        // top() settles again here, so if the top changed after the wait, the cast throws.
        waitFor(cls.getSimpleName(), () -> cls.isInstance(top()));
        return cls.cast(top());
    }

    /** Clicks a view and lets the app react. */
    public void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Once the app's running calls are answered, does the action while each call to the server
     * fails as `how` (see failCalls), and waits for the error toast.
     */
    public void failing(String how, Runnable action) {
        // Lets calls already running be answered normally, so the mode set next fails only the
        // action's calls. The dispatcher is null if no call was ever made.
        okhttp3.Dispatcher calls = calls();
        if (calls != null) waitFor("the running calls", () -> calls.runningCallsCount() == 0);
        // The count is taken first so that an older toast with the same text does not count.
        String error = RuntimeEnvironment.getApplication().getString(R.string.error_msg);
        int shown = ShadowToast.shownToastCount();
        failCalls(how);
        action.run();
        waitFor("the error toast", () -> ShadowToast.shownToastCount() > shown && error.equals(toast()));
        // This is skipped if the wait throws; the next Host() clears the mode instead.
        failCalls(null);
    }

    public static String toast() {
        // Null if no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The top activity's dialog on top of the screen, if one is showing (a bottom sheet included). */
    public Dialog dialog() {
        if (stack.isEmpty()) return null;
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Goes from the last one shown, so the newest showing dialog of the top activity wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            // A listed dialog may already be dismissed, hence isShowing.
            if (shown.get(i).isShowing() && context == stack.peek().get()) return shown.get(i);
        }
        return null;
    }

    /** The texts of the visible views of the top activity and of a showing dialog, one a line. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        if (activity != null) {
            out.append("== ").append(activity.getClass().getSimpleName()).append('\n');
            describe(activity.getWindow().getDecorView(), out);
        } else {
            out.append("== (the app is closed)\n");
        }
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("== dialog\n");
            describe(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // App resource ids carry 0x7f in the top byte; for example 0x7f0a0123 >>> 24 is 0x7f.
            // Framework ids and generated ids print with an empty name.
            String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                    ? view.getResources().getResourceEntryName(view.getId()) : "";
            String shown = text.getText().toString();
            // An empty EditText prints its hint in parentheses, for example "[phoneUser] (hint)".
            if (shown.isEmpty() && text instanceof EditText && text.getHint() != null) shown = "(" + text.getHint() + ")";
            if (text.getError() != null) shown += " ! " + text.getError();
            // A TextView with neither a name nor text prints no line.
            if (!shown.isEmpty() || !name.isEmpty()) out.append("[").append(name).append("] ").append(shown).append('\n');
        }
        // Only marks that a map is shown; the text is the view's toString.
        if (view instanceof MapView) out.append("[map] ").append(view).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), out);
        }
    }
}
