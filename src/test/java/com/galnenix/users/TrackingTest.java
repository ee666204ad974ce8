/*
 * Robolectric tests of the in-transit tracking screen and a load's route map. Loads are registered
 * and accepted through RequestsTest's helpers, and the tracking screen is opened from the main
 * screen's list. The first test checks that only accepted loads are listed and that the search box
 * filters them by name or by tracking code. The second opens the map from a card and checks the
 * driver details against the API's values. It also reads the drawn route out of MapView's private
 * polylines field and expects the call button to fire a tel: intent.
 */
package com.galnenix.users;

import static com.galnenix.users.RequestsTest.accept;
import static com.galnenix.users.RequestsTest.api;
import static com.galnenix.users.RequestsTest.card;
import static com.galnenix.users.RequestsTest.registerLoad;
import static com.galnenix.users.RequestsTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.Activity_Map;
import com.galnenix.users.Activity.TrackingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Polyline;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

/** The loads in transit with the search, and a load's route map. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with its own Host.
     */
    final Host host = new Host();

    TrackingActivity open(MainActivity main) {
        // Position 2 in the main screen's list is the entry that leads to TrackingActivity.
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 2);
        return host.waitForActivity(TrackingActivity.class);
    }

    @Test
    public void trackingListsTheLoadsInTransitAndTheSearchFiltersThem() throws IOException {
        MainActivity main = host.approvedUser("09128070021");
        accept(registerLoad("بار پسته"));
        accept(registerLoad("بار زعفران"));
        // This load is registered but never accepted, so the list's expected count of 2 shows that
        // loads without a driver are left out.
        registerLoad("بار بی راننده");
        // The API is read directly for loads with status 4. The test relies on the first entry
        // being the saffron load, because searching its tracking code later must show that name.
        JsonObject saffron = api("loads_status", "status_load", "4").getAsJsonArray("losdsstatus").get(0).getAsJsonObject();
        TrackingActivity screen = open(main);
        RecyclerView list = waitForList(host, R.id.recyclerLoadstracking, 2);
        assertEquals("در حال حمل", ((TextView) card(list, 0, R.id.rowReqStatus)).getText().toString());
        TextView search = screen.findViewById(R.id.EditextStatus);
        search.setText("پسته");
        // A name fragment narrows the two cards to the one whose name contains it.
        list = waitForList(host, R.id.recyclerLoadstracking, 1);
        assertEquals("بار پسته", ((TextView) card(list, 0, R.id.rowReqNameload)).getText().toString());
        // The search also matches tracking codes, not only names.
        search.setText(saffron.get("code_tracking").getAsString());
        list = waitForList(host, R.id.recyclerLoadstracking, 1);
        assertEquals("بار زعفران", ((TextView) card(list, 0, R.id.rowReqNameload)).getText().toString());
        search.setText("");
        // Clearing the search brings back both loads.
        waitForList(host, R.id.recyclerLoadstracking, 2);
    }

    @Test
    public void theMapShowsTheDriverAndTheRouteAndCallsTheDriver() throws IOException {
        MainActivity main = host.approvedUser("09128070022");
        accept(registerLoad("بار فرش"));
        // Only one load is accepted here, so get(0) is that load.
        JsonObject load = api("loads_status", "status_load", "4").getAsJsonArray("losdsstatus").get(0).getAsJsonObject();
        open(main);
        RecyclerView list = waitForList(host, R.id.recyclerLoadstracking, 1);
        host.click(card(list, 0, R.id.rowMap));
        // The toast is checked right after the click, before the map activity is awaited.
        assertEquals("لطفا صبر کنید", Host.toast());
        Activity_Map map = host.waitForActivity(Activity_Map.class);
        assertEquals(load.get("name_driver").getAsString(), ((TextView) map.findViewById(R.id.text_name_driver)).getText().toString());
        // The plate parts go into differently named views: plq2, plq1 and plq3 each land in a
        // separate field, and the serial number lands in the right-hand one. The test compares
        // each view to its API value.
        assertEquals(load.get("plq2").getAsString(), ((TextView) map.findViewById(R.id.spinner_profile_sp_elefba)).getText().toString());
        assertEquals(load.get("plq1").getAsString(), ((TextView) map.findViewById(R.id.editext_profile_ser_pelak)).getText().toString());
        assertEquals(load.get("plq3").getAsString(), ((TextView) map.findViewById(R.id.editext_profile_left_pelak)).getText().toString());
        assertEquals(load.get("shomare_serial_plaque").getAsString(), ((TextView) map.findViewById(R.id.editext_profile_right_pelak)).getText().toString());

        // the route is drawn (the loading overlay goes) from Tehran to Isfahan
        host.waitFor("the route", () -> map.findViewById(R.id.layout_map).getVisibility() == View.GONE);
        // MapView keeps its polylines in a private field, so ReflectionHelpers reads the list
        // directly; the route is its first polyline.
        List<Polyline> lines = ReflectionHelpers.getField((MapView) map.findViewById(R.id.map), "polylines");
        List<LatLng> points = lines.get(0).getLatLngs();
        // The start and end points are compared with a tolerance of 1e-4 degrees in latitude and
        // longitude.
        assertEquals(35.6892, points.get(0).getLatitude(), 1e-4);
        assertEquals(51.3890, points.get(0).getLongitude(), 1e-4);
        assertEquals(32.6539, points.get(points.size() - 1).getLatitude(), 1e-4);
        assertEquals(51.6660, points.get(points.size() - 1).getLongitude(), 1e-4);

        host.click(map.findViewById(R.id.btn_call_driver));
        Intent call = host.external.get(host.external.size() - 1);
        // The URI is passed as the failure message, so a wrong scheme shows the whole value.
        assertTrue(call.getData().toString(), call.getData().toString().startsWith("tel:"));
        // The number must end with the driver's phone as the API returned it, which allows a
        // prefix before it.
        assertTrue(call.getData().toString().endsWith(load.get("phone_driver").getAsString()));
    }
}
