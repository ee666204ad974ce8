/*
 * Asks the server to delete one load by id and refreshes the load list once the user confirms.
 * send() shows a loading dialog and enqueues ApiService.deleteLoads with the key from
 * SplashActivity.instance and loadId. A "done" reply opens an alert that cannot be cancelled, and
 * its button calls LoadsStatusActivity.instance.loadLoads(0). Other replies, HTTP errors and
 * failures show the error_msg toast.
 */
package com.galnenix.users.requests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galnenix.users.Activity.LoadsStatusActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadStatusUpdate {

    Context context;
    int loadId;
    LoadingDialog loadingDialog;

    /**
     * Only the context and the load id are kept; the dialog is created here and reused by send().
     */
    public LoadStatusUpdate(Context context, int loadId){
        this.context = context;
        this.loadId = loadId;
        loadingDialog = new LoadingDialog(context);
    }

    public void send(){
        loadingDialog.show();
        // The key is read from the static SplashActivity instance when the call starts, so that
        // instance has to exist by then.
        ApiClient.getRetrofit().create(ApiService.class).deleteLoads(SplashActivity.instance.apiKey, loadId).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Any response dismisses the loading dialog; an unsuccessful one shows the error.
                if (response.isSuccessful()) {
                    // Any message other than exactly "done" is handled as a failure.
                    if(response.body().getMessage().equals("done")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        alertDialog.setTitle("کاربر گرامی");
                        alertDialog.setMessage("درخواست شما انجام شد.");
                        // Because the alert cannot be cancelled, the list is refreshed only
                        // through this button.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The list reloads only after the button is pressed, not when the
                                // reply arrives, so until then it still shows the old rows. The 0
                                // is passed to loadLoads unchanged.
                                LoadsStatusActivity.instance.loadLoads(0);
                            }
                        });
                        alertDialog.create().show();
                    }else
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    // Closes the loading dialog on both inner branches, leaving the alert as the
                    // only dialog on screen.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
