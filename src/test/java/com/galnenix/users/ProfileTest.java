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
import android.widget.EditText;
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

/** J7: the profile screen, its city search, the national-card image and the save. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    final Host host = new Host();
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    ProfileActivity openProfile(View from) {
        host.click(from);
        ProfileActivity profile = host.waitForActivity(ProfileActivity.class);
        host.waitFor("the profile load", () -> Host.dialog() == null);
        return profile;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String error(Activity a, int id) {
        CharSequence e = ((TextView) a.findViewById(id)).getError();
        return e == null ? null : e.toString();
    }

    /** Searches the city in the open search, waits for the list and taps the first row. */
    void chooseCity(ProfileActivity profile, String query, String row) {
        host.click(profile.findViewById(R.id.editextOstan));
        type(profile, R.id.searchText, query);
        RecyclerView list = SearchFragment.instance.binding.recyclerSearch;
        host.waitFor("the city " + row, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.findViewHolderForAdapterPosition(0) != null
                && ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_city_name)).getText().toString().equals(row));
        host.click(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void profileFromTheMainScreenThroughSaveOpensTheGatedItems() throws Exception {
        MainActivity main = host.login("09128050001");
        ProfileActivity profile = openProfile(main.findViewById(R.id.createProfile));
        assertEquals("", text(profile, R.id.editext_name));

        // city search: typed text reaches the server's city list; a voice result fills the search
        host.click(profile.findViewById(R.id.editextOstan));
        assertNotNull(profile.getSupportFragmentManager().findFragmentById(R.id.framelayoutInfo));
        host.click(((android.view.ViewGroup) profile.findViewById(R.id.searchText).getParent()).getChildAt(1));
        Intent voice = host.external.get(host.external.size() - 1);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        shadowOf(profile).receiveResult(voice, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("مشهد"))));
        assertEquals("مشهد", text(profile, R.id.searchText));
        RecyclerView list = SearchFragment.instance.binding.recyclerSearch;
        host.waitFor("the voice search", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        host.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("خراسان رضوی,مشهد", text(profile, R.id.editextOstan));
        assertEquals(3, profile.gender);
        assertNull(profile.getSupportFragmentManager().findFragmentById(R.id.framelayoutInfo));

        // a company: the hints change and the company field shows
        host.click(profile.findViewById(R.id.radioHoghoghi));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.editext_companyname).getVisibility());
        assertEquals(profile.getString(R.string.edittextname11), ((EditText) profile.findViewById(R.id.editext_name)).getHint().toString());
        type(profile, R.id.editext_companyname, "Baran Trading");
        type(profile, R.id.editext_name, "Sara Karimi");
        type(profile, R.id.editext_code_mali, "411111111111");
        type(profile, R.id.editext_shenas, "10101010101");
        type(profile, R.id.editext_mobile_number, "09128050001");
        type(profile, R.id.editext_postal_code, "۹۱۸۷۶۵۴۳۲۱");
        type(profile, R.id.editext_address, "Imam Reza St. 12");

        // the card image from the gallery, compressed before it is shown and sent
        File png = temp.newFile("card.png");
        ImageIO.write(new BufferedImage(720, 480, BufferedImage.TYPE_INT_RGB), "png", png);
        host.click(profile.findViewById(R.id.imgCartmeli));
        Intent pick = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertNotNull(((ImageView) profile.findViewById(R.id.imgCartmeli)).getDrawable());

        host.click(profile.findViewById(R.id.btnAddProfile));
        host.waitFor("the done dialog", () -> Host.dialog() != null && host.screen().contains("کارشناسان"));
        host.click(Host.dialog().findViewById(android.R.id.button1));
        assertTrue(host.top() instanceof MainActivity);

        // the stand-in approves the saved profile: the next session check opens the gated items
        host.restart();
        main = host.waitForActivity(MainActivity.class);
        assertEquals(1, SplashActivity.instance.requiredVersion);
        RecyclerView grid = main.findViewById(R.id.recyclerMain);
        MainScreenTest.item(host, grid, 1);
        assertTrue(host.top() instanceof LoadRegistrationActivity);
        host.top().finish();

        // the saved profile loads back as a company, its card image from the server
        profile = openProfile(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(((RadioButton) profile.findViewById(R.id.radioHoghoghi)).isChecked());
        assertEquals("Baran Trading", text(profile, R.id.editext_companyname));
        assertEquals("9187654321", text(profile, R.id.editext_postal_code));
        assertEquals("خراسان رضوی,مشهد", text(profile, R.id.editextOstan));
        ImageView card = profile.findViewById(R.id.imgCartmeli);
        host.waitFor("the card image", () -> card.getDrawable() != null);
    }

    @Test
    public void validationBranchesAndTheLockedImage() throws Exception {
        MainActivity main = host.login("09128050002");
        ProfileActivity profile = openProfile(main.findViewById(R.id.createProfile));
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("لطفا این فیلد را پرکنید", error(profile, R.id.editext_name));
        type(profile, R.id.editext_name, "Ali Rezaei");
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("کد ملی معتبر وارد کنید", error(profile, R.id.editext_code_mali));
        type(profile, R.id.editext_code_mali, "0012345678");
        type(profile, R.id.editext_shenas, "1234");
        type(profile, R.id.editext_mobile_number, "0912805");
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("شماره تلفن معتبر وارد کنید", error(profile, R.id.editext_mobile_number));
        type(profile, R.id.editext_mobile_number, "08128050002");
        ((TextView) profile.findViewById(R.id.editext_mobile_number)).setError(null);
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertNull(error(profile, R.id.editext_mobile_number));   // refused without a message
        assertNull(error(profile, R.id.editext_postal_code));
        type(profile, R.id.editext_mobile_number, "09128050002");
        type(profile, R.id.editext_postal_code, "12345");
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("کد پستی معتبر وارد کنید", error(profile, R.id.editext_postal_code));
        type(profile, R.id.editext_postal_code, "1234567890");
        host.click(profile.findViewById(R.id.radioHoghoghi));
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("لطفا این فیلد را پرکنید", error(profile, R.id.editext_companyname));
        host.click(profile.findViewById(R.id.radioHaghighi));
        assertEquals(View.GONE, profile.findViewById(R.id.editext_companyname).getVisibility());
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("لطفا این فیلد را پرکنید", error(profile, R.id.editextOstan));
        chooseCity(profile, "کرج", "البرز,کرج");
        assertEquals(2, profile.gender);
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("لطفا این فیلد را پرکنید", error(profile, R.id.editext_address));
        type(profile, R.id.editext_address, "Azadi St. 5");
        host.click(profile.findViewById(R.id.btnAddProfile));
        assertEquals("لطفا عکس کارت ملی خود را انتخاب کنید.", Host.toast());
        assertNull(Host.dialog());

        // another client saves the profile and the stand-in approves it: the image is locked
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("api_key", SplashActivity.instance.message).addFormDataPart("display_name", "Ali Rezaei")
                .addFormDataPart("company_name", "0").addFormDataPart("code_mali", "0012345678")
                .addFormDataPart("phone_number", "09128050002").addFormDataPart("sh_shenash", "1234")
                .addFormDataPart("postal_code", "1234567890").addFormDataPart("address", "Azadi St. 5")
                .addFormDataPart("id_city", "2").addFormDataPart("img_card_meli", "0")
                .addFormDataPart("img_card", "card.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {1}))
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(G.baseUrl + "api/users/complete_profile").post(form).build()).execute().close();
        profile.finish();
        host.settle();
        profile = openProfile(main.findViewById(R.id.createProfile));
        assertEquals("البرز,کرج", text(profile, R.id.editextOstan));
        int picks = host.external.size();
        host.click(profile.findViewById(R.id.imgCartmeli));
        assertEquals("امکان ویرایش تصویر وجود ندارد", Host.toast());
        assertEquals(picks, host.external.size());
    }
}
