/*
 * Holds the user's profile as Gson parses it from HomeData's infoprofile list. It covers name,
 * company, phone, address, postal and identity codes, the location, the national card image, and
 * two int flags. Every field is read-only through its getter.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class ProfileInfo {

    @SerializedName("address")
    private String address;

    /**
     * cityId is an int, the same type as the id_city parameter of getTransportCompanies.
     */
    @SerializedName("id_city")
    private int cityId;

    @SerializedName("code_mali")
    private String maliCode;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("postal_code")
    private String postalCode;

    @SerializedName("sh_shenash")
    private String shenashNumber;

    /**
     * This field stores the string as received, whatever the server puts there.
     */
    @SerializedName("image_national_card")
    private String nationalCardImage;

    @SerializedName("province_name")
    private String provinceName;

    @SerializedName("name_city")
    private String cityName;

    @SerializedName("status")
    private int status;

    /**
     * The key is spelled complate_profile, and Gson matches it exactly; UserInfo reads the same
     * key into its own int field.
     */
    @SerializedName("complate_profile")
    private int profileComplete;

    public String getCompanyName() {
        return companyName;
    }

    public int getProfileComplete() {
        return profileComplete;
    }

    public int getCityId() {
        return cityId;
    }

    public String getNationalCardImage() {
        return nationalCardImage;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getAddress() {
        return address;
    }

    public String getMaliCode() {
        return maliCode;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getShenashNumber() {
        return shenashNumber;
    }

    public int getStatus() {
        return status;
    }
}
