/*
 * Submits a new load registration to the server as one multipart form and reports the result. The
 * constructor only copies its values into fields. send() shows a loading dialog, writes the API
 * key and every value as named text parts, and enqueues ApiService.loadRegistration. A "done"
 * reply opens an alert that cannot be cancelled, and its button finishes
 * LoadRegistrationActivity.instance. Any other reply, an HTTP error or a transport failure shows
 * the error_msg toast, and the loading dialog is dismissed after the branch runs.
 */
package com.galnenix.users.requests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galnenix.users.Activity.LoadRegistrationActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadRegistration {

    /**
     * The loading dialog, the alert builder and the toast's resource lookup all use this context,
     * so the dialogs appear on whatever window it belongs to.
     */
    Context context;
    /**
     * Each string is sent unchanged as one form part, but the wire names differ from the field
     * names: recipientPhone goes out as phonenumber_recipient, destinationPostalCode as
     * postacode_destination and relativeValue as relative_val.
     */
    String senderName,senderNationalCode,senderPhone,originPostalCode,loadingTime,loadingPlace,originCode,
            destinationCode,loadingAddress,recipientName,recipientNationalCode,recipientPhone,destinationPostalCode,
            unloadingPlace,destinationAddress,loadName,extra,loadWeight,totalFare,relativeValue,unloadingTime,originLocation,
            destinationLocation;
    /**
     * send() turns these ints into decimal text with +"". For example, packagesCount 3 is sent as
     * the value "3" of part number_packages.
     */
    int packingId,categoryId,packagesCount,loaderCode,transportCompanyId,trafficLoad,pertonLoad,rentPasPish;
    LoadingDialog loadingDialog;

    /**
     * Strings come first, in the same order as the fields, then the eight ints. Because so many
     * arguments share a type, two swapped arguments still compile and end up in the wrong form
     * parts.
     */
    public LoadRegistration(Context context,String senderName,String senderNationalCode,String senderPhone,String originPostalCode,
                            String loadingTime,String loadingPlace,String originCode, String destinationCode,String loadingAddress,
                            String recipientName,String recipientNationalCode,String recipientPhone,String destinationPostalCode,
                            String unloadingPlace,String destinationAddress,String loadName,String extra,String loadWeight,
                            String totalFare,String relativeValue,String unloadingTime,String originLocation,String destinationLocation,
                            int packingId,int categoryId,int packagesCount,int loaderCode,int transportCompanyId,int trafficLoad,int pertonLoad,
                            int rentPasPish){
        this.context = context;
        this.senderName = senderName;
        this.senderNationalCode = senderNationalCode;
        this.senderPhone = senderPhone;
        this.originPostalCode = originPostalCode;
        this.loadingTime = loadingTime;
        this.loadingPlace = loadingPlace;
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        this.loadingAddress = loadingAddress;
        this.recipientName = recipientName;
        this.recipientNationalCode = recipientNationalCode;
        this.recipientPhone = recipientPhone;
        this.destinationPostalCode = destinationPostalCode;
        this.unloadingPlace = unloadingPlace;
        this.destinationAddress = destinationAddress;
        this.loadName = loadName;
        this.extra = extra;
        this.loadWeight = loadWeight;
        this.totalFare = totalFare;
        this.relativeValue = relativeValue;
        this.unloadingTime = unloadingTime;
        this.originLocation = originLocation;
        this.destinationLocation = destinationLocation;
        this.packingId = packingId;
        this.categoryId = categoryId;
        this.packagesCount = packagesCount;
        this.loaderCode = loaderCode;
        this.transportCompanyId = transportCompanyId;
        this.trafficLoad = trafficLoad;
        this.pertonLoad = pertonLoad;
        this.rentPasPish = rentPasPish;
        loadingDialog = new LoadingDialog(context);
    }

    /**
     * The whole body is built from the current field values before the call is made. The dialog is
     * shown first and stays up until one of the callbacks dismisses it.
     */
    public void send(){
        loadingDialog.show();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // Sets the builder type to FORM before any part is added.
        multipartBuilder.setType(MultipartBody.FORM);
        // The key is read from SplashActivity.instance when send() runs, so that static instance
        // has to be set by then. Here the key travels inside the form rather than as a separate
        // call argument.
        multipartBuilder.addFormDataPart("api_key",SplashActivity.instance.apiKey);
        multipartBuilder.addFormDataPart("sender_name",senderName);
        multipartBuilder.addFormDataPart("senders_national_code",senderNationalCode);
        multipartBuilder.addFormDataPart("senders_phone_number",senderPhone);
        multipartBuilder.addFormDataPart("postalcode_origin",originPostalCode);
        multipartBuilder.addFormDataPart("loading_time",loadingTime);
        multipartBuilder.addFormDataPart("loading_place",loadingPlace);
        multipartBuilder.addFormDataPart("code_origin",originCode);
        multipartBuilder.addFormDataPart("code_destination",destinationCode);
        multipartBuilder.addFormDataPart("loading_address",loadingAddress);
        multipartBuilder.addFormDataPart("recipient_name",recipientName);
        multipartBuilder.addFormDataPart("recipient_national_code",recipientNationalCode);
        multipartBuilder.addFormDataPart("phonenumber_recipient",recipientPhone);
        multipartBuilder.addFormDataPart("postacode_destination",destinationPostalCode);
        multipartBuilder.addFormDataPart("unloading_place",unloadingPlace);
        multipartBuilder.addFormDataPart("destination_address",destinationAddress);
        multipartBuilder.addFormDataPart("name_load",loadName);
        multipartBuilder.addFormDataPart("extra",extra);
        multipartBuilder.addFormDataPart("load_weight",loadWeight);
        multipartBuilder.addFormDataPart("total_fare",totalFare);
        multipartBuilder.addFormDataPart("relative_val",relativeValue);
        multipartBuilder.addFormDataPart("unloading_time",unloadingTime);
        multipartBuilder.addFormDataPart("location_origin",originLocation);
        multipartBuilder.addFormDataPart("location_destination",destinationLocation);
        // From here on the int fields follow, each converted to text in the order of the
        // constructor's int parameters.
        multipartBuilder.addFormDataPart("id_packing",packingId+"");
        multipartBuilder.addFormDataPart("id_category",categoryId+"");
        multipartBuilder.addFormDataPart("number_packages",packagesCount+"");
        multipartBuilder.addFormDataPart("loader_code",loaderCode+"");
        multipartBuilder.addFormDataPart("id_transport_company",transportCompanyId+"");
        multipartBuilder.addFormDataPart("traffic_load",trafficLoad+"");
        multipartBuilder.addFormDataPart("perton_load",pertonLoad+"");
        multipartBuilder.addFormDataPart("rent_pas_pish",rentPasPish+"");
        // build() fixes the parts in the order they were added, and the FORM type makes the body
        // multipart/form-data.
        MultipartBody requestBody = multipartBuilder.build();
        ApiClient.getRetrofit().create(ApiService.class).loadRegistration(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A failure dismisses the loading dialog and shows an error.
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // An unsuccessful response dismisses the loading dialog with the error too.
                if (response.isSuccessful()) {
                    // Only the exact message "done" counts as success. Any other text, including a
                    // different letter case, falls through to the toast.
                    if(response.body().getMessage().equals("done")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        alertDialog.setTitle("کاربر گرامی");
                        alertDialog.setMessage("ثبت بار با موفقیت انجام شد.");
                        // With cancelling off, Back or a tap outside cannot close the alert, so
                        // the button is the only way out and it always finishes the screen.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The registration screen is finished through its static instance
                                // before the alert itself is dismissed.
                                LoadRegistrationActivity.instance.finish();
                                dialog.dismiss();
                            }
                        });
                        // This runs on the callback thread, which is the main thread on Android,
                        // so the alert can be built and shown directly.
                        alertDialog.create().show();
                    }else
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    // Reached after either inner branch, so the loading dialog closes while the
                    // success alert is still waiting for its button.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
