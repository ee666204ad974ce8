/*
 * Holds one city as Gson parses it: an int id and its name, province, location and code strings.
 * HomeData keeps a list of these under listcity.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("id")
    private int id;

    @SerializedName("province_name")
    private String provinceName;

    @SerializedName("name")
    private String name;

    /**
     * latLong and codeCity stay raw strings, and nothing here splits or validates them.
     */
    @SerializedName("lat_long")
    private String latLong;

    @SerializedName("code_city")
    private String codeCity;

    public String getCodeCity() {
        return codeCity;
    }

    public int getId() {
        return id;
    }

    public String getLatLong() {
        return latLong;
    }

    public String getName() {
        return name;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
