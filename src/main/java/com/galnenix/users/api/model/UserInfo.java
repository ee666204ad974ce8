/*
 * Holds the per-user data that arrives in HomeData's token list: id, display name, block flag, app
 * version, download link, profile flag, token and message. Gson fills every field, and the getters
 * only read them.
 */
package com.galnenix.users.api.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("id_user")
    private int userId;

    @SerializedName("display_name")
    private String displayName;

    /**
     * blockUser is a raw int flag, and nothing here interprets its values. A missing key leaves 0.
     */
    @SerializedName("block_user")
    private int blockUser;

    @SerializedName("link_download")
    private String downloadLink;

    /**
     * versionApp is an int, so a dotted version string in the JSON would fail the parse.
     */
    @SerializedName("version_app")
    private int versionApp;

    @SerializedName("complate_profile")
    private int profileComplete;

    @SerializedName("token")
    private String token;

    /**
     * This uses the same msg key that ApiResponse reads, so a message can also arrive inside a
     * token entry.
     */
    @SerializedName("msg")
    private String message;

    public int getBlockUser() {
        return blockUser;
    }

    public int getProfileComplete() {
        return profileComplete;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getUserId() {
        return userId;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public int getVersionApp() {
        return versionApp;
    }
}
