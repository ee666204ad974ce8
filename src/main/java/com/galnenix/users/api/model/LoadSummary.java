/*
 * Holds one load row parsed by Gson, including sender, recipient, places, fares, tracking code,
 * status and the assigned driver's name, phone and plate. HomeData uses this type for both the
 * losdsstatus and loadsMain lists. It is Serializable for Java object serialization.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadSummary implements Serializable {

    @SerializedName("id_load")
    private int idLoad;

    @SerializedName("sender_name")
    private String senderName;

    @SerializedName("loading_time")
    private String loadingTime;

    @SerializedName("loading_place")
    private String loadingPlace;

    @SerializedName("recipient_name")
    private String recipientName;

    @SerializedName("unloading_place")
    private String unloadingPlace;

    @SerializedName("name_load")
    private String loadName;

    @SerializedName("total_fare")
    private String totalFare;

    @SerializedName("suggested_fare_ton")
    private String suggestedFareTon;

    @SerializedName("code_tracking")
    private String trackingCode;

    /**
     * status and statusTitle come from separate keys, and nothing here checks that they agree.
     */
    @SerializedName("status_title")
    private String statusTitle;

    @SerializedName("status")
    private int status;

    /**
     * When id_driver is absent, this stays at 0. That value feeds the int idDriver argument of
     * registerPoints.
     */
    @SerializedName("id_driver")
    private int driverId;

    @SerializedName("name_cat")
    private String categoryName;

    /**
     * The plate is split over four fields: an int serial, an int first part, a letter string, and
     * an int third part. They are returned separately and never joined here. Because the three
     * numeric parts are ints, leading zeros in the JSON are lost; for example, 05 becomes 5.
     */
    @SerializedName("shomare_serial_plaque")
    private int plateSerial;

    @SerializedName("plq1")
    private int plateFirst;

    @SerializedName("plq2")
    private String plateLetter;

    @SerializedName("plq3")
    private int plateThird;

    @SerializedName("name_driver")
    private String driverName;

    /**
     * The phone is kept as a string, so leading zeros and symbols survive.
     */
    @SerializedName("phone_driver")
    private String driverPhone;

    public String getTrackingCode() {
        return trackingCode;
    }

    public int getDriverId() {
        return driverId;
    }

    public int getIdLoad() {
        return idLoad;
    }

    public String getLoadingPlace() {
        return loadingPlace;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLoadName() {
        return loadName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public int getPlateFirst() {
        return plateFirst;
    }

    public String getPlateLetter() {
        return plateLetter;
    }

    public int getPlateThird() {
        return plateThird;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getPlateSerial() {
        return plateSerial;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getSuggestedFareTon() {
        return suggestedFareTon;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getUnloadingPlace() {
        return unloadingPlace;
    }
}
