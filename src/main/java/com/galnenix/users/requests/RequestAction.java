/*
 * Sends an action code for one load to acceptRejectionRequest and updates the screens that show
 * it. send() shows a loading dialog and enqueues the call with the key from
 * SplashActivity.instance, loadId and action. A "done" reply opens an alert that cannot be
 * cancelled. Its button closes DetailBottomSheet.instance when action is 1, removes the row at
 * position from RequestDetailsAdapter.instance when action is 0, and then reloads
 * RequestsActivity.instance for any action value. Other replies and failures show the error_msg
 * toast.
 */
package com.galnenix.users.requests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galnenix.users.Activity.RequestsActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.adapters.RequestDetailsAdapter;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;
import com.galnenix.users.fragments.DetailBottomSheet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestAction {

    Context context;
    /**
     * action is sent to the server unchanged and also chooses the local update. position is read
     * only when action is 0, as the adapter index to remove.
     */
    int loadId, action, position;
    LoadingDialog loadingDialog;

    /**
     * Only stores the values; nothing is sent until send() is called.
     */
    public RequestAction(Context context, int loadId, int action, int position){
        this.context = context;
        this.loadId = loadId;
        this.action = action;
        this.position = position;
        loadingDialog = new LoadingDialog(context);
    }

    public void send(){
        loadingDialog.show();
        // The call starts asynchronously, and the callbacks below run once the reply or failure
        // arrives.
        ApiClient.getRetrofit().create(ApiService.class).acceptRejectionRequest(SplashActivity.instance.apiKey, loadId, action).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // An unsuccessful response dismisses the loading dialog with the error.
                if (response.isSuccessful()) {
                    // Any message other than exactly "done" is treated as a failure, and no local
                    // view is changed.
                    if(response.body().getMessage().equals("done")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        alertDialog.setTitle("کاربر گرامی");
                        alertDialog.setMessage("درخواست شما انجام شد.");
                        // The local updates run only from this button, so the alert cannot be
                        // cancelled, which makes sure they happen.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // An action other than 0 or 1 skips both branches but still
                                // reloads the list.
                                if(action == 1) {
                                    DetailBottomSheet.instance.dismiss();
                                } else if(action == 0) {
                                    // The row is removed locally first, and loadRequests then
                                    // reloads the full list.
                                    RequestDetailsAdapter.instance.removeItem(position);
                                }
                                // Runs after either branch, so the requests list is refreshed for
                                // every action value.
                                RequestsActivity.instance.loadRequests();
                            }
                        });
                        alertDialog.create().show();
                    }else
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    // Reached after both inner branches, so the loading dialog closes even while
                    // the alert is still open.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
