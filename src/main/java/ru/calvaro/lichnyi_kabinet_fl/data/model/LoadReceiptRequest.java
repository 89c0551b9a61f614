/*
 * Request body for a receipt: the account plus a period stamped at construction.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Asks for the receipt of the current month ("yyyy-MM").
 */
public class LoadReceiptRequest {

    @Expose
    @SerializedName("account")
    private final String mAccount;

    @Expose
    @SerializedName("period")
    private final String mPeriod;

    public LoadReceiptRequest(String account) {
        mAccount = account;
        // Device default time zone; Locale.ROOT keeps ASCII digits. The month is fixed here, not
        // when the request is sent.
        mPeriod = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
    }

    public String getPeriod() {
        return mPeriod;
    }
}
