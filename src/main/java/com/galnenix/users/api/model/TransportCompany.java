/*
 * Holds one transport company, an int id and its name, filled by Gson from HomeData's trcompanies
 * list.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class TransportCompany {

    @SerializedName("id")
    private int id;

    @SerializedName("name_company")
    private String companyName;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }
}
