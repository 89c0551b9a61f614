/*
 * Request body with the old and new password; fields are final and have no getters, so the object
 * is only built and serialized.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordRequest {

    @Expose
    @SerializedName("oldPassword")
    private final String mOldPassword;

    @Expose
    @SerializedName("newPassword")
    private final String mNewPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        mOldPassword = oldPassword;
        mNewPassword = newPassword;
    }
}
