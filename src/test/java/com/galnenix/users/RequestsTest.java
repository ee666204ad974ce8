/*
 * Tests the requests screen, which lists the user's loads that drivers have made offers on,
 * together with the offers sheet of one load and the main screen's badge that counts those loads.
 * Its static helpers are how the other test classes talk to the stub server: api posts a form with
 * the app's session key, registerLoad creates a load and returns its id, and offers and accept act
 * on a load's offers. waitForList, card and closeDialog drive the UI. api reads the key from
 * SplashActivity.instance, so it needs a started splash screen that holds one.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.fragments.DetailBottomSheet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import ru.nikartm.support.ImageBadgeView;

/** The loads with drivers' offers, the offers of one load, and the badge. */
@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    final Host host = new Host();

    /** Calls the stand-in's API as another client would, with the app's session key; the reply. */
    static JsonObject api(String call, String... fields) throws IOException {
        // fields must alternate name and value. For example, api("loads_status", "status_load",
        // "5") sends api_key plus status_load=5.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("api_key", SplashActivity.instance.apiKey);
        for (int i = 0; i < fields.length; i += 2) form.addFormDataPart(fields[i], fields[i + 1]);
        // try-with-resources closes the response only after its body has been read in full.
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(G.baseUrl + "api/users/" + call).post(form.build()).build()).execute()) {
            // The reply must be a JSON object. Callers read msg or an array from it.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        }
    }

    /** Registers a load from Tehran to Isfahan (the stand-in's drivers offer on it); its id. */
    static int registerLoad(String name) throws IOException {
        // Posts one fixed load with a total fare of 5000000. The stub must answer with msg "done".
        JsonObject reply = api("load_registration", "name_load", name, "total_fare", "5000000",
                "location_origin", "35.6892,51.3890", "location_destination", "32.6539,51.6660", "loader_code", "2",
                "id_category", "1", "loading_place", "تهران", "unloading_place", "اصفهان", "loading_time", "1403/02/10 08:00",
                "sender_name", "فرستنده", "recipient_name", "گیرنده", "perton_load", "0");
        assertEquals("done", reply.get("msg").getAsString());
        // The first entry of driverrequests is taken as the new load, so that list must put the
        // newest load first. The tests that register two loads depend on this.
        return api("driverrequests").getAsJsonArray("requests").get(0).getAsJsonObject().get("id_load").getAsInt();
    }

    static JsonArray offers(int load) throws IOException {
        // The offers that drivers made on the load, as the stub lists them in detailsRequest.
        return api("detailsRequestsDriver", "id_load", "" + load).getAsJsonArray("detailsRequest");
    }

    /** Accepts the first driver's offer on the load (it goes in transit, status 4). */
    static void accept(int load) throws IOException {
        // type_req 1 accepts the offer named by the first offer's id_selection.
        int offer = offers(load).get(0).getAsJsonObject().get("id_selection").getAsInt();
        assertEquals("done", api("Accept_rejection_request", "id_selection", "" + offer, "type_req", "1").get("msg").getAsString());
    }

    static RecyclerView waitForList(Host host, int id, int count) {
        // Finds the list on the top activity and hands it to the overload below.
        return waitForList(host, (RecyclerView) host.top().findViewById(id), count);
    }

    static RecyclerView waitForList(Host host, RecyclerView list, int count) {
        // The wait is on the adapter's item count, which comes from the data and not from the
        // drawn rows.
        host.waitFor(count + " cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        // Laying out at a fixed 1080 by 20000 px makes RecyclerView bind a holder for each card
        // that fits, so card() finds them without scrolling.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static View card(RecyclerView list, int position, int id) {
        // The list must be laid out first, as waitForList does, or the holder is null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Closes the "done" dialog with its button. */
    static void closeDialog(Host host, String text) {
        // Waits until the screen text contains the message, then presses the positive button,
        // button1, of the dialog on screen.
        host.waitFor("the dialog", () -> host.screen().contains(text));
        host.click(host.dialog().findViewById(android.R.id.button1));
    }

    @Test
    public void requestsListTheLoadsWithOffersAndTheBadgeCountsThem() throws IOException {
        MainActivity main = host.approvedUser("09128070001");
        registerLoad("بار کاشی");
        registerLoad("بار برنج");
        // Grid position 3 opens the requests screen.
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 3);
        host.waitForActivity(RequestsActivity.class);
        RecyclerView list = waitForList(host, R.id.recyclerRequest, 2);
        assertTrue(host.screen().contains("بار کاشی") && host.screen().contains("بار برنج"));
        // The first card's rowReqNameload view shows the fare of 5000000 grouped as 5,000,000.
        assertEquals("5,000,000", ((android.widget.TextView) card(list, 0, R.id.rowReqNameload)).getText().toString());
        // Returning to the main screen makes it refresh the badge, which must reach 2.
        host.back();
        ImageBadgeView badge = main.findViewById(R.id.imgReqconnter);
        host.waitFor("the badge", () -> badge.getBadgeValue() == 2);
    }

    @Test
    public void cancellingFromTheDrawerAndTheBadgeEmptiesTheList() throws IOException {
        MainActivity main = host.approvedUser("09128070002");
        registerLoad("بار یک");
        registerLoad("بار دو");
        // Drawer position 2 opens the same requests screen.
        MainScreenTest.drawerItem(host, main, 2);
        RequestsActivity requests = host.waitForActivity(RequestsActivity.class);
        RecyclerView list = waitForList(host, R.id.recyclerRequest, 2);
        // Rejecting from a card cancels that load. The list reloads with one card and the empty
        // notice stays hidden.
        host.click(card(list, 0, R.id.rowReqreject));
        closeDialog(host, "درخواست شما انجام شد.");
        waitForList(host, R.id.recyclerRequest, 1);
        assertEquals(View.GONE, requests.findViewById(R.id.txtNull).getVisibility());
        host.back();
        ImageBadgeView badge = main.findViewById(R.id.imgReqconnter);
        host.waitFor("the badge", () -> badge.getBadgeValue() == 1);

        // The badge itself also opens the requests screen.
        host.click(badge);
        RequestsActivity again = host.waitForActivity(RequestsActivity.class);
        list = waitForList(host, R.id.recyclerRequest, 1);
        host.click(card(list, 0, R.id.rowReqreject));
        closeDialog(host, "درخواست شما انجام شد.");
        host.waitFor("the empty notice", () -> again.findViewById(R.id.txtNull).getVisibility() == View.VISIBLE);
        // the stand-in keeps both loads as cancelled (status 9)
        assertEquals(2, api("loads_status", "status_load", "9").getAsJsonArray("losdsstatus").size());
    }

    @Test
    public void aFailedCancelDismissesTheLoadingDialogWithTheError() throws IOException {
        MainActivity main = host.approvedUser("09128070005");
        registerLoad("بار شن");
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 3);
        host.waitForActivity(RequestsActivity.class);
        RecyclerView list = waitForList(host, R.id.recyclerRequest, 1);
        host.failing("drop", () -> host.click(card(list, 0, R.id.rowReqreject)));
        // The dropped cancel must leave no dialog, and the stub still lists the load with offers.
        assertNull(host.dialog());
        assertEquals(1, api("driverrequests").getAsJsonArray("requests").size());
    }

    DetailBottomSheet openOffers(RecyclerView list) {
        // Taps the first card's date row to open the offers sheet. DetailBottomSheet.instance is
        // static, so the wait also needs isAdded and an adapter on the offers list before the
        // sheet is used.
        host.click(card(list, 0, R.id.rowReqDateBar));
        host.waitFor("the offers", () -> DetailBottomSheet.instance != null && DetailBottomSheet.instance.isAdded()
                && ((RecyclerView) DetailBottomSheet.instance.getView().findViewById(R.id.recyclerDetailsReq)).getAdapter() != null);
        return DetailBottomSheet.instance;
    }

    @Test
    public void detailsShowTheDriversOffers() throws IOException {
        MainActivity main = host.approvedUser("09128070003");
        int load = registerLoad("بار سیمان");
        // The first offer is fetched from the stub beforehand so its fields can be looked for in
        // the first row.
        JsonObject first = offers(load).get(0).getAsJsonObject();
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 3);
        host.waitForActivity(RequestsActivity.class);
        DetailBottomSheet sheet = openOffers(waitForList(host, R.id.recyclerRequest, 1));
        // Each registered load gets two offers from the stub.
        RecyclerView rows = waitForList(host, (RecyclerView) sheet.getView().findViewById(R.id.recyclerDetailsReq), 2);
        StringBuilder row = new StringBuilder();
        // Host.describe writes the row's views into the builder as text, which the checks below
        // search.
        Host.describe(rows.findViewHolderForAdapterPosition(0).itemView, row);
        String shown = row.toString();
        assertEquals("بار سیمان", ((android.widget.TextView) sheet.getView().findViewById(R.id.nameLoad)).getText().toString());
        assertTrue(shown, shown.contains(first.get("name_driver").getAsString()));
        assertTrue(shown, shown.contains(first.get("name_bargir").getAsString()));
        // The fare is grouped the US way, e.g. 5000000 as 5,000,000.
        assertTrue(shown, shown.contains(String.format(java.util.Locale.US, "%,d", first.get("requested_fare").getAsLong())));
        // created_at in the Persian calendar with Persian digits, e.g. "۱۴۰۳ اردیبهشت ۱۰ ساعت ۰۸:۰۰"
        assertTrue(shown, shown.matches("(?s).*۱۴[۰-۹]{2} \\S+ [۰-۹]{1,2} ساعت [۰-۹]{2}:[۰-۹]{2}.*"));
    }

    @Test
    public void rejectRemovesTheOfferAndAcceptClosesTheSheet() throws IOException {
        MainActivity main = host.approvedUser("09128070004");
        int load = registerLoad("بار گندم");
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 3);
        RequestsActivity requests = host.waitForActivity(RequestsActivity.class);
        DetailBottomSheet sheet = openOffers(waitForList(host, R.id.recyclerRequest, 1));
        RecyclerView rows = waitForList(host, (RecyclerView) sheet.getView().findViewById(R.id.recyclerDetailsReq), 2);
        // Rejecting the first offer removes it both from the sheet and from the stub, and the
        // sheet stays open.
        host.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowReqreject));
        closeDialog(host, "درخواست شما انجام شد.");
        rows = waitForList(host, (RecyclerView) sheet.getView().findViewById(R.id.recyclerDetailsReq), 1);
        assertEquals(1, offers(load).size());
        assertTrue(sheet.isAdded());

        // Accepting the remaining offer closes the sheet and takes the load off the requests list.
        host.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rowReqAccept));
        closeDialog(host, "درخواست شما انجام شد.");
        host.waitFor("the sheet closed", () -> !sheet.isAdded());
        // the accepted load leaves the requests (reloaded) and is in transit on the stand-in
        host.waitFor("the empty notice", () -> requests.findViewById(R.id.txtNull).getVisibility() == View.VISIBLE);
        assertEquals(load, api("loads_status", "status_load", "4").getAsJsonArray("losdsstatus").get(0)
                .getAsJsonObject().get("id_load").getAsInt());
    }
}
