/*
 * Payment order body for one account and group, carrying a pay type and either a sum or tariff
 * lines.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pays either a total sum for the group (tariffs null) or the sums typed per tariff.
 */
public class PayOrderRequest {

    @Expose
    @SerializedName("account")
    private final String mAccount;

    @Expose
    @SerializedName("groupCode")
    private final int mGroupCode;

    /**
     * Boxed Double so the sum can be null for a per-tariff payment; the constructor does not check
     * that only one of sum and tariffs is set.
     */
    @Expose
    @SerializedName("sum")
    private final Double mSum;

    @Expose
    @SerializedName("payType")
    private final int mPayType;

    @Expose
    @SerializedName("tariffs")
    private final List<Tariff> mTariffs;

    public PayOrderRequest(String account, int groupCode, Double sum, int payType, List<Tariff> tariffs) {
        mAccount = account;
        mGroupCode = groupCode;
        mSum = sum;
        mPayType = payType;
        mTariffs = tariffs;
    }
}
