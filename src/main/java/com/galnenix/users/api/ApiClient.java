/*
 * Builds one Retrofit instance on the first call to getRetrofit and caches it in a static field,
 * so every later call returns the same object. That instance uses a lenient Gson converter and an
 * OkHttp client with 60-second read and connect timeouts, and it is bound to baseUrl.
 */
package com.galnenix.users.api;

import com.galnenix.users.G;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * This value is copied from G when the class initializes. Changing it after the first
     * getRetrofit call has no effect, because the cached instance keeps the URL it was built with.
     */
    public static String baseUrl = G.baseUrl;

    public static Retrofit retrofit = null;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
            // single-quoted strings, instead of throwing.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
}
