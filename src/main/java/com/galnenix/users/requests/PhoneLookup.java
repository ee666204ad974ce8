/*
 * Sends a coordinate string to the server's reverseGeocode call and fills a text field from the
 * reply. send() shows a loading dialog and enqueues the call with the key from
 * SplashActivity.instance. On a successful HTTP reply, "fuiler" puts a fixed Persian placeholder
 * into the field. Any other message is written only when fillMode is 1. HTTP errors and failures
 * show the error_msg toast instead.
 */
package com.galnenix.users.requests;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends coordinates and writes the reply into the given EditText.
 */
public class PhoneLookup {

    Context context;
    String coordinates;
    /**
     * Only the value 1 lets a real reply be written. With any other value, a good reply leaves the
     * field untouched, while "fuiler" still writes the placeholder.
     */
    int fillMode;
    /**
     * Held by reference and written from the callback after send() has returned.
     */
    EditText targetField;
    LoadingDialog loadingDialog;

    /**
     * The coordinates are passed on as given; nothing here parses or checks their format.
     */
    public PhoneLookup(Context context, String coordinates, int fillMode, EditText targetField){
        this.context = context;
        this.coordinates = coordinates;
        this.fillMode = fillMode;
        this.targetField = targetField;
        loadingDialog = new LoadingDialog(context);
    }
    public void send(){
        loadingDialog.show();

        // The coordinates are passed to reverseGeocode, and the reply message is used as text.
        ApiClient.getRetrofit().create(ApiService.class).reverseGeocode(SplashActivity.instance.apiKey,coordinates).enqueue(new Callback<ApiResponse> () {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                // The toast comes before the dismiss here, the reverse of the other branches; the
                // visible result is the same.
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                // An unsuccessful response does not change the field; it shows the error.
                if (response.isSuccessful()) {
                    // The whole message is used as the field text, with no trimming or formatting.
                    String message = response.body().getMessage();
                    // "fuiler" is the server's failure reply
                    if (message.equals("fuiler"))
                        targetField.setText("نامشخص");
                    else if (fillMode == 1)
                        targetField.setText(message);
                    // Runs for all three outcomes of a successful reply, including the silent one
                    // where fillMode is not 1.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
