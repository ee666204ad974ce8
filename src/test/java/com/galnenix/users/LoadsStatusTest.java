/*
 * Drives the load-status screen with Robolectric against the stub server. Each test logs in an
 * approved user, registers loads through the RequestsTest helpers, opens the screen from the main
 * grid item at position 4, picks a status in the spinner and checks the cards. The status numbers
 * follow the calls made here: 0 for a load with only offers, 4 after an offer is accepted, 5 for
 * the delivered load of deliveredCard and 9 after a type_req 2 rejection. Beyond the Host, the
 * only shared state is the stub.tripSeconds system property, which deliveredCard sets and
 * settingsOff clears after every test.
 */
package com.galnenix.users;

import static com.galnenix.users.RequestsTest.api;
import static com.galnenix.users.RequestsTest.card;
import static com.galnenix.users.RequestsTest.closeDialog;
import static com.galnenix.users.RequestsTest.registerLoad;
import static com.galnenix.users.RequestsTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.LoadsStatusActivity;
import com.galnenix.users.adapters.LoadStatusAdapter;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.fragments.RatingBottomSheet;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The loads by status, deleting a load, and rating the driver. */
@RunWith(RobolectricTestRunner.class)
public class LoadsStatusTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own Host for clicks, waits
     * and finding the top activity.
     */
    final Host host = new Host();

    @After
    public void settingsOff() {
        // The property is process-wide, so it is cleared here to keep the zero set by
        // deliveredCard out of later tests in the same JVM.
        System.clearProperty("stub.tripSeconds");
    }

    /**
     * The main activity must already show its grid, because the helper clicks a laid-out cell and
     * then waits for the status screen to come to the top.
     */
    LoadsStatusActivity open(MainActivity main) {
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 4);
        return host.waitForActivity(LoadsStatusActivity.class);
    }

    /** Chooses the status in the spinner once the list shown has come, and waits for its list. */
    RecyclerView status(LoadsStatusActivity screen, int status, int count) {
        RecyclerView list = screen.findViewById(R.id.recyclerLoadstatus);
        Spinner spinner = screen.findViewById(R.id.spinnerStatus);
        // The first load sets the adapter. Keeping that object lets the switch below wait for a
        // different one, so the test relies on each load putting in a new adapter.
        host.waitFor("the list", () -> list.getAdapter() != null);
        Object shown = list.getAdapter();
        // Selecting the position that is already selected fires no selection event, so no new
        // adapter would come and the wait below would time out. That is why the check is here.
        if (spinner.getSelectedItemPosition() != status) {
            spinner.setSelection(status);
            host.waitFor("the new list", () -> list.getAdapter() != shown);
        }
        // waitForList then waits for exactly count cards and lays the list out, so card() can
        // reach the view holders.
        return waitForList(host, R.id.recyclerLoadstatus, count);
    }

    /**
     * Asks the stub server directly, not the screen, how many of the user's loads have this
     * status, by counting the losdsstatus array.
     */
    static int statusCount(int status) throws IOException {
        return api("loads_status", "status_load", "" + status).getAsJsonArray("losdsstatus").size();
    }

    @Test
    public void theSpinnerChoosesTheStatusShown() throws IOException {
        MainActivity main = host.approvedUser("09128070011");
        registerLoad("بار آهن");
        RequestsTest.accept(registerLoad("بار چوب"));
        LoadsStatusActivity screen = open(main);
        // Status 0 lists only the load that was not accepted, and its card shows delete. Status 4
        // lists only the accepted load, with delete hidden.
        RecyclerView list = status(screen, 0, 1);
        assertEquals("بار آهن", ((TextView) card(list, 0, R.id.rowReqMaghsad)).getText().toString());
        assertEquals(View.VISIBLE, card(list, 0, R.id.deleteRequestLoad).getVisibility());
        list = status(screen, 4, 1);
        assertEquals("بار چوب", ((TextView) card(list, 0, R.id.rowReqMaghsad)).getText().toString());
        assertEquals(View.GONE, card(list, 0, R.id.deleteRequestLoad).getVisibility());
    }

    @Test
    public void aReusedCardShowsOnlyWhatItsNewLoadAllows() throws IOException {
        RecyclerView list = deliveredCard("09128070015");
        registerLoad("بار آهن");
        List<LoadSummary> loads = new ArrayList<>();
        for (int status : new int[] {0, 5}) {
            // Each of these status queries returns one load for this user: the status-0 one just
            // registered and the delivered status-5 one.
            loads.add(new Gson().fromJson(api("loads_status", "status_load", "" + status).getAsJsonArray("losdsstatus").get(0), LoadSummary.class));
        }
        LoadStatusAdapter adapter = new LoadStatusAdapter(list.getContext(), loads);
        // The view holder was bound for the delivered load, so its driver, rating and map views
        // start out visible.
        LoadStatusAdapter.LoadViewHolder card = (LoadStatusAdapter.LoadViewHolder) list.findViewHolderForAdapterPosition(0);
        // the delivered load's card (driver, rating and map) scrolled to a new load, and back
        adapter.onBindViewHolder(card, 0);
        // Binding position 0 (status 0) must hide the driver and button layouts that the delivered
        // load had shown.
        assertEquals(View.GONE, card.itemView.findViewById(R.id.layoutDriver).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.layoutBtn).getVisibility());
        // Binding position 1 (status 5) must hide the delete button, which a status-0 card shows.
        adapter.onBindViewHolder(card, 1);
        assertEquals(View.GONE, card.itemView.findViewById(R.id.deleteRequestLoad).getVisibility());
    }

    @Test
    public void deleteAfterTheConfirmRemovesNewAndCancelledLoads() throws IOException {
        MainActivity main = host.approvedUser("09128070012");
        registerLoad("بار نو");
        int cancelled = registerLoad("بار لغو شده");
        // Rejecting with type_req 2 leaves this load cancelled, so it is listed under status 9.
        assertEquals("done", api("Accept_rejection_request", "id_selection", "" + cancelled, "type_req", "2").get("msg").getAsString());
        LoadsStatusActivity screen = open(main);
        // Cards of both status 0 and status 9 can be deleted. Each pass goes through the confirm
        // dialog and then the done dialog.
        for (int status : new int[] {0, 9}) {
            RecyclerView list = status(screen, status, 1);
            host.click(card(list, 0, R.id.deleteRequestLoad));
            closeDialog(host, "آیا می خواهید از لیست سفارشات شما حذف شود؟");
            closeDialog(host, "درخواست شما انجام شد.");
            // the list reloads (with status 0) and shows the empty notice
            host.waitFor("the empty notice", () -> screen.findViewById(R.id.txtNull).getVisibility() == View.VISIBLE);
            // The stub itself must no longer list the load under that status, not just the screen.
            assertEquals(0, statusCount(status));
        }
    }

    @Test
    public void failedCallsHideTheLoadingAndKeepTheLoad() throws IOException {
        MainActivity main = host.approvedUser("09128070017");
        registerLoad("بار نو");
        LoadsStatusActivity screen = open(main);
        RecyclerView list = status(screen, 0, 1);
        // (the list's reload, as the spinner and a delete make it)
        host.failing("drop", () -> screen.loadLoads(9));
        // Once the dropped call has failed, the loading overlay must be hidden again.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutLoding).getVisibility());
        host.failing("500", () -> screen.loadLoads(1));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutLoding).getVisibility());
        // Each failure mode hits the confirm step of a delete. No dialog may remain, and the count
        // after the loop shows the load is still on the stub.
        for (String how : new String[] {"drop", "500"}) {
            host.click(card(list, 0, R.id.deleteRequestLoad));
            host.failing(how, () -> closeDialog(host, "آیا می خواهید از لیست سفارشات شما حذف شود؟"));
            assertNull(host.dialog());
        }
        assertEquals(1, statusCount(0));
    }

    /** A delivered load (status 5) of a new user, its card on the status screen. */
    RecyclerView deliveredCard(String phone) throws IOException {
        MainActivity main = host.approvedUser(phone);
        // With the property at 0, the load accepted next is listed as delivered under status 5
        // when the screen loads. settingsOff clears it again.
        System.setProperty("stub.tripSeconds", "0");
        RequestsTest.accept(registerLoad("بار میوه"));
        return status(open(main), 5, 1);
    }

    /**
     * Opens the rating sheet from the first card and checks that it names that card's driver with
     * the label prefix. It then sets the stars and submits, and returns the sheet so callers can
     * check whether it is still attached.
     */
    RatingBottomSheet rate(RecyclerView list, int stars) {
        host.click(card(list, 0, R.id.rowAddPoint));
        // RatingBottomSheet.instance is static. Waiting for isAdded and a non-null view makes sure
        // the sheet from this click is ready before its views are looked up.
        host.waitFor("the rating sheet", () -> RatingBottomSheet.instance != null && RatingBottomSheet.instance.isAdded()
                && RatingBottomSheet.instance.getView() != null);
        RatingBottomSheet sheet = RatingBottomSheet.instance;
        assertEquals("راننده: " + ((TextView) card(list, 0, R.id.rowNameDriver)).getText(),
                ((TextView) sheet.getView().findViewById(R.id.nameDriver)).getText().toString());
        ((RatingBar) sheet.getView().findViewById(R.id.ratingUser)).setRating(stars);
        host.click(sheet.getView().findViewById(R.id.btnAddRating));
        return sheet;
    }

    @Test
    public void ratingTheDriverOfADeliveredLoad() throws IOException {
        RecyclerView list = deliveredCard("09128070013");
        // A delivered card shows its button layout, unlike the status-0 card in the recycling
        // test.
        assertEquals(View.VISIBLE, card(list, 0, R.id.layoutBtn).getVisibility());
        RatingBottomSheet sheet = rate(list, 4);
        closeDialog(host, "با موفقیت ثبت شد");
        // Closing the success dialog must also detach the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aFailedRatingDismissesTheLoadingDialogWithTheError() throws IOException {
        RecyclerView list = deliveredCard("09128070016");
        // A one-element array lets the lambda pass the sheet back out.
        RatingBottomSheet[] sheet = new RatingBottomSheet[1];
        host.failing("drop", () -> sheet[0] = rate(list, 4));
        // The one dialog left must be the sheet's own, so the loading dialog was dismissed when
        // the rating call failed.
        assertEquals(sheet[0].getDialog(), host.dialog());
    }

    @Test
    public void zeroStarsAskForARatingAndASecondRatingIsRegisteredAlready() throws IOException {
        RecyclerView list = deliveredCard("09128070014");
        // Zero stars must not submit. A toast asks for a rating and the sheet stays attached.
        RatingBottomSheet sheet = rate(list, 0);
        assertEquals("لطفا امتیاز خود را ثبت کنید.", Host.toast());
        assertTrue(sheet.isAdded());
        sheet.dismiss();
        // After this dismiss the old instance is no longer added, so the next rate waits for a
        // newly opened sheet.
        host.settle();

        // rated already (as from another of the user's devices)
        String load = api("loads_status", "status_load", "5").getAsJsonArray("losdsstatus").get(0).getAsJsonObject().get("id_load").getAsString();
        String driver = api("loads_status", "status_load", "5").getAsJsonArray("losdsstatus").get(0).getAsJsonObject().get("id_driver").getAsString();
        // Scoring the load straight on the stub means the app's own submit below meets a load that
        // is already rated. It must show that message and close the sheet.
        assertEquals("done", api("register_points", "score", "5", "id_driver", driver, "id_load", load).get("msg").getAsString());
        sheet = rate(list, 3);
        closeDialog(host, "امتیاز شما ثبت شده است");
        assertFalse(sheet.isAdded());
    }
}
