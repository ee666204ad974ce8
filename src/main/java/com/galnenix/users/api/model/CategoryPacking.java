/*
 * Holds one packing category, an id and a name, filled by Gson. HomeData keeps a list of these
 * under categoriespacking.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class CategoryPacking {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
