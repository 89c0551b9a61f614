package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Confirms a change: the token from TokenResponse with the code the user received.
 */
public class User {

    @Expose
    @SerializedName("token")
    private final String mToken;

    @Expose
    @SerializedName("code")
    private final String mCode;

    public User(String token, String code) {
        mToken = token;
        mCode = code;
    }
}
