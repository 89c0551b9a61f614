/*
 * Request body for the paper receipt setting, built only through the two factories, which fix the
 * flag.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * flag 1 refuses the paper receipt from date and sends it to email instead; flag 0 asks for it again.
 */
public class PaperReceiptRequest {

    @Expose
    @SerializedName("account")
    private final String mAccount;

    @Expose
    @SerializedName("flag")
    private final int mFlag;

    @Expose
    @SerializedName("email")
    private final String mEmail;

    @Expose
    @SerializedName("date")
    private final String mDate;

    private PaperReceiptRequest(String account, int flag, String email, String date) {
        mAccount = account;
        mFlag = flag;
        mEmail = email;
        mDate = date;
    }

    /**
     * Email and date stay null; with Gson's default settings null fields are left out of the JSON.
     */
    public static PaperReceiptRequest consent(String account) {
        return new PaperReceiptRequest(account, 0, null, null);
    }

    /**
     * The date is formatted as yyyy-MM-dd in the default time zone and must not be null.
     */
    public static PaperReceiptRequest rejection(String account, String email, Date date) {
        return new PaperReceiptRequest(account, 1, email,
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date));
    }
}
