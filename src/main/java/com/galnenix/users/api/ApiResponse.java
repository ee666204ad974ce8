/*
 * Maps a reply down to its msg key, read through getMessage; Gson skips any other keys.
 */
package com.galnenix.users.api;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("msg")
    private String message;

    public String getMessage() {
        return message;
    }
}
