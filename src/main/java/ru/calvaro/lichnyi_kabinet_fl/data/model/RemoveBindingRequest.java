/*
 * Immutable request body naming an account and the binding to detach from it; Gson writes both
 * fields under their serialized names.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoveBindingRequest {

    @Expose
    @SerializedName("account")
    private final String mAccount;

    @Expose
    @SerializedName("bindingId")
    private final String mBindingId;

    public RemoveBindingRequest(String account, String bindingId) {
        mAccount = account;
        mBindingId = bindingId;
    }
}
