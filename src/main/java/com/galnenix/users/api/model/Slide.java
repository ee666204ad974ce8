/*
 * Holds one slider entry, the images string, which Gson fills from HomeData's slide list.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slide {

    @Expose
    @SerializedName("images")
    private String images;

    public String getImages() {
        return images;
    }
}
