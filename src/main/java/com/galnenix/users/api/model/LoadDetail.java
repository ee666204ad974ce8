/*
 * Holds one load record parsed by Gson, including its places, time, fares, category, driver,
 * company and file. HomeData keeps a list of these under havale. The class implements Serializable
 * so instances can be written with Java object serialization; every field is an int or a String,
 * and both of those serialize.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadDetail implements Serializable {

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
     * The fare is kept as a string, so Gson accepts any JSON value text here and nothing converts
     * it to a number.
     */
    @SerializedName("suggested_fare_ton")
    private String suggestedFareTon;

    /**
     * Gson needs a JSON number or a numeric string for an int field; a value like abc makes the
     * whole reply fail to parse, and a missing key leaves 0.
     */
    @SerializedName("perton_load")
    private int perTonLoad;

    /**
     * status is a raw int code, and nothing in this class maps it to a label.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("name_cat")
    private String categoryName;

    @SerializedName("name_driver")
    private String driverName;

    @SerializedName("name_company")
    private String companyName;

    /**
     * loadFile is stored as received, with no path or URL handling here.
     */
    @SerializedName("load_file")
    private String loadFile;

    public int getIdLoad() {
        return idLoad;
    }

    public String getLoadFile() {
        return loadFile;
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

    public String getCompanyName() {
        return companyName;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getLoadName() {
        return loadName;
    }

    public int getPerTonLoad() {
        return perTonLoad;
    }

    public int getStatus() {
        return status;
    }

    public String getSuggestedFareTon() {
        return suggestedFareTon;
    }

    public String getUnloadingPlace() {
        return unloadingPlace;
    }
}
