/*
 * Immutable request body carrying one session token under the JSON key token, set once by the
 * constructor.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveSessionRequest {

    @Expose
    @SerializedName("token")
    private final String mToken;

    public RemoveSessionRequest(String token) {
        mToken = token;
    }
}
