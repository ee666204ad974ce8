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

import j.w;

import l.b;
import l.d_2;
import l.l_2;

/**
 * Holds every field of the load form and posts them together as one multipart request.
 */
public class LoadRegistration {

    Context context;
    String senderName,senderNationalCode,senderPhone,originPostalCode,loadingTime,loadingPlace,originCode,
            destinationCode,loadingAddress,recipientName,recipientNationalCode,recipientPhone,destinationPostalCode,
            unloadingPlace,destinationAddress,loadName,extra,loadWeight,totalFare,relativeValue,unloadingTime,originLocation,
            destinationLocation;
    /**
     * These ints are sent as decimal text, so a default of 0 is sent as "0" and not left out.
     */
    int packingId,categoryId,packagesCount,loaderCode,transportCompanyId,trafficLoad,pertonLoad,rentPasPish;
    LoadingDialog loadingDialog;

    /**
     * Arguments are positional and many share a type, so swapping two Strings or two ints still
     * compiles but sends wrong values.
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

    public void send(){
        loadingDialog.show();
        w.a multipartBuilder = new w.a();
        // Sets the builder type to w.f before any part is added.
        multipartBuilder.f(w.f);
        // The key comes from SplashActivity.instance, which must be set before send() runs.
        multipartBuilder.a("api_key",SplashActivity.instance.message);
        multipartBuilder.a("sender_name",senderName);
        multipartBuilder.a("senders_national_code",senderNationalCode);
        multipartBuilder.a("senders_phone_number",senderPhone);
        multipartBuilder.a("postalcode_origin",originPostalCode);
        multipartBuilder.a("loading_time",loadingTime);
        multipartBuilder.a("loading_place",loadingPlace);
        multipartBuilder.a("code_origin",originCode);
        multipartBuilder.a("code_destination",destinationCode);
        multipartBuilder.a("loading_address",loadingAddress);
        multipartBuilder.a("recipient_name",recipientName);
        multipartBuilder.a("recipient_national_code",recipientNationalCode);
        // The server field names do not all follow the same pattern, so each name must be kept
        // exactly as written here.
        multipartBuilder.a("phonenumber_recipient",recipientPhone);
        // Spelled "postacode" with no "l", unlike "postalcode_origin"; keep it as written here.
        multipartBuilder.a("postacode_destination",destinationPostalCode);
        multipartBuilder.a("unloading_place",unloadingPlace);
        multipartBuilder.a("destination_address",destinationAddress);
        multipartBuilder.a("name_load",loadName);
        multipartBuilder.a("extra",extra);
        multipartBuilder.a("load_weight",loadWeight);
        multipartBuilder.a("total_fare",totalFare);
        multipartBuilder.a("relative_val",relativeValue);
        multipartBuilder.a("unloading_time",unloadingTime);
        multipartBuilder.a("location_origin",originLocation);
        multipartBuilder.a("location_destination",destinationLocation);
        multipartBuilder.a("id_packing",packingId+"");
        multipartBuilder.a("id_category",categoryId+"");
        multipartBuilder.a("number_packages",packagesCount+"");
        multipartBuilder.a("loader_code",loaderCode+"");
        multipartBuilder.a("id_transport_company",transportCompanyId+"");
        multipartBuilder.a("traffic_load",trafficLoad+"");
        multipartBuilder.a("perton_load",pertonLoad+"");
        multipartBuilder.a("rent_pas_pish",rentPasPish+"");
        // The body is built only once every part has been added, so all fields must be set before
        // this call.
        w requestBody = multipartBuilder.e();
        ApiClient.getRetrofit().d(ApiService.class).loadRegistration(requestBody).u(new d_2<ApiResponse>() {
            @Override
            public void a(b<ApiResponse> call, Throwable t) {
                // Unlike some of the other requests, a failure here dismisses the loading dialog
                // and shows an error.
                loadingDialog.dismiss();
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(b<ApiResponse> call, l_2<ApiResponse> response) {
                // An unsuccessful response skips the dismiss call, so the loading dialog stays
                // shown.
                if (response.d()) {
                    if(response.a().getMessage().equals("done")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        alertDialog.setTitle("کاربر گرامی");
                        alertDialog.setMessage("ثبت بار با موفقیت انجام شد.");
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Finishes the activity before dismissing the dialog, and relies
                                // on the static instance still being set.
                                LoadRegistrationActivity.instance.finish();
                                dialog.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    }else
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }
            }
        });
    }

}
