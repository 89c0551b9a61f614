/*
 * Holds one service entry with its provider, tariff, debt, sum and payment flags. Gson fills the
 * fields marked @Expose from the JSON keys named in @SerializedName. Debt and sum are read through
 * getters that turn a null into 0. The Integer flag and group fields stay nullable. The account
 * number has no JSON mapping and is set through its setter.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.utils.StringUtils;

public class Tariff {

    public static final String ARG_GROUP_CODE = "ARG_GROUP_CODE";

    public static final String ARG_divisionOfServices = "ARG_divisionOfServices";

    @Expose
    @SerializedName("serviceCode")
    private String mServiceCode;

    @Expose
    @SerializedName("service")
    private String mService;

    @Expose
    @SerializedName("groupCode")
    private Integer groupCode;

    @Expose
    @SerializedName("groupType")
    private Integer groupType;

    @Expose
    @SerializedName("tariff")
    private String mTariff;

    @Expose
    @SerializedName("debt")
    private Double mDebt;

    /**
     * Starts at 0.0, so an object built without a sum reads as zero. setSum(null) can still store
     * null, which getSum turns into 0.
     */
    @Expose
    @SerializedName("sum")
    private Double mSum = 0.0;

    public String getServiceCode() {
        return mServiceCode;
    }

    public void setServiceCode(String serviceCode) {
        mServiceCode = serviceCode;
    }

    @Expose
    @SerializedName("serviceProvider")
    private String mServiceProvider;
    private String mAccountNumber;

    public String getServiceProvider() {
        return mServiceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        mServiceProvider = serviceProvider;
    }

    public String getService() {
        return mService;
    }

    public void setService(String service) {
        mService = service;
    }

    public String getTariff() {
        return mTariff;
    }

    public void setTariff(String tariff) {
        mTariff = tariff;
    }

    public Double getDebt() {
        Double debt = mDebt;
        // The conditional unboxes to double, so a non-null debt passes through and a null becomes
        // 0.0. The result is never null.
        return (debt == null)? 0: debt;
    }

    public void setDebt(Double debt) {
        mDebt = debt;
    }

    public String getDebtByFormat() {
        // Formats the null-safe value, so a missing debt is formatted as zero.
        return StringUtils.getDebtInPayment(getDebt());
    }

    public Double getSum() {
        Double sum = mSum;
        return (sum == null)? 0: sum;
    }

    public void setSum(Double sum) {
        this.mSum = sum;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    @Expose
    @SerializedName("paymentAllowed")
    private Integer paymentAllowed;

    /**
     * Stays null when no value was given and is not defaulted, so callers must check for null
     * before unboxing.
     */
    public Integer getPaymentAllowed() {
        return paymentAllowed;
    }

    public void setPaymentAllowed(Integer paymentAllowed) {
        this.paymentAllowed = paymentAllowed;
    }

    /**
     * Wraps the app-wide flag on each instance, so every tariff reports the same value.
     */
    public boolean newLkScheme() {
        return AppDelegate.newLkScheme();
    }

    @Expose
    @SerializedName("prepaymentAllowed")
    private Integer prepaymentAllowed;

    public Integer getPrepaymentAllowed() {
        return prepaymentAllowed;
    }

    public void setPrepaymentAllowed(Integer prepaymentAllowed) {
        this.prepaymentAllowed = prepaymentAllowed;
    }

    /**
     * Nullable like groupType, with no default applied.
     */
    public Integer getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(Integer groupCode) {
        this.groupCode = groupCode;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }
}
