/*
 * Carries four contact strings, filled by Gson from the info_contact_* keys, and HomeData exposes
 * them as a list through getInfoAdak. Any key missing from the JSON leaves its field null.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class ContactInfo {

    @SerializedName("info_contact_address")
    private String address;

    @SerializedName("info_contact_email")
    private String email;

    @SerializedName("info_contact_phone")
    private String phone;

    @SerializedName("info_contact_extra")
    private String extra;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getExtra() {
        return extra;
    }

    public String getPhone() {
        return phone;
    }
}
