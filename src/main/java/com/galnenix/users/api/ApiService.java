/*
 * Declares the server endpoints as annotated methods, and Retrofit builds an implementation from
 * them. Paths are relative to the base URL set in ApiClient. Each method returns an unexecuted
 * Call, which the caller runs synchronously or asynchronously. Most calls are form-encoded POSTs
 * that carry an api_key field. The replies are parsed either into ApiResponse, which keeps only
 * msg, or into the shared HomeData envelope, where only the lists whose keys the server sends are
 * filled.
 */
package com.galnenix.users.api;

import com.galnenix.users.api.model.HomeData;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /**
     * There is no api_key here; phone, code and app_config_api are sent form-encoded, and only msg
     * is kept from the reply.
     */
    @FormUrlEncoded
    @POST("api/users/login")
    Call<ApiResponse> login(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("app_config_api") String appConfigApi
    );

    @FormUrlEncoded
    @POST("api/users/register")
    Call<ApiResponse> register(
            @Field("phone") String phone,
            @Field("app_config_api") String appConfigApi
    );

    /**
     * HomeData is a shared type, so a caller reads whichever list this reply fills and finds the
     * others null.
     */
    @FormUrlEncoded
    @POST("api/users/info_profile")
    Call<HomeData> getInfoProfile(@Field("api_key") String apiKey);

    @POST("api/users/complete_profile")
    Call<ApiResponse> completeProfile(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/users/mainSlider")
    Call<HomeData> getMainSlider(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/users/transportcompanies")
    Call<HomeData> getTransportCompanies(@Field("api_key") String apiKey, @Field("id_city") int idCity);

    /**
     * select is an int flag sent next to the city_name text. Its effect on the reply depends on
     * the server.
     */
    @FormUrlEncoded
    @POST("api/users/getcity")
    Call<HomeData> getCity(@Field("api_key") String apiKey, @Field("city_name") String cityName, @Field("select") int select);

    @FormUrlEncoded
    @POST("api/users/getloader")
    Call<HomeData> getLoader(@Field("api_key") String apiKey);

    @FormUrlEncoded
    @POST("api/users/getcategory_packing")
    Call<HomeData> getCategoryPacking(@Field("api_key") String apiKey, @Field("select_db") int selectDb);

    @FormUrlEncoded
    @POST("api/users/driverrequests")
    Call<HomeData> getDriverRequests(@Field("api_key") String apiKey);

    /**
     * Both idSelection and typeReq travel as form fields holding decimal ints; for example, 7 is
     * sent as the text 7.
     */
    @FormUrlEncoded
    @POST("api/users/Accept_rejection_request")
    Call<ApiResponse> acceptRejectionRequest(
            @Field("api_key") String apiKey,
            @Field("id_selection") int idSelection,
            @Field("type_req") int typeReq
    );

    @FormUrlEncoded
    @POST("api/users/loads_status")
    Call<HomeData> getLoadsStatus(@Field("api_key") String apiKey, @Field("status_load") int statusLoad);

    @FormUrlEncoded
    @POST("api/users/detailsRequestsDriver")
    Call<HomeData> getDetailsRequestsDriver(@Field("api_key") String apiKey, @Field("id_load") int idLoad);

    @FormUrlEncoded
    @POST("api/users/delete_loads")
    Call<ApiResponse> deleteLoads(@Field("api_key") String apiKey, @Field("id_load") int idLoad);

    /**
     * This call sends only refresh_token and no api_key. The new token comes back in HomeData's
     * token list of UserInfo.
     */
    @FormUrlEncoded
    @POST("api/users/getToken")
    Call<HomeData> refreshToken(@Field("refresh_token") String refreshToken);

    /**
     * latlng is passed through as one string, so the caller decides its format.
     */
    @FormUrlEncoded
    @POST("api/users/map_reverse_geocoding")
    Call<ApiResponse> reverseGeocode(@Field("api_key") String apiKey, @Field("latlng") String latlng);

    @FormUrlEncoded
    @POST("api/users/havale")
    Call<HomeData> getHavale(@Field("api_key") String apiKey);

    /**
     * Like completeProfile, this sends a caller-built body with no form fields added.
     */
    @POST("api/users/load_registration")
    Call<ApiResponse> loadRegistration(@Body RequestBody body);

    /**
     * Two locations travel as separate strings, latlng and lat_long_t, next to a city code string
     * and an int code_bargir.
     */
    @FormUrlEncoded
    @POST("api/users/price_ton_kilometr")
    Call<ApiResponse> getPriceTonKilometer(
            @Field("api_key") String apiKey,
            @Field("code_city_m") String codeCityM,
            @Field("latlng") String latlng,
            @Field("lat_long_t") String latLongT,
            @Field("code_bargir") int codeBargir
    );


    /**
     * idDriver and idLoad have the same int types as the getDriverId and getIdLoad values in
     * LoadSummary.
     */
    @FormUrlEncoded
    @POST("api/users/register_points")
    Call<ApiResponse> registerPoints(
            @Field("api_key") String apiKey,
            @Field("score") int score,
            @Field("id_driver") int idDriver,
            @Field("id_load") int idLoad
    );

    /**
     * This is a GET with no parameters, and its path starts with api/ instead of api/users/.
     */
    @GET("api/info_bazargah")
    Call<HomeData> getBazargahInfo();

    /**
     * selectRP is substituted into the URL path, so a value of 2 requests api/users/rules/2.
     */
    @GET("api/users/rules/{select_r_p}")
    Call<ApiResponse> getRules(@Path("select_r_p") int selectRP);



}
