/*
 * Reply holding one token string plus the MessageResponse status fields, read through getToken.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse extends MessageResponse {

    @Expose
    @SerializedName("token")
    private String mToken;

    public String getToken() {
        return mToken;
    }
}
