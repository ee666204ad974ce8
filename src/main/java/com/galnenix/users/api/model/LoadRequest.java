/*
 * Holds one load listing parsed by Gson, with its places, time, total fare and category. HomeData
 * keeps a list of these under requests. It is Serializable so it can go through Java object
 * serialization.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadRequest implements Serializable {

    @SerializedName("id_load")
    private int idLoad;

    @SerializedName("name_load")
    private String loadName;

    @SerializedName("loading_time")
    private String loadingTime;

    @SerializedName("loading_place")
    private String loadingPlace;

    @SerializedName("unloading_place")
    private String unloadingPlace;

    /**
     * The total fare stays a string, so formatting or arithmetic is up to the caller.
     */
    @SerializedName("total_fare")
    private String totalFare;

    /**
     * Here the category is read from the key category. LoadDetail and LoadSummary read theirs from
     * name_cat instead.
     */
    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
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

    public String getLoadName() {
        return loadName;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getUnloadingPlace() {
        return unloadingPlace;
    }
}
