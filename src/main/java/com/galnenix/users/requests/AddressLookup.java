/*
 * Fetches a trip price from the server and sends the reply to one of three outcomes. The
 * constructor stores the inputs and builds a LoadingDialog and a number formatter. send() shows
 * the dialog and enqueues getPriceTonKilometer, using the key held by SplashActivity.instance. In
 * the callback, "fuiler" gives the error toast, "errorNeshan" gives an info dialog asking the user
 * to retry, and any other text is treated as the price. The price is written into
 * RegistrationFragment.instance, so that fragment instance has to exist when the reply arrives.
 */
package com.galnenix.users.requests;

import android.content.Context;
import android.widget.Toast;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.Utils.InfoDialog;
import com.galnenix.users.Utils.PersianNumberFormatter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.registration.RegistrationFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the origin city code, both locations and the loader code, and shows the returned price,
 * formatted into thousands, on the registration screen.
 */
public class AddressLookup {

    Context context;
    String originCode;
    String originLocation;
    String destinationLocation;
    int loaderCode;
    LoadingDialog loadingDialog;
    PersianNumberFormatter numberFormatter;

    public AddressLookup(Context context, String originCode, String originLocation,  String destinationLocation, int loaderCode){
        this.context = context;
        this.originCode = originCode;
        this.originLocation = originLocation;
        this.destinationLocation = destinationLocation;
        this.loaderCode = loaderCode;
        // Created once per instance, so send() and both callbacks show and dismiss the same
        // dialog.
        loadingDialog = new LoadingDialog(context);
        numberFormatter = new PersianNumberFormatter();
    }
    public void send(){
        loadingDialog.show();
        // enqueue runs the call off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so the toast and view updates inside are made there.
        ApiClient.getRetrofit().create(ApiService.class).getPriceTonKilometer(SplashActivity.instance.apiKey,originCode, originLocation, destinationLocation,loaderCode).enqueue(new Callback<ApiResponse> () {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                // True only for HTTP codes 200 to 299; any other code takes the else branch.
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    if(message.equals("fuiler"))
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    else if(message.equals("errorNeshan")){
                        InfoDialog infoDialog = new InfoDialog(context, "مسیریابی انجام نشد.لطفا مجدد تلاش کنید.");
                        infoDialog.show();
                    }else {
                        // This branch is reached only when the message is neither sentinel, so the
                        // raw message text goes through formatThousands before being set.
                        RegistrationFragment.instance.binding.rentBase.setText(numberFormatter.formatThousands(message));
                    }
                    // Runs after whichever of the three branches ran.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
