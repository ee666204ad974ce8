package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds one driver's request on a load, parsed by Gson: the selection id, driver and vehicle
 * names, requested fare and creation time. HomeData keeps these under detailsRequest. It is
 * Serializable for Java object serialization.
 */
public class RequestDetail implements Serializable {

    /**
     * idSelection is an int, which matches the id_selection parameter of acceptRejectionRequest.
     */
    @SerializedName("id_selection")
    private int idSelection;

    @SerializedName("name_driver")
    private String driverName;

    @SerializedName("name_bargir")
    private String bargirName;

    @SerializedName("requested_fare")
    private String requestedFare;

    /**
     * createdAt stays the raw string, and nothing here parses it as a date.
     */
    @SerializedName("created_at")
    private String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIdSelection() {
        return idSelection;
    }

    public String getBargirName() {
        return bargirName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getRequestedFare() {
        return requestedFare;
    }
}
