/*
 * Runs the waybill screen end to end: it signs in an approved user, creates an accepted load with
 * direct HTTP calls to the stub server, and opens the waybill list from the main menu. It checks a
 * row first without and then with its download area. It downloads the PDF and checks the progress
 * dialog and the toast, then starts the download again and cancels it. The stub.tripSeconds system
 * property is set mid-test and cleared after every test.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.HavaleActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Waybills of delivered loads, downloaded into the Downloads folder. */
@RunWith(RobolectricTestRunner.class)
public class HavaleTest {

    final Host host = new Host();

    /**
     * Clears the property so later tests run with the stub's default.
     */
    @After
    public void resetTrip() {
        System.clearProperty("stub.tripSeconds");
    }

    /**
     * Posts to an api/users call under G.baseUrl and parses the reply as a JSON object; the
     * response closes when the block ends.
     */
    static JsonObject post(String call, RequestBody body) throws Exception {
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(G.baseUrl + "api/users/" + call).post(body).build()).execute()) {
            return JsonParser.parseString(reply.body().string()).getAsJsonObject();
        }
    }

    /** As the load wizard and a driver's offer do it: a load registered and one offer on it accepted. */
    static void acceptedLoad(String key, String name) throws Exception {
        // The load is sent as a multipart form keyed by the user's api_key.
        MultipartBody.Builder load = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("api_key", key);
        String[] fields = {"name_load", name, "total_fare", "5000000", "loader_code", "1", "id_category", "1",
                "id_packing", "1", "perton_load", "0", "loading_place", "تهران", "unloading_place", "کرج",
                "location_origin", "35.6892,51.3890", "location_destination", "35.8400,50.9391"};
        // Name and value pairs: the array holds 20 entries, so 10 fields, and its length must stay
        // even.
        for (int i = 0; i < fields.length; i += 2) load.addFormDataPart(fields[i], fields[i + 1]);
        assertEquals("done", post("load_registration", load.build()).get("msg").getAsString());
        // Takes the first request in the list as the load just registered.
        int load_id = post("driverrequests", new FormBody.Builder().add("api_key", key).build())
                .getAsJsonArray("requests").get(0).getAsJsonObject().get("id_load").getAsInt();
        // Takes the first offer on that load.
        int offer = post("detailsRequestsDriver", new FormBody.Builder().add("api_key", key).add("id_load", "" + load_id).build())
                .getAsJsonArray("detailsRequest").get(0).getAsJsonObject().get("id_selection").getAsInt();
        // Accepts it with type_req 1 and expects "done".
        assertEquals("done", post("Accept_rejection_request", new FormBody.Builder().add("api_key", key)
                .add("id_selection", "" + offer).add("type_req", "1").build()).get("msg").getAsString());
    }

    /**
     * Opens menu item 5, then waits until the loading button is gone and the first row is bound,
     * so callers can read row 0 at once.
     */
    RecyclerView openHavale(MainActivity main) {
        MainScreenTest.item(host, main.findViewById(R.id.recyclerMain), 5);
        Activity havale = host.waitForActivity(HavaleActivity.class);
        host.waitFor("the waybills", () -> havale.findViewById(R.id.btnLoading).getVisibility() == View.GONE);
        RecyclerView list = havale.findViewById(R.id.recyclerHavale);
        host.waitFor("the rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void deliveredLoadsWaybillDownloadsIntoDownloadsAndCancelDeletesIt() throws Exception {
        MainActivity main = host.approvedUser("09128080011");
        // The helper uses the signed-in user's key, so the load belongs to this user.
        acceptedLoad(SplashActivity.instance.apiKey, "بار آزمایشی");

        // on the way: listed with its driver, no waybill yet
        View row = openHavale(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("بار آزمایشی", ((TextView) row.findViewById(R.id.rowReqNameload)).getText().toString());
        assertFalse(((TextView) row.findViewById(R.id.rowNameDriver)).getText().toString().isEmpty());
        // With the property unset, the row shows no download area.
        assertEquals(View.GONE, row.findViewById(R.id.layoutDownload).getVisibility());
        // Back to the main screen, so openHavale can open the list again.
        host.back();

        // delivered: the waybill is downloaded with the progress dialog, then the toast
        System.setProperty("stub.tripSeconds", "0");
        row = openHavale(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.layoutDownload).getVisibility());
        // The file is named after the load; deleting it first means the checks below see only this
        // download.
        File pdf = new File(G.downloadPath, "بارنامه_بار آزمایشی.pdf");
        pdf.delete();
        View download = row.findViewById(R.id.rowReqDownloadWaybills);
        host.click(download);
        host.waitFor("the toast", () -> "کاربر گرامی برای مشاهده بارنامه به پوشه دانلودها مراجعه نمایید".equals(Host.toast()));
        // Read as ISO-8859-1, so each byte is one character and the PDF header can be compared as
        // text.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // The progress dialog is no longer showing, but the latest dialog keeps its final state
        // for the checks below.
        assertEquals(null, host.dialog());
        Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(100, ((android.widget.ProgressBar) shown.findViewById(R.id.progressDialog_download)).getProgress());
        String[] done = ((TextView) shown.findViewById(R.id.tv_download)).getText().toString().split("/");
        // Text is done/total in KB with two decimals, e.g. 2048 bytes gives "2.00KB/2.00KB".
        assertEquals(String.format("%.2fKB", pdf.length() / 1024f), done[0]); // of the file's size
        assertEquals(done[0], done[1]);

        // downloading again and cancelling stops the task and deletes its file
        int toasts = ShadowToast.shownToastCount();
        download.performClick();
        Dialog progress = host.dialog();
        assertTrue(progress.findViewById(R.id.progressDialog_download) != null);
        host.click(progress.findViewById(R.id.cancel_download));
        // Waits, then settles the main thread, so the cancel has its effect before the checks.
        Thread.sleep(500);
        host.settle();
        assertFalse(progress.isShowing());
        // No new toast, so the download-finished message was not shown.
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The cancelled download leaves no file behind.
        assertFalse(pdf.exists());
    }
}
