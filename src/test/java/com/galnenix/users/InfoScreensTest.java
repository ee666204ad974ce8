/*
 * Drives the contact and rules screens through Host against the stub server. Each test logs in or
 * launches, opens a screen, waits for its loading overlay to go, checks the texts the server sent,
 * then presses the screen's back button and checks that the previous activity is on top again. One
 * test repeats the contact screen under both failure modes to check that the overlay still hides.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galnenix.users.Activity.Activity_Contact_Us;
import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.Intro.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact details and the rules, as the server gives them. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * A new Host for each test instance. Its constructor clears any failure mode and waits out
     * calls left from earlier tests, so each test starts with the server answering.
     */
    final Host host = new Host();

    /**
     * Casts to TextView, so an id whose view is not a TextView throws ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contactUsFromTheDrawerShowsTheServersDetails() {
        MainActivity main = host.login("09128080001");
        MainScreenTest.drawerItem(host, main, 3);
        Activity contact = host.waitForActivity(Activity_Contact_Us.class);
        // loadingLayout turning GONE is the sign that the reply was bound to the fields; reading
        // them before then would see empty texts.
        host.waitFor("the contact details", () -> contact.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertTrue(text(contact, R.id.addressAdakbar).startsWith("گلستان، گنبد کاووس"));
        assertEquals("support@example.com", text(contact, R.id.emailAdak));
        assertEquals("017-00000000", text(contact, R.id.PhoneAdak));
        // extra is HTML: shown as its text, without the tags
        String extra = text(contact, R.id.extraAdak);
        assertTrue(extra.contains("پاسخگویی: شنبه تا پنجشنبه"));
        assertFalse(extra.contains("<p>"));
        host.click(contact.findViewById(R.id.back));
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void contactUsThatCannotBeLoadedHidesItsOverlayWithTheError() {
        MainActivity main = host.login("09128080002");
        // "drop" fails the call as if offline and "500" as an error status. failing returns only
        // after the error toast shows, so the overlay check below sees the screen after the error
        // was handled.
        for (String how : new String[] {"drop", "500"}) {
            host.failing(how, () -> MainScreenTest.drawerItem(host, main, 3));
            Activity contact = host.waitForActivity(Activity_Contact_Us.class);
            assertEquals(View.GONE, contact.findViewById(R.id.loadingLayout).getVisibility());
            // Closing the contact screen returns to the main screen, so the next round's drawer
            // tap opens a fresh one.
            host.click(contact.findViewById(R.id.back));
        }
    }

    @Test
    public void rulesFromTheLoginScreenShowType1ThenType2() {
        Activity login = host.launch();
        host.click(login.findViewById(R.id.btnRuls));
        Activity rules = host.waitForActivity(RegulationActivity.class);
        host.waitFor("the rules", () -> rules.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        String first = text(rules, R.id.text_ghavanin);
        assertTrue(first.startsWith("قوانین استفاده از برنامه"));
        assertFalse(first.contains("<h3>"));

        ((RadioButton) rules.findViewById(R.id.radio_2)).setChecked(true);
        host.waitFor("the type 2 rules", () -> text(rules, R.id.text_ghavanin).startsWith("قوانین حمل بار"));
        assertEquals(View.GONE, rules.findViewById(R.id.loadingLayout).getVisibility());
        host.click(rules.findViewById(R.id.back));
        assertTrue(host.top() instanceof LoginActivity);
    }
}
