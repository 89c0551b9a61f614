/*
 * Reply with the latest app version number, sent as a string and parsed anew on each
 * getVersionCode call.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApkVersionResponse extends MessageResponse {

    @Expose
    @SerializedName("versionCode")
    private String mVersionCode;

    /**
     * Throws NumberFormatException when the server sent no number.
     */
    public int getVersionCode() {
        return Integer.parseInt(mVersionCode);
    }
}
