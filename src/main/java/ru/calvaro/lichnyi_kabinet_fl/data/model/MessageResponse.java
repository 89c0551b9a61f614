/*
 * Base of the other replies: error code and message; a missing "error" reads as 0, a missing
 * "message" as null.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponse {

    @Expose
    @SerializedName("error")
    private int mError;

    @Expose
    @SerializedName("message")
    private String mMessage;

    public int getError() {
        return mError;
    }

    public String getMessage() {
        return mMessage;
    }
}
