/*
 * Walks the load registration wizard end to end against the stub server. open gets an approved
 * user to the main screen and starts the wizard from its list. tab1, tab2 and tab3 fill each tab
 * through the pickers a user would tap: the city search list, the calendar, a map tap with the
 * address dialog, and the category, packing, weight and loader lists. toTheApprovedFare chains
 * these up to the price estimate. The tests then check the saved load through direct server calls
 * (post), failure handling through Host.failing, field checks, and pickers left without a choice.
 * The stub.routingDown property that one test sets is cleared after every test.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.map.LocationMapFragment;
import com.galnenix.users.timepicker.TimePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.neshan.mapsdk.MapView;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The three-tab load registration wizard with its pickers, from the main screen to "done". */
@RunWith(RobolectricTestRunner.class)
public class LoadRegistrationTest {

    /**
     * Each test gets its own Host, so every test's server calls start with failures off and none
     * still running.
     */
    final Host host = new Host();

    @After
    public void reset() {
        // System properties last for the whole JVM, so this stops the routing failure set in
        // pickersWithoutAChoiceAndARouteTheServerCannotFind from reaching later tests.
        System.clearProperty("stub.routingDown");
    }

    Activity open(String phone) throws IOException {
        // approvedUser saves the profile and restarts, so main is the main screen shown after the
        // session check; position 1 of recyclerMain is expected to open the wizard, which
        // waitForActivity confirms.
        MainActivity main = host.approvedUser(phone);
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 1);
        return host.waitForActivity(LoadRegistrationActivity.class);
    }

    EditText field(Activity a, int id) {
        return a.findViewById(id);
    }

    void type(Activity a, int id, String text) {
        field(a, id).setText(text);
    }

    /** Taps row n of a picker's list once the server's rows are shown. */
    void row(Activity a, int listId, int n) {
        // The list exists only once the picker is open, and row n only once the server's rows are
        // laid out. Until then findViewHolderForAdapterPosition returns null, so this polls with
        // settle between checks.
        host.waitFor("the list", () -> {
            RecyclerView list = a.findViewById(listId);
            return list != null && list.findViewHolderForAdapterPosition(n) != null;
        });
        // Looked up again here, because the list found inside the lambda is local to it.
        host.click(((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(n).itemView);
    }

    void city(Activity a, int fieldId, String query) {
        host.click(a.findViewById(fieldId));
        // Typing into the picker's search field brings the matching cities; row 0, the first
        // result, is taken.
        type(a, R.id.searchText, query);
        row(a, R.id.recyclerSearch, 0);
    }

    void date(Activity a, int fieldId) {
        host.click(a.findViewById(fieldId));
        ViewGroup calendar = a.findViewById(R.id.date_picker);
        // Calendar cells carry their date as a tag. The first visible tagged view is clicked,
        // which the main test expects to be day 01 (its time pattern ends in /01).
        host.click(calendar.findViewWithTag(firstDayTag(calendar)));
        // btn_date confirms the day. With no day chosen it shows a toast instead, as
        // pickersWithoutAChoiceAndARouteTheServerCannotFind checks.
        host.click(a.findViewById(R.id.btn_date));
    }

    /** The tag (date) of the first day shown in the month. */
    static Object firstDayTag(View v) {
        // Depth-first, with children in index order; the view itself is checked before its
        // children. A view that is not visible is skipped itself, but its children are still
        // searched.
        if (v.getTag() != null && v.getVisibility() == View.VISIBLE) return v.getTag();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Object tag = firstDayTag(((ViewGroup) v).getChildAt(i));
                if (tag != null) return tag;
            }
        }
        // Returns null when no visible tagged view exists anywhere under v.
        return null;
    }

    @Test
    public void theTimeDialogReportsTheTimeChosen() {
        // An array, because the anonymous listener can only capture effectively final locals: [0]
        // holds the hour and [1] the minute.
        int[] chosen = new int[2];
        TimePickerDialog dialog = new TimePickerDialog(host.launch(), "ساعت بارگیری", new TimePickerDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute) {
                chosen[0] = hour;
                chosen[1] = minute;
            }

            @Override
            public void onCancel() {
            }
        });
        // Shown on the login activity from launch, outside the wizard, so the dialog is tested on
        // its own.
        dialog.showWithCurrentTime();
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setHour(9);
        ((TimePicker) dialog.findViewById(R.id.timePicker)).setMinute(5);
        // Confirming should report 9:05 to the listener and close the dialog, as the asserts below
        // check.
        host.click(dialog.findViewById(R.id.timeConfirm));
        assertEquals(9, chosen[0]);
        assertEquals(5, chosen[1]);
        assertTrue(!dialog.isShowing());
    }

    void tap(MapView map, float x, float y) {
        // Both events use t as their down time. The UP's event time is 50 ms later, which makes it
        // a short tap; settle then runs the looper so the map reacts.
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle();
    }

    /** Taps the map beside the city, asks for the address of the point and takes it. */
    void address(Activity a, int fieldId) {
        host.click(a.findViewById(fieldId));
        MapView map = a.findViewById(R.id.map);
        // The centre shifted 60 px right and 40 px down; for a 1080 by 1920 map that is (600,
        // 1000).
        tap(map, map.getWidth() / 2f + 60, map.getHeight() / 2f + 40);
        host.click(a.findViewById(R.id.add_location));
        // The address dialog belongs to the top activity, so Host.dialog finds it. Its field is
        // filled once the server's reply for the point arrives, hence the wait.
        Dialog dialog = host.dialog();
        EditText text = dialog.findViewById(R.id.editext_addressnew);
        host.waitFor("the address", () -> text.length() > 0);
        assertTrue(text.getText().toString().startsWith("استان "));
        host.click(dialog.findViewById(R.id.btn_select_loc));
    }

    /**
     * City is picked before address, because formsRefuseMissingOrBadFields shows that the map does
     * not open without a city.
     */
    void tab1(Activity a) {
        type(a, R.id.edittextNameF, "Sender One");
        type(a, R.id.edittextPhoneF, "09128061111");
        type(a, R.id.edittextCodemeliF, "0012345678");
        type(a, R.id.edittext_postalcode_bargiri, "1234567890");
        city(a, R.id.edittextOriginbar, "تهران");
        date(a, R.id.edittextTimebar);
        address(a, R.id.edittextAddressMabda);
    }

    void tab2(Activity a) {
        type(a, R.id.edittext_name_girandeh, "Receiver Two");
        type(a, R.id.edittext_phone_girandeh, "09128062222");
        type(a, R.id.edittextCodemeliG, "0087654321");
        type(a, R.id.edittext_postalcode_girandeh, "0987654321");
        city(a, R.id.edittextMahalT, "اصفهان");
        date(a, R.id.edittextTimeT);
        address(a, R.id.edittextAddressT);
    }

    /** Fills tab 3 up to the loader, whose price estimate the stand-in answers. */
    void tab3(Activity a) {
        type(a, R.id.edittext_name_bar, "Tiles");
        // Category and packing open the same list id, recyclerCategoryPacking, and row 1 is taken
        // each time.
        host.click(a.findViewById(R.id.edittextCategory));
        row(a, R.id.recyclerCategoryPacking, 1);
        host.click(a.findViewById(R.id.edittextPacking));
        row(a, R.id.recyclerCategoryPacking, 1);
        type(a, R.id.edittext_tedad_basteh, "40");
        host.click(a.findViewById(R.id.edittextVazn));
        ListView weights = a.findViewById(R.id.listview_c);
        // The weight list is a ListView, so the item at position 4 (id 4) is clicked through its
        // adapter's view. settle is called by hand because performItemClick does not go through
        // host.click.
        weights.performItemClick(weights.getAdapter().getView(4, null, weights), 4, 4);
        host.settle();
        host.click(a.findViewById(R.id.edittextBargir));
        // Choosing the loader starts the price estimate that fills rentBase, which
        // toTheApprovedFare waits for.
        row(a, R.id.recyclerLoader, 2);
        type(a, R.id.edittext_arzesh, "50000000");
    }

    /** Fills the three tabs and waits for the approved fare of the loader chosen; its field. */
    EditText toTheApprovedFare(Activity a) {
        tab1(a);
        host.click(a.findViewById(R.id.btnFnext));
        tab2(a);
        host.click(a.findViewById(R.id.btnRnext));
        tab3(a);
        // The estimate fills rentBase asynchronously, so the wait ends once it has any text.
        EditText rentBase = field(a, R.id.rentBase);
        host.waitFor("the approved fare", () -> rentBase.length() > 0);
        return rentBase;
    }

    static JsonObject post(String call, String... fields) throws IOException {
        // fields are name/value pairs after api_key, which comes from the logged-in session. For
        // example, post("loads_status", "status_load", "0") sends api_key and status_load=0. An
        // odd count throws ArrayIndexOutOfBoundsException on the last name.
        FormBody.Builder form = new FormBody.Builder().add("api_key", SplashActivity.instance.apiKey);
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(G.baseUrl + "api/users/" + call).post(form.build()).build()).execute()) {
            // try-with-resources closes the response. A body that is not a JSON object makes
            // getAsJsonObject throw.
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void aLoadGoesFromTheMainScreenThroughTheThreeTabsToDone() throws IOException {
        Activity a = open("09128060001");
        tab1(a);
        // The city field holds the chosen city written twice, separated by a comma.
        assertEquals("تهران,تهران", field(a, R.id.edittextOriginbar).getText().toString());
        String loadingTime = field(a, R.id.edittextTimebar).getText().toString();
        // Four-digit year, two-digit month, day 01 from firstDayTag, hour 12, and a one- or
        // two-digit minute.
        assertTrue(loadingTime, loadingTime.matches("\\d{4}/\\d\\d/01 12:\\d{1,2}"));
        assertTrue(field(a, R.id.edittextAddressMabda).getText().toString().contains("تهران"));
        host.click(a.findViewById(R.id.btnFnext));

        tab2(a);
        host.click(a.findViewById(R.id.btnRnext));

        tab3(a);
        EditText rentBase = field(a, R.id.rentBase);
        host.waitFor("the approved fare", () -> rentBase.length() > 0);
        // The fare is shown with grouping commas: "1,250,000" becomes 1250000.
        long approved = Long.parseLong(rentBase.getText().toString().replace(",", ""));
        assertTrue(approved > 0);
        // the transport companies of the origin city; the second one is chosen
        host.click(a.findViewById(R.id.edittextselect_company));
        row(a, R.id.recyclerCompany, 1);
        assertEquals("حمل و نقل جاده ای آزادی", field(a, R.id.edittextselect_company).getText().toString());
        // 1000 above the approved fare; a lower fare is refused, as
        // fareBelowTheApprovedOneAndTheRulesOfThePerTonConfirm shows.
        type(a, R.id.edittext_hazine, String.valueOf(approved + 1000));
        host.click(a.findViewById(R.id.radio_pish_ke));
        host.click(a.findViewById(R.id.btnLnext));
        // button1 is the confirm dialog's positive button.
        host.click(host.dialog().findViewById(android.R.id.button1)); // "ثبت نهایی"
        host.waitFor("the done dialog", () -> host.dialog() != null && host.screen().contains("ثبت بار با موفقیت انجام شد."));
        host.click(host.dialog().findViewById(android.R.id.button1));
        assertTrue(host.top() instanceof MainActivity);

        // Status 0 for this test's own phone number is expected to hold exactly the one load just
        // saved.
        JsonArray loads = post("loads_status", "status_load", "0").getAsJsonArray("losdsstatus");
        assertEquals(1, loads.size());
        JsonObject load = loads.get(0).getAsJsonObject();
        assertEquals("Tiles", load.get("name_load").getAsString());
        assertEquals("Sender One", load.get("sender_name").getAsString());
        assertEquals("Receiver Two", load.get("recipient_name").getAsString());
        assertEquals("تهران,تهران", load.get("loading_place").getAsString());
        assertEquals("اصفهان,اصفهان", load.get("unloading_place").getAsString());
        // The loading time is stored exactly as the field showed it.
        assertEquals(loadingTime, load.get("loading_time").getAsString());
        assertEquals(String.valueOf(approved + 1000), load.get("total_fare").getAsString());
        assertEquals("مصالح ساختمانی", load.get("name_cat").getAsString());
        // the chosen company was sent: it shows on the waybill once a driver's offer is taken
        int offer = post("detailsRequestsDriver", "id_load", load.get("id_load").getAsString()).getAsJsonArray("detailsRequest")
                .get(0).getAsJsonObject().get("id_selection").getAsInt();
        assertEquals("done", post("Accept_rejection_request", "id_selection", "" + offer, "type_req", "1").get("msg").getAsString());
        assertEquals("حمل و نقل جاده ای آزادی", post("havale").getAsJsonArray("havale").get(0).getAsJsonObject()
                .get("name_company").getAsString());
    }

    @Test
    public void failedPriceAndRegistrationCallsDismissTheLoadingDialogWithTheError() throws IOException {
        Activity a = open("09128060005");
        EditText rentBase = toTheApprovedFare(a);
        // For each failure mode the loader picker is reopened and the same row chosen. failing
        // waits for the error toast, and the null dialog afterwards shows the loading dialog was
        // dismissed.
        for (String how : new String[] {"drop", "500"}) {
            host.click(a.findViewById(R.id.edittextBargir));
            host.failing(how, () -> row(a, R.id.recyclerLoader, 2));
            assertNull(host.dialog());
        }
        host.click(a.findViewById(R.id.edittextselect_company));
        row(a, R.id.recyclerCompany, 1);
        // Offers exactly the approved fare, with its commas removed.
        type(a, R.id.edittext_hazine, rentBase.getText().toString().replace(",", ""));
        host.click(a.findViewById(R.id.btnLnext));
        // The confirm click runs inside failing, so the registration call gets a 500; the wizard
        // must stay open with no dialog left.
        host.failing("500", () -> host.click(host.dialog().findViewById(android.R.id.button1)));
        assertNull(host.dialog());
        assertTrue(host.top() instanceof LoadRegistrationActivity);
    }

    @Test
    public void formsRefuseMissingOrBadFields() throws IOException {
        Activity a = open("09128060002");
        // Next with an empty tab marks the name field with the required-field error.
        host.click(a.findViewById(R.id.btnFnext));
        assertEquals("لطفا این فیلد را پرکنید", field(a, R.id.edittextNameF).getError().toString());
        // the address needs the city first
        host.click(a.findViewById(R.id.edittextAddressMabda));
        // Without a city no map is added, so R.id.map is not found.
        assertNull(a.findViewById(R.id.map));
        tab1(a);
        // a number not starting with 09 is refused
        type(a, R.id.edittextPhoneF, "08128061111");
        host.click(a.findViewById(R.id.btnFnext));
        // Staying on tab 1 shows as btnFnext present and tab 2's btnRnext not found.
        assertTrue(a.findViewById(R.id.btnFnext) != null && a.findViewById(R.id.btnRnext) == null);
        type(a, R.id.edittextPhoneF, "09128061111");
        host.click(a.findViewById(R.id.btnFnext));

        tab2(a);
        type(a, R.id.edittext_phone_girandeh, "19128062222");
        host.click(a.findViewById(R.id.btnRnext));
        // The bad receiver number keeps tab 2, so tab 3's button is absent.
        assertTrue(a.findViewById(R.id.btnLnext) == null);
        // back to tab 1 keeps what was chosen there
        host.click(a.findViewById(R.id.btnRpre));
        assertEquals("تهران,تهران", field(a, R.id.edittextOriginbar).getText().toString());
        host.click(a.findViewById(R.id.btnFnext));
        type(a, R.id.edittext_phone_girandeh, "09128062222");
        host.click(a.findViewById(R.id.btnRnext));

        host.click(a.findViewById(R.id.btnLnext));
        // Tab 3 flags the empty load name, and no confirm dialog opens.
        assertEquals("لطفا این فیلد را پرکنید", field(a, R.id.edittext_name_bar).getError().toString());
        assertNull(host.dialog());
    }

    @Test
    public void fareBelowTheApprovedOneAndTheRulesOfThePerTonConfirm() throws IOException {
        Activity a = open("09128060003");
        EditText rentBase = toTheApprovedFare(a);
        host.click(a.findViewById(R.id.edittextselect_company));
        row(a, R.id.recyclerCompany, 0);
        long approved = Long.parseLong(rentBase.getText().toString().replace(",", ""));
        type(a, R.id.edittext_hazine, String.valueOf(approved - 1000));
        host.click(a.findViewById(R.id.btnLnext));
        // A fare 1000 below the approved one is refused with this toast and no dialog.
        assertEquals("کرایه پیشنهادی شما(تومان):نمی تواند کمتر از کرایه مصوب باشد", Host.toast());
        assertNull(host.dialog());

        // per ton the fare is not compared, and "مطالعه قوانین" opens the rules
        host.click(a.findViewById(R.id.checkbox_ton));
        host.click(a.findViewById(R.id.btnLnext));
        host.click(host.dialog().findViewById(android.R.id.button2));
        assertTrue(host.top() instanceof RegulationActivity);
    }

    @Test
    public void pickersWithoutAChoiceAndARouteTheServerCannotFind() throws IOException {
        Activity a = open("09128060004");
        // the date picker without a day
        host.click(a.findViewById(R.id.edittextTimebar));
        // Confirming with no day chosen only shows a toast.
        host.click(a.findViewById(R.id.btn_date));
        assertEquals("لطفا یک تاریخ انتخاب کنید", Host.toast());
        // back closes the picker, and the field stays empty.
        host.back();
        assertEquals("", field(a, R.id.edittextTimebar).getText().toString());

        // the map without a preset point has no marker until a tap (no form opens it so today)
        LocationMapFragment map = new LocationMapFragment();
        Bundle args = new Bundle();
        args.putInt("select_layout", 0);
        args.putString("location_map", "");
        map.setArguments(args);
        ((LoadRegistrationActivity) a).getSupportFragmentManager().beginTransaction()
                .addToBackStack(null).add(R.id.fromelayoutLoadReg, map).commit();
        host.settle();
        // Adding a location with no tapped point shows a toast and opens no dialog.
        host.click(a.findViewById(R.id.add_location));
        assertEquals("لطفا یک موقعیت ثبت کنید.", Host.toast());
        assertNull(host.dialog());
        host.back();

        // routing fails on the server: the loader's price estimate says so
        tab1(a);
        host.click(a.findViewById(R.id.btnFnext));
        tab2(a);
        host.click(a.findViewById(R.id.btnRnext));
        // Set only after tabs 1 and 2 are done, so the calls made while filling them run as usual.
        System.setProperty("stub.routingDown", "true");
        tab3(a);
        host.waitFor("the routing message", () -> host.screen().contains("مسیریابی انجام نشد.لطفا مجدد تلاش کنید."));
        // No estimate arrives, so rentBase stays empty.
        assertEquals("", field(a, R.id.rentBase).getText().toString());
    }
}
