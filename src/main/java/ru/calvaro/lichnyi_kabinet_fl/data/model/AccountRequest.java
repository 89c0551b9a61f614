/*
 * JSON body carrying only the account number, serialized by Gson under the key "account".
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountRequest {

    @Expose
    @SerializedName("account")
    private final String mAccount;

    public AccountRequest(String account) {
        mAccount = account;
    }
}
