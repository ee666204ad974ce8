/*
 * Sets up process-wide state once, when the application starts. It loads the native api-keys
 * library, copies four strings from its native methods into public static fields, records the
 * public Downloads directory path, and installs a ViewPump interceptor so Calligraphy applies a
 * default font to inflated views. Other classes read these statics directly, so a read before
 * onCreate sees null for the four native values.
 */
package com.galnenix.users;

import android.app.Application;
import android.os.Environment;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

public class G extends Application {

    public static String baseUrl, apiKey, password ,loginCheck;
    public static String downloadPath = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before the native calls below; without the loaded library they throw
        // UnsatisfiedLinkError.
        System.loadLibrary("api-keys");

        apiKey = getAPIKey();
        baseUrl = getbaseurl();
        password = getpasssh();
        loginCheck = getlogincheck();

        // Stays an empty string until onCreate runs.
        downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        ViewPump.Builder builder = ViewPump.builder();
        builder.addInterceptor(
                new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/VazirRegular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()));
        ViewPump.init(builder.build());

    }

    // Implemented in the native "api-keys" library
    public native String getAPIKey();
    public native String getbaseurl();
    public native String getlogincheck();
    public native String getpasssh();


}
