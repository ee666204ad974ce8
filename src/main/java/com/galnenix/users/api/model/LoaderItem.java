/*
 * Holds one loader group entry, an int id and a group name, filled by Gson from a HomeData loaders
 * list.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class LoaderItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name_group")
    private String groupName;

    public int getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
