/*
 * Robolectric checks of what the splash screen does after a restart, depending on the reply to its
 * session check. Each test first gets a login onto the device, either written straight into the
 * encrypted preferences by storedLogin or made through host.login. It may then set a system
 * property or tell Host to fail calls, and finally restarts the app through Host and waits for the
 * resulting screen or dialog. The two system properties are JVM-wide, so settingsOff clears them
 * after every test; otherwise a forced update or a block would carry into the next test.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galnenix.users.Intro.LoginActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.securepreferences.SecurePreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen's session check and the forced update. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * JUnit 4 makes a new test-class instance for each test method, so every test gets a fresh
     * Host.
     */
    final Host host = new Host();

    @After
    public void settingsOff() {
        System.clearProperty("stub.forceUpdate");
        System.clearProperty("stub.blockUsers");
    }

    /** A login stored on the device by an earlier session, with the given refresh token. */
    void storedLogin(String refreshToken) {
        // The app is launched first so that the Robolectric application and G.password exist
        // before the login is written into the same preferences file.
        host.launch();
        // commit() writes synchronously, so both values are stored before the test restarts the
        // app.
        new SecurePreferences(RuntimeEnvironment.getApplication(), G.password, "login_galnenix_users").edit()
                .putString("user_login", G.loginCheck).putString("refresh_token", refreshToken).commit();
    }

    @Test
    public void unknownTokenClearsTheLoginAndShowsThePhoneForm() {
        // A token that the test does not expect the session check to recognise.
        storedLogin("rt-no-longer-known");
        host.restart();
        LoginActivity login = host.waitForActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());
        // The empty default cannot tell a removed key from a blank value, so either one passes.
        assertEquals("", login.preferences.getString("user_login", ""));
    }

    @Test
    public void otherReplyShowsTheErrorDialog() {
        // The test name shows that an empty refresh token is expected to draw a reply that is
        // neither success nor unknown-token.
        storedLogin("");
        host.restart();
        host.waitFor("the error dialog", () -> host.screen().contains("خطایی رخ داده است"));
        assertTrue(host.top() instanceof SplashActivity);
    }

    @Test
    public void aFailedSessionCheckShowsTheErrorDialog() {
        host.login("09120000013");
        // The login is made once, and then each failure mode gets its own restart, so both "drop"
        // and "500" must lead to the same error dialog.
        for (String how : new String[] {"drop", "500"}) {
            Host.failCalls(how);
            host.restart();
            host.waitFor("the error dialog", () -> host.screen().contains("خطایی رخ داده است"));
            assertTrue(host.top() instanceof SplashActivity);
        }
    }

    @Test
    public void blockedUserStaysOnTheSplash() throws InterruptedException {
        host.login("09120000011");
        System.setProperty("stub.blockUsers", "true");
        host.restart();
        // A non-null apiKey marks that the session check has run. Waiting only for that would miss
        // a move away from the splash that happens afterwards.
        host.waitFor("the session check", () -> SplashActivity.instance.apiKey != null && host.top() instanceof SplashActivity);
        // The 300 ms pause gives any late navigation or dialog time to appear, so the two
        // assertions below would catch it.
        Thread.sleep(300);
        assertTrue(host.top() instanceof SplashActivity);
        assertEquals(null, host.dialog());
    }

    @Test
    public void forcedUpdateOpensTheDownloadLinkOrClosesTheApp() {
        host.login("09120000012");
        System.setProperty("stub.forceUpdate", "true");
        host.restart();
        host.waitFor("the update dialog", () -> host.dialog() != null);
        Dialog update = host.dialog();
        host.click(update.findViewById(R.id.btn_up));
        // The newest external intent is the one the update button just fired.
        Intent open = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString().startsWith(G.baseUrl));
        // A null top means no activity is left in front, so the app closed itself after opening
        // the link.
        assertEquals(null, host.top());

        host.restart();
        // The check against update makes sure this is the dialog from the new start and not the
        // one clicked above.
        host.waitFor("the new update dialog", () -> host.dialog() != null && host.dialog() != update);
        host.dialog().cancel();
        host.settle();
        assertNotNull(SplashActivity.instance);
        assertEquals(null, host.top());
    }
}
