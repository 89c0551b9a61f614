/*
 * Email and phone pair with the MessageResponse fields, readable and writable, so one instance can
 * be filled from a reply or edited and sent back.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The contacts from GetContacts, and the body of ChangeEmail / ChangePhone.
 */
public class UserData extends MessageResponse {

    @Expose
    @SerializedName("email")
    private String mEmail;

    @Expose
    @SerializedName("phone")
    private String mPhone;

    public String getEmail() {
        return mEmail;
    }

    /**
     * Setters only store the value; no format check is made.
     */
    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
