/*
 * Runs the home screen: onCreate configures the image slider, a three-column menu grid, a
 * right-hand drawer menu and its click routing, then starts a home-data request and asks for
 * storage permissions. fetchData sends an asynchronous Retrofit call using
 * SplashActivity.instance.apiKey, and its response fills the slider once, sets the request badge
 * and hides the loading layout. onResume repeats the fetch, so the first launch sends two
 * requests. SplashActivity.instance and LoginActivity.instance are static and shared, and they
 * must already be set before this activity is created, because several handlers read flags and
 * preferences from them.
 */
package com.galnenix.users;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnenix.users.Activity.Activity_Contact_Us;
import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.Intro.LoginActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.Utils.LoginPrompt;
import com.galnenix.users.adapters.ImageSliderAdapter;
import com.galnenix.users.adapters.MainMenuAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.Slide;
import com.galnenix.users.binding.MainBinding;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    private MainBinding binding;
    private ImageSliderAdapter sliderAdapter;
    /**
     * menuTitles and menuIcons are parallel lists: index i in each describes drawer row i, and the
     * switch in onItemClick relies on the same positions.
     */
    ArrayList<String> menuTitles = new ArrayList<>();
    ArrayList<Integer> menuIcons = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a fresh service on each call and returns at once; Retrofit on Android delivers
     * onResponse and onFailure on the main thread, so the views can be touched there directly.
     */
    private void fetchData() {
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

        Call<HomeData> call = apiService.getMainSlider(SplashActivity.instance.apiKey);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                // Only a 2xx response changes the screen; on any other status, or on onFailure,
                // the slider, badge and layoutReletive stay as they were.
                if (response.isSuccessful()) {
                    // slidesLoaded acts as a once-only flag: slides are set on the first successful
                    // response only, and onResume refetches never reload the slider.
                    if (SplashActivity.instance.slidesLoaded == 0) {
                        List<Slide> list = response.body().getSlides();
                        // An empty list leaves the adapter untouched, but the flag below is still
                        // set to 1, so slides that arrive in a later response are never shown.
                        if (list.size() > 0) {
                            sliderAdapter.setImages(list);
                        }
                        SplashActivity.instance.slidesLoaded = 1;
                    }

                    int countreq = response.body().getCountReq();
                    // Negative and zero counts both show 0; for example 3 shows 3, while -1 falls
                    // to the else branch and shows 0.
                    if (countreq > 0) {
                        binding.imgReqcounter.setBadgeValue(countreq);
                    } else {
                        binding.imgReqcounter.setBadgeValue(0);
                    }

                    response.body().getLoadsMain();
                    // Hides layoutReletive once a successful response has been applied.
                    binding.layoutReletive.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes the open right drawer; only a back press with the drawer shut reaches
        // the default behaviour and leaves the activity.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter starts empty; images appear only after fetchData supplies slides.
        sliderAdapter = new ImageSliderAdapter(this);
        binding.imageSlider.setSliderAdapter(sliderAdapter);
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SCALE_DOWN);
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        binding.imageSlider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        binding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
        binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        // Auto-cycling moves every 8 seconds, going back and forth rather than wrapping around.
        binding.imageSlider.setScrollTimeInSec(8);
        binding.imageSlider.setAutoCycle(true);
        binding.imageSlider.startAutoCycle();

//load in main
        binding.recyclerLoadsMain.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        binding.recyclerMain.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerMain.setAdapter(new MainMenuAdapter(this));


        // The badge opens requests only when profileComplete is 1; any other value shows the login
        // prompt instead.
        binding.imgReqcounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SplashActivity.instance.profileComplete == 1) {
                    startActivity(new Intent(MainActivity.this, RequestsActivity.class));
                } else {
                    LoginPrompt loginPrompt = new LoginPrompt(MainActivity.this);
                    loginPrompt.show();
                }
            }
        });

        // Unlike the badge and the drawer entries, this opens the profile without checking
        // profileComplete.
        binding.createProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
            }
        });

        // The order of these five pairs sets the positions used by the switch below and by
        // MenuAdapter, which styles the last row red; inserting an item shifts both.
        menuTitles.add("قوانین");
        menuIcons.add(R.drawable.ic_regulation);
        menuTitles.add("ثبت بار");
        menuIcons.add(R.drawable.ic_truck_menu);
        menuTitles.add("درخواست ها");
        menuIcons.add(R.drawable.ic_mail_menu);
        menuTitles.add("تماس با ما");
        menuIcons.add(R.drawable.ic_support);
        menuTitles.add("خروج از حساب کاربری");
        menuIcons.add(R.drawable.ic_exit_to_app);

        binding.layoutMenu.menuList.setAdapter(new MenuAdapter());

        binding.layoutMenu.menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Positions 0 and 3 always open their screens, 1 and 2 are gated on
                // profileComplete being 1, and 4 asks for logout confirmation.
                switch (position) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, RegulationActivity.class));
                        break;
                    case 1:
                        // Same gate as the badge: anything other than 1 shows LoginPrompt instead
                        // of the load registration screen.
                        if (SplashActivity.instance.profileComplete == 1) {
                            startActivity(new Intent(MainActivity.this, LoadRegistrationActivity.class));
                        } else {
                            LoginPrompt loginPrompt = new LoginPrompt(MainActivity.this);
                            loginPrompt.show();
                        }
                        break;
                    case 2:
                        if (SplashActivity.instance.profileComplete == 1) {
                            startActivity(new Intent(MainActivity.this, RequestsActivity.class));
                        } else {
                            LoginPrompt loginPrompt = new LoginPrompt(MainActivity.this);
                            loginPrompt.show();
                        }
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, Activity_Contact_Us.class));
                        break;
                    case 4:
                        // "No" only closes the dialog; "Yes" logs out.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                        alertDialog.setMessage("می خواهید از حساب کاربری خود خارج شوید؟");
                        alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        });

                        alertDialog.setPositiveButton("بله", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clears every key in LoginActivity.instance's preferences; commit
                                // writes synchronously before finish closes this activity.
                                LoginActivity.instance.editor = LoginActivity.instance.preferences.edit();
                                LoginActivity.instance.editor.clear();
                                LoginActivity.instance.editor.commit();
                                finish();

                            }
                        });

                        AlertDialog ad = alertDialog.create();
                        ad.show();
                        break;
                    // The list holds exactly five rows, so this branch returns without closing the
                    // drawer only if a position outside 0 to 4 ever arrives.
                    default:
                        return;
                }
                // Runs for every handled position, including 4, so the drawer closes while the
                // logout dialog is still showing.
                binding.drawerLayout.closeDrawers();
            }
        });

        binding.btnMenuOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }


        });

        fetchData();
        // Shows the stored user_number in the drawer header, or an empty string when the key is
        // missing, for example right after logout cleared the preferences.
        binding.layoutMenu.nameText.setText(LoginActivity.instance.preferences.getString("user_number", ""));

        // Asks for both storage permissions together under code 1 if either one is missing;
        // onRequestPermissionsResult then checks each result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]
                            {
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                    1
            );

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1 is handled; the follow-up requests sent with code 2 are not handled again, so
        // repeated prompts cannot loop.
        if (requestCode == 1) {
            // The first result is for READ_EXTERNAL_STORAGE, the second for WRITE_EXTERNAL_STORAGE;
            // a missing result counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Re-asks for read alone under code 2.
                ActivityCompat.requestPermissions(
                        MainActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        2
                );
            }

            // For example, grantResults of {GRANTED} has length 1, so this test is true and write
            // is asked for again, even though read was granted.
            if (grantResults.length <= 1 || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        MainActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2
                );
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchData();
    }

    /**
     * Renders the drawer rows from menuTitles and menuIcons, using the same index for both lists.
     */
    private class MenuAdapter extends ArrayAdapter {
        public MenuAdapter() {
            super(MainActivity.this.getBaseContext(), R.layout.row_menu, menuTitles);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and ignores convertView, so no colour or visibility
            // from a recycled row carries over.
            View view = getLayoutInflater().inflate(R.layout.row_menu, parent, false);
            TextView txt_title = view.findViewById(R.id.txt_menu);
            ImageView img_icon = view.findViewById(R.id.img_menu);
            View divider = view.findViewById(R.id.view_menu);
            txt_title.setText(menuTitles.get(position));
            img_icon.setImageResource(menuIcons.get(position));
            // Only the last row, the logout entry at index 4, hides its divider and turns its text
            // red; the other rows keep the layout's default text colour because each row is
            // freshly inflated.
            if (position == menuTitles.size() - 1) {
                divider.setVisibility(View.GONE);
                txt_title.setTextColor(Color.parseColor("#D81B60"));
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            return view;
        }
    }
}
