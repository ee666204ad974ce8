/*
 * Exercises the main screen: the image slider, the request badge, the six-item grid and the drawer
 * menu, both before and after the profile is approved. It also covers the storage permission
 * request and logout. The static helpers item and drawerItem are shared with other test classes,
 * which use them to reach screens from the grid and the drawer. host.login gives a user whose
 * profile is not yet approved and host.approvedUser one whose profile is, and that decides whether
 * grid items 1 to 5 open their screens or only a dialog.
 */
package com.galnenix.users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.Activity_Contact_Us;
import com.galnenix.users.Activity.HavaleActivity;
import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Activity.LoadsStatusActivity;
import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.Activity.TrackingActivity;
import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.Intro.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ru.nikartm.support.ImageBadgeView;

/** The main screen's slider, badge, grid and drawer, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    final Host host = new Host();

    static void item(Host host, RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so the
        // position must be on screen.
        host.click(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    static void drawerItem(Host host, Activity main, int position) {
        // Opens the drawer with its button. The row view for performItemClick comes from the menu
        // adapter, as a real tap would supply one, and settle then runs what the click started.
        host.click(main.findViewById(R.id.btnMenuOpen));
        ListView menu = main.findViewById(R.id.listview_menu);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        host.settle();
    }

    @Test
    public void slidesBadgeGridAndDrawerBeforeTheProfileIsApproved() {
        MainActivity main = host.login("09120000021");
        // The slider is ready when the loading layout is gone and the slider image has a drawable.
        host.waitFor("the slides", () -> main.findViewById(R.id.layout_reletive).getVisibility() == View.GONE
                && main.findViewById(R.id.iv_auto_image_slider) != null
                && ((ImageView) main.findViewById(R.id.iv_auto_image_slider)).getDrawable() != null);
        // A new user has no loads with offers, so the badge reads 0.
        assertEquals(0, ((ImageBadgeView) main.findViewById(R.id.imgReqconnter)).getBadgeValue());

        RecyclerView grid = main.findViewById(R.id.recyclerMain);
        item(host, grid, 0);
        assertTrue(host.top() instanceof ProfileActivity);
        host.top().finish();
        host.settle();
        // the gated items say the profile must be approved first and open nothing
        for (int position = 1; position <= 5; position++) {
            item(host, grid, position);
            assertTrue(host.screen().contains("پروفایل"));
            host.dialog().dismiss();
            assertTrue(host.top() instanceof MainActivity);
        }
        // Before approval the badge also answers with a dialog.
        host.click(main.findViewById(R.id.imgReqconnter));
        assertTrue(host.dialog() != null);
        host.dialog().dismiss();

        drawerItem(host, main, 0);
        assertTrue(host.top() instanceof RegulationActivity);
        // Choosing a drawer item must also close the drawer, which opens from the right edge.
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void afterApprovalTheGridAndDrawerOpenTheirScreens() throws Exception {
        MainActivity main = host.approvedUser("09120000023");
        RecyclerView grid = main.findViewById(R.id.recyclerMain);
        // The screen expected at each grid position, in order. The drawer array below does the
        // same for drawer positions 0 to 3.
        Class<?>[] screens = {ProfileActivity.class, LoadRegistrationActivity.class, TrackingActivity.class,
                RequestsActivity.class, LoadsStatusActivity.class, HavaleActivity.class};
        for (int position = 0; position < screens.length; position++) {
            item(host, grid, position);
            assertEquals(screens[position], host.top().getClass());
            // Finishing and settling brings the main screen back before the next click.
            host.top().finish();
            host.settle();
        }
        Class<?>[] drawer = {RegulationActivity.class, LoadRegistrationActivity.class, RequestsActivity.class, Activity_Contact_Us.class};
        for (int position = 0; position < drawer.length; position++) {
            drawerItem(host, main, position);
            assertEquals(drawer[position], host.top().getClass());
            host.top().finish();
            host.settle();
        }
    }

    @Test
    public void aDeniedStoragePermissionIsAskedForAgainUnderAnotherCodeAndAGrantedOneIsNot() {
        MainActivity main = host.login("09120000024");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The start-up request uses code 1. Answering it with the first permission denied must
        // bring a second request, code 2, for read access to external storage only.
        assertEquals(1, asked.requestCode);
        main.onRequestPermissionsResult(1, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.PermissionsRequest again = shadowOf(main).getLastRequestedPermission();
        assertEquals(2, again.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, again.requestedPermissions);
    }

    @Test
    public void logoutClearsTheStoredLoginAndTheNextStartShowsThePhoneForm() {
        MainActivity main = host.login("09120000022");
        // Drawer position 4 is logout. Confirming with the positive button finishes the app, so no
        // activity is left on top.
        drawerItem(host, main, 4);
        host.click(host.dialog().findViewById(android.R.id.button1));
        assertEquals(null, host.top());
        // After logout the restart finds no stored login and stops at the phone form.
        Activity next = host.restart();
        assertTrue(next instanceof LoginActivity);
        assertEquals(View.VISIBLE, next.findViewById(R.id.layoutLogin).getVisibility());
    }
}
