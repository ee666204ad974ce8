/*
 * Submits a score for a driver on one load and reports how the server took it. send() shows a
 * loading dialog and enqueues ApiService.registerPoints. "registered" and "done" each show an
 * InfoDialog with their own text and close RatingBottomSheet.instance. Any other message, HTTP
 * error or failure shows the error_msg toast, and the loading dialog is dismissed after the branch
 * runs.
 */
package com.galnenix.users.requests;

import android.content.Context;
import android.widget.Toast;

import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.Utils.InfoDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.fragments.RatingBottomSheet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsRegistration {

    Context context;
    /**
     * These are stored in constructor order (driverId, loadId, score) but passed to registerPoints
     * as score, driverId, loadId. Reordering either list changes what the server receives.
     */
    int driverId,loadId,score;
    LoadingDialog loadingDialog;

    public PointsRegistration(Context context,int driverId, int loadId, int score){
        this.context = context;
        this.driverId = driverId;
        this.loadId = loadId;
        this.score = score;
        loadingDialog = new LoadingDialog(context);
    }

    public void send(){
        loadingDialog.show();
        // The key is read from SplashActivity.instance when the call starts.
        ApiClient.getRetrofit().create(ApiService.class).registerPoints(SplashActivity.instance.apiKey, score, driverId, loadId).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    InfoDialog dialog;
                    // Both accepted replies close the rating sheet. "registered" shows a different
                    // text from "done", so the user can tell which case applied.
                    if (message.equals("registered")) {
                        dialog = new InfoDialog(context, "امتیاز شما ثبت شده است");
                        dialog.show();
                        // The sheet is reached through its static instance and closed right after
                        // the info dialog appears.
                        RatingBottomSheet.instance.dismiss();
                    } else if (message.equals("done")) {
                        dialog = new InfoDialog(context, "با موفقیت ثبت شد");
                        dialog.show();
                        RatingBottomSheet.instance.dismiss();
                    } else {
                        // Any message outside the two accepted ones leaves the rating sheet open,
                        // so the user can try again from it.
                        Toast.makeText(context, context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    }
                    // Runs after any of the three branches.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
