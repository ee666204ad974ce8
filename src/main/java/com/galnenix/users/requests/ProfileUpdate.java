/*
 * Sends the user's profile fields, and optionally the cardImage file, to completeProfile as one
 * multipart form, then reports the result. send() shows a loading dialog, adds the key, the text
 * fields and the city id, adds the file only for flag "0", and then adds the flag itself. A "done"
 * reply opens an alert that cannot be cancelled, and its button finishes ProfileActivity.instance.
 * Other replies and failures show the error_msg toast.
 */
package com.galnenix.users.requests;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.galnenix.users.Activity.ProfileActivity;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.LoadingDialog;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.ApiResponse;
import com.galnenix.users.api.ApiService;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUpdate {

    Context context;
    /**
     * Some wire names differ from the field names: nationalCode goes out as code_mali and
     * identityNumber as sh_shenash. cardMeliFlag must not be null, because send() calls equals on
     * it directly.
     */
    String displayName, companyName, nationalCode, phoneNumber, identityNumber, postalCode, address, cardMeliFlag;
    int cityId;
    /**
     * Read only when cardMeliFlag is "0". For any other flag, send() never touches it, so it may
     * be null.
     */
    File cardImage;
    LoadingDialog loadingDialog;

    /**
     * The strings come in the same order as the fields, followed by cityId and the file.
     * Same-typed neighbours can be swapped without any compile error.
     */
    public ProfileUpdate(Context context, String displayName, String companyName, String nationalCode, String phoneNumber
            , String identityNumber, String postalCode, String address, String cardMeliFlag, int cityId, File cardImage){
        this.context = context;
        this.displayName = displayName;
        this.companyName = companyName;
        this.nationalCode = nationalCode;
        this.phoneNumber = phoneNumber;
        this.identityNumber = identityNumber;
        this.postalCode = postalCode;
        this.address = address;
        this.cardMeliFlag = cardMeliFlag;
        this.cityId = cityId;
        this.cardImage = cardImage;
        loadingDialog = new LoadingDialog(context);
    }

    public void send(){
        loadingDialog.show();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // Sets the builder type to FORM before any part is added.
        multipartBuilder.setType(MultipartBody.FORM);
        // As in the registration form, the key is sent as a form part rather than as a call
        // argument.
        multipartBuilder.addFormDataPart("api_key",SplashActivity.instance.apiKey);
        multipartBuilder.addFormDataPart("display_name",displayName);
        multipartBuilder.addFormDataPart("company_name",companyName);
        multipartBuilder.addFormDataPart("code_mali",nationalCode);
        multipartBuilder.addFormDataPart("phone_number",phoneNumber);
        multipartBuilder.addFormDataPart("sh_shenash",identityNumber);
        multipartBuilder.addFormDataPart("postal_code",postalCode);
        multipartBuilder.addFormDataPart("address",address);
        // Sent as decimal text; for example, 12 becomes "12".
        multipartBuilder.addFormDataPart("id_city",cityId+"");
        // the card image file is attached only when the flag is "0"
        if(cardMeliFlag.equals("0")) {
            // A new File built from the absolute path names the same file as cardImage. The part's
            // content comes from this object, and its filename comes from cardImage.
            File file = new File(cardImage.getAbsolutePath());
            try {
            // The filename is URL-encoded as UTF-8, so "my card.jpg" is sent as "my+card.jpg". A
            // File-backed RequestBody reads the file only when OkHttp writes the body, so the file
            // has to still exist when the call is sent.
            multipartBuilder.addFormDataPart("img_card", URLEncoder.encode(cardImage.getName(),"utf-8"),
                    RequestBody.create(MediaType.parse("multipart/form-data;charset=utf-8"), file));
            } catch (UnsupportedEncodingException e) {
                // Java has to support UTF-8, so this catch is not expected to run. If it did, the
                // image part would be left out and the form would still be sent without it.
                e.printStackTrace();
            }
        }
        // Added whatever its value, so the server receives the flag whether or not img_card was
        // attached.
        multipartBuilder.addFormDataPart("img_card_meli",cardMeliFlag);
        MultipartBody requestBody = multipartBuilder.build();
        // With a file attached, the upload takes longer, and the loading dialog stays up until a
        // callback runs.
        ApiClient.getRetrofit().create(ApiService.class).completeProfile(requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t)
            {
                Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response)
            {
                // An unsuccessful response dismisses the loading dialog with the error too.
                if (response.isSuccessful()) {
                    // Only the exact reply "done" leads to the confirmation alert.
                    if(response.body().getMessage().equals("done")){
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context,R.style.AlertDialogCustom);
                        alertDialog.setTitle("کاربر گرامی");
                        alertDialog.setMessage("اطلاعات شما جهت بررسی به کارشناسان ارسال شد.");
                        // With cancelling off, the button is the only way to close the alert, and
                        // pressing it finishes the profile screen.
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("بستن",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The alert is dismissed first, then ProfileActivity is finished
                                // through its static instance.
                                ProfileActivity.instance.finish();
                            }
                        });
                        alertDialog.create().show();
                    }else
                        Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                    // Runs after either branch, so the loading dialog is gone while the alert
                    // waits for its button.
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.dismiss();
                    Toast.makeText(context,context.getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
