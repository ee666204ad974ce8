/*
 * Runs a two-step phone login. The user enters a mobile number and a LoginRequest is sent.
 * showPage swaps in a code-entry layout with a countdown, and a five-digit code is then sent with
 * the number through the login API. A successful reply's message is saved as the refresh token in
 * SecurePreferences, along with a login marker and the number, and the splash screen takes over.
 * On launch the same marker skips the form, and the static instance with its public preferences
 * and editor lets SplashActivity read and clear the stored login.
 */
package com.galnenix.users.Intro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galnenix.users.Activity.RegulationActivity;
import com.galnenix.users.G;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.binding.LoginBinding;
import com.galnenix.users.requests.LoginRequest;

import com.securepreferences.SecurePreferences;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    private LoginBinding binding;
    private PersianNumberFormatter normalizer;
    private LoadingDialog loadingDialog;
    /**
     * Loaded anew on each layout switch and attached to both layouts, so one slides out while the
     * other slides in.
     */
    private Animation slideOutLeft,slideInRight,slideOutRight,slideInLeft;
    /**
     * Opened in onCreate under G.password with the file name login_galnenix_users; public because
     * SplashActivity reads the refresh token from it and clears it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Set in onCreate to the latest created instance; SplashActivity reaches the stored login only
     * through it, so this activity must have been created earlier in the process.
     */
    public static LoginActivity instance;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity passes through
        // its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        loadingDialog  = new LoadingDialog(this);
        normalizer = new PersianNumberFormatter();
        // Must be opened before the logged-in check below and before any reply handler writes
        // through editor.
        preferences = new SecurePreferences(this, G.password, "login_galnenix_users");
        // Already logged in: go straight to the splash screen
        if (preferences.getString("user_login", "").equals(G.loginCheck)) {
            startActivity(new Intent(LoginActivity.this, SplashActivity.class));
            finish();
        }
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone;
                // Validation runs on the formatter's output; the same output, with all whitespace
                // removed and trimmed, is what LoginRequest receives.
                if (isValidPhone(normalizer.extractEnglishDigits(binding.phoneUser.getText().toString()))) {
                    phone = normalizer.extractEnglishDigits(binding.phoneUser.getText().toString());
                    LoginRequest loginRequest = new LoginRequest(LoginActivity.this, phone.replaceAll("\\s+", "").trim());
                    loginRequest.send();

                } else {
                    // An invalid number sends nothing and only marks the phone field with an
                    // error.
                    binding.phoneUser.setError("لطفا یک شماره تلفن معتبر وارد کنید");
                }
            }
        });
        binding.changeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverse of showPage: the phone layout slides back in from the left and the code
                // layout slides out to the right, while the countdown is left running.
                slideOutRight = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_right);
                slideInLeft = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_left);
                binding.layoutLogin.setVisibility(View.VISIBLE);
                binding.layoutCode.setVisibility(View.GONE);
                binding.layoutLogin.setAnimation(slideInLeft);
                binding.layoutCode.setAnimation(slideOutRight);
            }
        });
        binding.btnRuls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegulationActivity.class));
            }
        });
        binding.btnLoginApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly five characters are required, and any other length makes the tap do
                // nothing. The phone is read again from the field with whitespace stripped before
                // digit extraction, and it is not re-validated here.
                if (binding.squareField.length() == 5) {
                    String phone;
                    String code;
                    phone = normalizer.extractEnglishDigits(binding.phoneUser.getText().toString().replaceAll("\\s+", ""));
                    code = normalizer.extractEnglishDigits(binding.squareField.getText().toString());
                    requestLogin(phone, code);
                }
            }
        });
    }

    private void requestLogin(String phone, String code){
        // Shown before the call; every branch of both callbacks dismisses it.
        loadingDialog.show();
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        service.login(phone.trim(), code,G.apiKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    Toast toast = null;
                    // The reply is judged by its message text alone; for example, "unsuccessful"
                    // shows a toast and leaves the code layout open for another attempt.
                    String message = response.body().getMessage();

                    // Any other message is the refresh token of the logged-in user
                    switch (message) {
                        // newcode and unsuccessful fall through to one shared toast.
                        case "newcode":
                        case "unsuccessful":
                            toast = Toast.makeText(LoginActivity.this, "کد تأیید نامعتبر است. ممکن است که منقضی شده باشد", Toast.LENGTH_SHORT);
                            toast.show();
                            break;

                        case "fuiler":
                            toast = Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT);
                            toast.show();
                            break;

                        default:
                            // Splash is started before the values are written, but the new
                            // activity is created only after this callback returns, so it finds
                            // the stored refresh token. user_login receives G.loginCheck, the
                            // marker onCreate compares on the next launch.
                            startActivity(new Intent(LoginActivity.this, SplashActivity.class));
                            editor = preferences.edit();
                            editor.putString("user_login", G.loginCheck);
                            editor.putString("user_number", phone.trim());
                            editor.putString("refresh_token", message.trim());
                            editor.apply();
                            finish();
                            break;
                    }
                    loadingDialog.dismiss();
                } else {
                    // An error status, like a network failure below, dismisses it with the error.
                    loadingDialog.dismiss();
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // A valid mobile number has 11 digits and starts with "09"
    boolean isValidPhone(String target) {
        // Length is checked first, so an empty string returns false before charAt runs. For
        // example, "09123456789" passes and "9123456789" fails on length.
        if (target.length() != 11 || target.charAt(0) != '0' || target.charAt(1) != '9')
            return false;
        else
            return true;
    }
    /**
     * Hides the phone layout and shows the code layout with slide animations, then copies the
     * typed number into numberUser and starts countDown with the given time.
     */
    public void showPage(int time){
        slideOutLeft = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_out_left);
        slideInRight = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.slide_in_right);
        binding.layoutLogin.setVisibility(View.GONE);
        binding.layoutCode.setVisibility(View.VISIBLE);
        binding.layoutLogin.setAnimation(slideOutLeft);
        binding.layoutCode.setAnimation(slideInRight);
        binding.numberUser.setText(binding.phoneUser.getText().toString());
        binding.countDown.start(time);
    }
}
