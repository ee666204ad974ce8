/*
 * Serves as the one reply envelope for many ApiService calls. Each JSON key maps to its own list
 * of model objects, and Gson fills only the lists whose keys appear in a given reply. The rest
 * keep their default null, so a caller reads just the getter that matches the request it made. The
 * fields have no access modifier, so classes in this package can read them directly as well as
 * through the getters.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeData {

    @SerializedName("slide")
    List<Slide> slides;

    @SerializedName("havale")
    List<LoadDetail> havale;

    /**
     * The token key holds a list of UserInfo objects rather than a single string.
     */
    @SerializedName("token")
    List<UserInfo> tokens;

    @SerializedName("listcity")
    List<City> cities;

    @SerializedName("trcompanies")
    List<TransportCompany> transportCompanies;

    @SerializedName("infoprofile")
    List<ProfileInfo> infoProfiles;

    @SerializedName("categoriespacking")
    List<CategoryPacking> categoriesPacking;

    @SerializedName("loaders")
    List<LoaderItem> loaders;

    @SerializedName("requests")
    List<LoadRequest> requests;

    /**
     * This is the only scalar in the envelope. A missing count_req leaves it at 0, which looks the
     * same as a real count of 0.
     */
    @SerializedName("count_req")
    private int countReq;

    /**
     * Gson matches key text exactly, so this list fills only when the reply uses the spelling
     * losdsstatus.
     */
    @SerializedName("losdsstatus")
    List<LoadSummary> loadsStatus;

    @SerializedName("detailsRequest")
    List<RequestDetail> detailsRequests;

    @SerializedName("infoadak")
    List<ContactInfo> infoAdak;

    /**
     * This list shares the LoadSummary type with loadsStatus, so both kinds of reply hold the same
     * model class.
     */
    @SerializedName("loadsMain")
    List<LoadSummary> loadsMain;

    public List<CategoryPacking> getCategoriesPacking() {
        return categoriesPacking;
    }

    public int getCountReq() {
        return countReq;
    }

    public List<RequestDetail> getDetailsRequests() {
        return detailsRequests;
    }

    public List<LoadDetail> getHavale() {
        return havale;
    }

    public List<ContactInfo> getInfoAdak() {
        return infoAdak;
    }

    public List<UserInfo> getTokens() {
        return tokens;
    }

    public List<City> getCities() {
        return cities;
    }

    public List<LoaderItem> getLoaders() {
        return loaders;
    }

    public List<LoadSummary> getLoadsMain() {
        return loadsMain;
    }

    public List<LoadSummary> getLoadsStatus() {
        return loadsStatus;
    }

    public List<ProfileInfo> getInfoProfiles() {
        return infoProfiles;
    }

    public List<LoadRequest> getRequests() {
        return requests;
    }

    public List<Slide> getSlides() {
        return slides;
    }

    public List<TransportCompany> getTransportCompanies() {
        return transportCompanies;
    }
}
