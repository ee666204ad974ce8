/*
 * Covers the profile screen end to end: loading it, the city search sheet with typed and voice
 * input, the person or company form and its checks, picking the national-card image, saving, and
 * loading the saved profile back. The view, type and text helpers look up views on host.top(), so
 * they work on whatever activity is showing. Intents sent to other apps are read from
 * host.external and answered with shadowOf(...).receiveResult, as the gallery or the speech
 * recognizer would answer. One test posts the profile straight to the server with OkHttp to reach
 * the state where the saved card image can no longer be edited.
 */
package com.galnenix.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.fragments.SearchFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The profile screen, its city search, the national-card image and the save. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    final Host host = new Host();
    /**
     * A new folder for each test holds the generated card image, and the rule deletes it
     * afterward.
     */
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    ProfileActivity open(View from) {
        host.click(from);
        ProfileActivity profile = host.waitForActivity(ProfileActivity.class);
        // The profile screen counts as loaded once its loading dialog has closed.
        host.waitFor("the profile load", () -> host.dialog() == null);
        return profile;
    }

    @Test
    public void aProfileThatCannotBeLoadedDismissesTheLoadingDialogWithTheError() {
        MainActivity main = host.login("09120000039");
        // The profile screen still opens when its load fails with a 500, but no dialog may remain.
        host.failing("500", () -> host.click(main.findViewById(R.id.createProfile)));
        assertTrue(host.top() instanceof ProfileActivity);
        assertNull(host.dialog());
    }

    TextView view(int id) {
        // Looks up the view on the current top activity, not a fixed one, so it follows whatever
        // screen is showing.
        return host.top().findViewById(id);
    }

    void type(int id, String text) {
        view(id).setText(text);
    }

    String text(int id) {
        return view(id).getText().toString();
    }

    /** Saves and returns the error the named field shows. */
    String saveError(int id) {
        host.click(view(R.id.btnAddProfile));
        // Returns null when the field has no error, so a test can tell the field passed.
        return view(id).getError() == null ? null : view(id).getError().toString();
    }

    /** Waits until the city search lists the row alone, and taps it. */
    void tapCity(String row) {
        // SearchFragment.instance is the search sheet that the city field opened, and its binding
        // gives the result list.
        RecyclerView list = SearchFragment.instance.binding.recyclerSearch;
        // Requires one adapter item and one laid-out child with the expected text, so the click
        // hits the wanted row and not a stale result.
        host.waitFor(row, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1
                && ((TextView) list.getChildAt(0).findViewById(R.id.row_city_name)).getText().toString().equals(row));
        host.click(list.getChildAt(0));
    }

    @Test
    public void profileFromTheMainScreenThroughSaveOpensTheGatedItems() throws Exception {
        MainActivity main = host.login("09128050001");
        ProfileActivity profile = open(main.findViewById(R.id.createProfile));
        assertEquals("", text(R.id.editext_name));

        // the city search: typed text lists the stand-in's cities, a voice result fills the search
        host.click(view(R.id.editextOstan));
        type(R.id.searchText, "کرج");
        host.waitFor("the typed search", () -> SearchFragment.instance.binding.recyclerSearch.getChildCount() == 1);
        // The second child of the search box's parent is treated as the voice button. Tapping it
        // records a speech-recognition intent last in host.external.
        host.click(((ViewGroup) view(R.id.searchText).getParent()).getChildAt(1));
        Intent voice = host.external.get(host.external.size() - 1);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // Answers the recognizer intent with one phrase in EXTRA_RESULTS, which the screen puts
        // into the search text.
        shadowOf(profile).receiveResult(voice, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("مشهد"))));
        assertEquals("مشهد", text(R.id.searchText));
        tapCity("خراسان رضوی,مشهد");
        assertEquals("خراسان رضوی,مشهد", text(R.id.editextOstan));
        // Choosing the row sets cityId to that row's id, 3 here, and removes the search fragment
        // from the frame.
        assertEquals(3, profile.cityId);
        assertNull(profile.getSupportFragmentManager().findFragmentById(R.id.framelayoutInfo));

        // a company: other hints and the company field
        host.click(view(R.id.radioHoghoghi));
        assertEquals(View.VISIBLE, view(R.id.editext_companyname).getVisibility());
        // Choosing company shows the company field and switches the name field's hint to the
        // company wording.
        assertEquals(profile.getString(R.string.edittextname11), view(R.id.editext_name).getHint().toString());
        type(R.id.editext_companyname, "Baran Trading");
        type(R.id.editext_name, "Sara Karimi");
        type(R.id.editext_code_mali, "411111111111");
        type(R.id.editext_shenas, "10101010101");
        type(R.id.editext_mobile_number, "09128050001");
        type(R.id.editext_postal_code, "۹۱۸۷۶۵۴۳۲۱");
        type(R.id.editext_address, "Imam Reza St. 12");

        // the card image, answered as the gallery would, is compressed and shown
        File png = temp.newFile("card.png");
        // A blank 720x480 PNG is written to disk to serve as the picked file.
        ImageIO.write(new BufferedImage(720, 480, BufferedImage.TYPE_INT_RGB), "png", png);
        host.click(host.top().findViewById(R.id.imgCartmeli));
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The pick result carries a file Uri, which the screen reads before compressing and
        // showing the image.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(((ImageView) host.top().findViewById(R.id.imgCartmeli)).getDrawable());

        host.click(view(R.id.btnAddProfile));
        // The save ends in a dialog, recognised by one word of its message. Its positive button
        // returns to the main screen.
        host.waitFor("the done dialog", () -> host.screen().contains("کارشناسان"));
        host.click(host.dialog().findViewById(android.R.id.button1));
        assertTrue(host.top() instanceof MainActivity);

        // the stand-in approved it: the next session check opens the gated items
        host.restart();
        main = host.waitForActivity(MainActivity.class);
        // profileComplete on the splash instance reads 1 once the session check sees the approval.
        assertEquals(1, SplashActivity.instance.profileComplete);
        RecyclerView grid = main.findViewById(R.id.recyclerMain);
        // Grid item 1, gated before approval, now opens load registration.
        MainScreenTest.item(host, grid, 1);
        assertTrue(host.top() instanceof LoadRegistrationActivity);
        host.top().finish();

        // the saved profile loads back as a company, with its card image from the server
        open(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(((RadioButton) view(R.id.radioHoghoghi)).isChecked());
        assertEquals("Baran Trading", text(R.id.editext_companyname));
        // The postal code typed in Persian digits comes back in Latin digits.
        assertEquals("9187654321", text(R.id.editext_postal_code));
        assertEquals("خراسان رضوی,مشهد", text(R.id.editextOstan));
        ImageView card = (ImageView) host.top().findViewById(R.id.imgCartmeli);
        // The card image arrives from the server after the screen has opened, hence the wait.
        host.waitFor("the card image", () -> card.getDrawable() != null);
    }

    @Test
    public void validationBranchesAndTheLockedImage() throws Exception {
        MainActivity main = host.login("09128050002");
        ProfileActivity profile = open(main.findViewById(R.id.createProfile));
        // The fields are filled one by one in the order the save checks them, so each failing save
        // reports the next field.
        assertEquals("لطفا این فیلد را پرکنید", saveError(R.id.editext_name));
        type(R.id.editext_name, "Ali Rezaei");
        assertEquals("کد ملی معتبر وارد کنید", saveError(R.id.editext_code_mali));
        type(R.id.editext_code_mali, "0012345678");
        type(R.id.editext_shenas, "1234");
        // A seven-digit mobile number is rejected.
        type(R.id.editext_mobile_number, "0912805");
        assertEquals("شماره تلفن معتبر وارد کنید", saveError(R.id.editext_mobile_number));
        type(R.id.editext_mobile_number, "08128050002");
        // The earlier error is cleared first, so the error checked next must come from this save
        // of an 11-digit number that does not start with 09.
        view(R.id.editext_mobile_number).setError(null);
        assertEquals("شماره تلفن معتبر وارد کنید", saveError(R.id.editext_mobile_number));
        // The postal code is not checked yet, because the save stopped at the mobile number.
        assertNull(view(R.id.editext_postal_code).getError());
        type(R.id.editext_mobile_number, "09128050002");
        type(R.id.editext_postal_code, "12345");
        // Five digits fail the postal check. The ten-digit code typed next passes.
        assertEquals("کد پستی معتبر وارد کنید", saveError(R.id.editext_postal_code));
        type(R.id.editext_postal_code, "1234567890");
        host.click(view(R.id.radioHoghoghi));
        // Choosing company makes the company name required. Choosing person again hides the field
        // and drops that check.
        assertEquals("لطفا این فیلد را پرکنید", saveError(R.id.editext_companyname));
        host.click(view(R.id.radioHaghighi));
        assertEquals(View.GONE, view(R.id.editext_companyname).getVisibility());
        assertEquals("لطفا این فیلد را پرکنید", saveError(R.id.editextOstan));
        host.click(view(R.id.editextOstan));
        type(R.id.searchText, "کرج");
        tapCity("البرز,کرج");
        assertEquals("لطفا این فیلد را پرکنید", saveError(R.id.editext_address));
        type(R.id.editext_address, "Azadi St. 5");
        host.click(view(R.id.btnAddProfile));
        // With every field valid but no image picked, the save shows a toast and opens no loading
        // dialog.
        assertEquals("لطفا عکس کارت ملی خود را انتخاب کنید.", Host.toast());
        assertNull(host.dialog());

        // another client saves the profile and the stand-in approves it: the image is locked
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("api_key", SplashActivity.instance.apiKey).addFormDataPart("display_name", "Ali Rezaei")
                .addFormDataPart("company_name", "0").addFormDataPart("code_mali", "0012345678")
                .addFormDataPart("phone_number", "09128050002").addFormDataPart("sh_shenash", "1234")
                .addFormDataPart("postal_code", "1234567890").addFormDataPart("address", "Azadi St. 5")
                .addFormDataPart("id_city", "2").addFormDataPart("img_card_meli", "0")
                .addFormDataPart("img_card", "card.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {1}))
                .build();
        // Posts the full profile form, with the app's api_key and city id 2, to the same endpoint
        // the screen uses.
        new OkHttpClient().newCall(new Request.Builder().url(G.baseUrl + "api/users/complete_profile").post(form).build()).execute().close();
        // Finishing and reopening makes the screen load the profile as the server now holds it.
        profile.finish();
        host.settle();
        open(main.findViewById(R.id.createProfile));
        assertEquals("البرز,کرج", text(R.id.editextOstan));
        // The intent count is kept so the check below can show the tap started no picker.
        int picks = host.external.size();
        host.click(host.top().findViewById(R.id.imgCartmeli));
        assertEquals("امکان ویرایش تصویر وجود ندارد", Host.toast());
        assertEquals(picks, host.external.size());
    }
}
