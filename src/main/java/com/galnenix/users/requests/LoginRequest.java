/*
 * Submits the entered phone number to the register endpoint and moves the login screen to the page
 * the reply names. The reply "fuiler", an HTTP error or a network failure gives the error_msg
 * toast. Any other message is parsed as an int and handed to LoginActivity.instance.showPage. The
 * loading dialog is dismissed after the branch runs.
 */
package com.galnenix.users.requests;

import android.content.Context;
import android.widget.Toast;

import com.galnenix.users.G;
import com.galnenix.users.Intro.LoginActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a phone number with G.apiKey and opens the login page whose number the server returns.
 */
public class LoginRequest {

    Context context;
    String phone;
    LoadingDialog loadingDialog;

    public LoginRequest(Context context,String phone){
        this.context = context;
        this.phone = phone;
        loadingDialog = new LoadingDialog(context);
    }
    public void send(){
        loadingDialog.show();
        // Unlike the other request classes here, this one takes its key from G.apiKey rather than
        // SplashActivity.instance. The phone is the first argument.
        ApiClient.getRetrofit().create(ApiService.class).register(phone, G.apiKey).enqueue(new Callback<ApiResponse> () {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    // The reply is either "fuiler" or a page number in decimal text. For example,
                    // "2" leads to showPage(2).
                    if (message.equals("fuiler"))
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    else
                        LoginActivity.instance.showPage(Integer.parseInt(message));
                    // Runs after either the page switch or the toast, so both outcomes close the
                    // dialog.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
