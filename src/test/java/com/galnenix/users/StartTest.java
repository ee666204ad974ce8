package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galnenix.users.Intro.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts as the manifest joins it: G with the native keys, then the launcher's phone form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsThePhoneForm() {
        Host host = new Host();
        LoginActivity login = (LoginActivity) host.launch();
        // The app must talk to a server on this machine, not a remote one.
        assertTrue(G.baseUrl.startsWith("http://localhost:"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.layoutLogin).getVisibility());
        // The code form stays hidden at start.
        assertEquals(View.GONE, login.findViewById(R.id.layoutCode).getVisibility());
    }
}
