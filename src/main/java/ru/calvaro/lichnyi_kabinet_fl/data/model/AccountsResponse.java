/*
 * Server reply with the account list plus the shared error and message fields; getAccounts is null
 * when "accounts" is absent.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountsResponse extends MessageResponse {

    @Expose
    @SerializedName("accounts")
    private List<PersonalAccount> mAccounts;

    public List<PersonalAccount> getAccounts() {
        return mAccounts;
    }
}
