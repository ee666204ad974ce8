/*
 * Checks the login flow with Robolectric against the stub server. The flow covers requesting a
 * code for a phone number, typing the code the stub recorded, and the stored login that sends a
 * later start past the form. StubServer.lastCode gives the code sent to a number, so a test can
 * enter the right code or one chosen to differ from it. Failure cases run clicks under
 * host.failing and then check that no dialog is left showing.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galnenix.users.Intro.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The start-up gate, asking for a code and logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    final Host host = new Host();

    @Test
    public void codeFromTheSmsLogsInAndTheStoredLoginSkipsTheForm() {
        host.login("09120000001");
        // The next start goes through the stored login straight to the session check
        Activity next = host.restart();
        assertFalse(next instanceof LoginActivity);
        host.waitForActivity(MainActivity.class);
    }

    @Test
    public void persianDigitsGetACodeAndTheCountdownRuns() throws InterruptedException {
        Activity login = host.launch();
        ((TextView) login.findViewById(R.id.phoneUser)).setText("۰۹۱۲۰۰۰۰۰۰۲");
        host.click(login.findViewById(R.id.btnLogin));
        host.waitFor("the code panel", () -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.layoutLogin).getVisibility());
        // The stub sends codes of five characters.
        assertEquals(5, StubServer.lastCode("09120000002").length());
        String shown = ((TextView) login.findViewById(R.id.countDown)).getText().toString();
        // Waits just over a second of wall time so the countdown can change, and settle runs the
        // pending UI work before the texts are compared.
        Thread.sleep(1100);
        host.settle();
        assertNotEquals(shown, ((TextView) login.findViewById(R.id.countDown)).getText().toString());
    }

    @Test
    public void badNumberAndWrongCodeAreRefused() {
        Activity login = host.launch();
        TextView phone = login.findViewById(R.id.phoneUser);
        // A number starting 08 is refused before any request is made. The field shows the error
        // and the code panel stays hidden.
        phone.setText("08120000003");
        host.click(login.findViewById(R.id.btnLogin));
        assertEquals("لطفا یک شماره تلفن معتبر وارد کنید", phone.getError().toString());
        assertEquals(View.GONE, login.findViewById(R.id.layoutCode).getVisibility());

        phone.setText("09120000003");
        host.click(login.findViewById(R.id.btnLogin));
        host.waitFor("the code panel", () -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        // Picks whichever of two fixed codes differs from the one sent, so the entered code is
        // always wrong.
        String wrong = StubServer.lastCode("09120000003").equals("11111") ? "22222" : "11111";
        ((TextView) login.findViewById(R.id.squareField)).setText(wrong);
        host.click(login.findViewById(R.id.btnLoginApp));
        host.waitFor("the toast", () -> Host.toast() != null);
        assertEquals("کد تأیید نامعتبر است. ممکن است که منقضی شده باشد", Host.toast());
        // The refusal keeps the user on the login screen.
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void aFailedLoginCallDismissesTheLoadingDialogWithTheError() {
        Activity login = host.launch();
        ((TextView) login.findViewById(R.id.phoneUser)).setText("09120000004");
        host.click(login.findViewById(R.id.btnLogin));
        host.waitFor("the code panel", () -> login.findViewById(R.id.layoutCode).getVisibility() == View.VISIBLE);
        ((TextView) login.findViewById(R.id.squareField)).setText(StubServer.lastCode("09120000004"));
        // Each failure mode must leave no dialog. The same code then still logs in, so the failed
        // calls did not use it up.
        for (String how : new String[] {"drop", "500"}) {
            host.failing(how, () -> host.click(login.findViewById(R.id.btnLoginApp)));
            assertNull(host.dialog());
        }
        host.click(login.findViewById(R.id.btnLoginApp));
        host.waitForActivity(MainActivity.class);
    }
}
