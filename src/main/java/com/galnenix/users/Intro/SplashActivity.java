/*
 * Checks the stored login at startup by sending the refresh token kept by LoginActivity to the
 * refresh endpoint, then lets the single returned record decide where to go. A "done" record fills
 * the public token, userId, profileComplete and apiKey fields. An unblocked user then gets
 * MainActivity when the version field is 1, and an update dialog otherwise. A "login_again"
 * message, or a record count other than one, wipes the stored login and returns to LoginActivity,
 * while other outcomes show an error dialog. A one-second Timer runs alongside and is cancelled on
 * destroy.
 */
package com.galnenix.users.Intro;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galnenix.users.MainActivity;
import com.galnenix.users.R;
import com.galnenix.users.Utils.InfoDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.api.model.HomeData;
import com.galnenix.users.api.model.UserInfo;
import com.galnenix.users.binding.SplashBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private SplashBinding binding;
    /**
     * Read once in onCreate; it is empty when nothing is stored and is sent as is.
     */
    public String refreshToken;
    /**
     * Advanced only by the timer ticks.
     */
    int elapsedSeconds = 0;
    Timer timer;
    private Dialog updateDialog;
    /**
     * Set in onCreate to this activity; the public fields below are reachable through it.
     */
    public static SplashActivity instance;
    public int slidesLoaded = 0;
    /**
     * profileComplete, token, apiKey and userId are filled from a done reply and keep their
     * defaults (0, empty string, null, 0) until then; slidesLoaded is not written in this class.
     */
    public int profileComplete = 0;
    public String token = "";
    public String apiKey;
    public int userId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        instance = this;
        // Depends on LoginActivity.instance being set, which holds when LoginActivity ran earlier
        // in this process, as it does when it starts this activity.
        refreshToken = LoginActivity.instance.preferences.getString("refresh_token", "");
        // The request runs asynchronously, so navigation happens in its callbacks rather than
        // here.
        checkStatus();
        // Counts seconds on the UI thread and stops itself after a few ticks
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks run at 0, 1, 2 and 3 seconds. The first three raise the count to
                        // 3, and the fourth cancels the timer, leaving the count at 4.
                        if (elapsedSeconds == 3) {
                            timer.cancel();
                        }
                        elapsedSeconds++;
                    }
                });
            }
        }, 0, 1000);
    }

    private void checkStatus(){
        ApiService  service = ApiClient.getRetrofit().create(ApiService.class);
        service.refreshToken(refreshToken).enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {
                if (response.isSuccessful()){
                    List<UserInfo> res = response.body().getTokens();
                    // Exactly one record is expected; an empty list or several records take the
                    // same reset path as login_again.
                    if(res.size() == 1){
                        if ( res.get(0).getMessage().equals("done")){
                            // The reply's display_name carries the api key that later calls send.
                            token = res.get(0).getToken();
                            userId = res.get(0).getUserId();
                            profileComplete = res.get(0).getProfileComplete();
                            apiKey = res.get(0).getDisplayName();
                            // Only a block flag of 0 continues; any other value leaves the splash
                            // showing with no dialog.
                            if (res.get(0).getBlockUser()==0){
                                // The version field must equal 1 to enter MainActivity; any other
                                // value shows the update dialog.
                                if (1 ==  res.get(0).getVersionApp()){
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                }
                                else {
                                    // Outdated app: show the update dialog with the download link
                                    updateDialog = new Dialog(SplashActivity.this, android.R.style.Theme_Holo_Wallpaper_NoTitleBar);
                                    updateDialog.setContentView(R.layout.update);
                                    // Cancelling the dialog, for example with back, closes the
                                    // splash.
                                    updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialogInterface) {
                                            finish();
                                        }
                                    });
                                    Button btnUpdate = updateDialog.findViewById(R.id.btn_up);
                                    // Captured by the click listener and parsed as a URI only when
                                    // the button is pressed.
                                    String url = res.get(0).getDownloadLink();
                                    btnUpdate.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            // The browsable category limits the view intent to
                                            // activities that can be opened from a link.
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setData(Uri.parse(url));
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    updateDialog.show();
                                }
                            }
                        }
                        else if ( res.get(0).getMessage().equals("login_again")){
                            // Clearing removes every key, including user_login and refresh_token,
                            // so LoginActivity shows the form instead of skipping back here.
                            LoginActivity.instance.editor = LoginActivity.instance.preferences.edit();
                            LoginActivity.instance.editor.clear().apply();
                            finish();
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                        }
                        else {
                            // Any other message only shows an error dialog, and the splash stays
                            // open.
                            new InfoDialog(SplashActivity.this,"خطایی رخ داده است").show();

                        }
                    }
                    else{
                        LoginActivity.instance.editor = LoginActivity.instance.preferences.edit();
                        LoginActivity.instance.editor.clear().apply();
                        finish();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                }
                else {
                    // An error status and a transport failure below both end in the same error
                    // dialog.
                    new InfoDialog(SplashActivity.this,"خطایی رخ داده است").show();
                }
            }
            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                new InfoDialog(SplashActivity.this,"خطایی رخ داده است").show();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer if the activity closes before the fourth tick; cancelling an already
        // cancelled Timer has no effect.
        timer.cancel();
    }
}
