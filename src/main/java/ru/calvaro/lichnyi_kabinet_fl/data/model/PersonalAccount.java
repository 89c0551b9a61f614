/*
 * Mutable account record shared by JSON parsing and local storage; @Expose fields come from the
 * server, the rest are filled locally through setters. getRegionType turns the stored region code
 * into a Region, and toString chooses the number shown to the user.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Room entity (table PersonalAccount) and the item of ListAccount. tariffPayment is kept locally
 * only; the server never sends it.
 */
public class PersonalAccount {

    /**
     * The account number as the server sends it, and the fallback toString shows.
     */
    @Expose
    @SerializedName("number")
    private String mNumber;

    /**
     * Display form of the number; toString prefers it when non-empty.
     */
    @Expose
    @SerializedName("numberForShow")
    private String mNumberForShow;

    private String mTricAccountNumber;

    /**
     * The Region.getCode() of the account's region.
     */
    @Expose
    @SerializedName("region")
    private String mRegion;

    @Expose
    @SerializedName("address")
    private String mAddress;

    @Expose
    @SerializedName("fio")
    private String mFio;

    /**
     * JSON "debt"; a Double, so null when the server sends no debt rather than 0.
     */
    @Expose
    @SerializedName("debt")
    private Double mIndebtedness;

    private Integer mBuildingType;

    /**
     * Boxed, so it can be null, unlike a boolean; callers unboxing it must check first.
     */
    private Boolean mTariffPayment;

    private Integer mAutoPaymentDay;

    private String mAutoPaymentGroupTypes;

    private String mPin;

    @Expose
    @SerializedName("debtDate")
    private Date mDebtDate;

    @Expose
    @SerializedName("closeDate")
    private Date mCloseDate;

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public String getNumberForShow() {
        return mNumberForShow;
    }

    public void setNumberForShow(String numberForShow) {
        mNumberForShow = numberForShow;
    }

    public String getTricAccountNumber() {
        return mTricAccountNumber;
    }

    public void setTricAccountNumber(String tricAccountNumber) {
        mTricAccountNumber = tricAccountNumber;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    /**
     * Null when no region is stored or the code is unknown; for a shared code the first declared
     * region wins (che, yan).
     */
    public Region getRegionType() {
        // A null code gives null without touching Region.
        if (mRegion == null)
            return null;
        // Scans Region.values() in declaration order and returns the first whose getCode equals
        // the stored code; the comparison is exact, so a code with extra spaces matches nothing.
        for (Region region : Region.values()) {
            if (mRegion.equals(region.getCode()))
                return region;
        }
        return null;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getFio() {
        return mFio;
    }

    public void setFio(String fio) {
        mFio = fio;
    }

    public Double getIndebtedness() {
        return mIndebtedness;
    }

    public void setIndebtedness(Double indebtedness) {
        mIndebtedness = indebtedness;
    }

    public Integer getBuildingType() {
        return mBuildingType;
    }

    public void setBuildingType(Integer buildingType) {
        mBuildingType = buildingType;
    }

    public Boolean getTariffPayment() {
        return mTariffPayment;
    }

    public void setTariffPayment(Boolean tariffPayment) {
        mTariffPayment = tariffPayment;
    }

    public Integer getAutoPaymentDay() {
        return mAutoPaymentDay;
    }

    public void setAutoPaymentDay(Integer autoPaymentDay) {
        mAutoPaymentDay = autoPaymentDay;
    }

    public String getAutoPaymentGroupTypes() {
        return mAutoPaymentGroupTypes;
    }

    public void setAutoPaymentGroupTypes(String autoPaymentGroupTypes) {
        mAutoPaymentGroupTypes = autoPaymentGroupTypes;
    }

    public String getPin() {
        return mPin;
    }

    public void setPin(String pin) {
        mPin = pin;
    }

    public Date getDebtDate() {
        return mDebtDate;
    }

    public void setDebtDate(Date debtDate) {
        mDebtDate = debtDate;
    }

    public Date getCloseDate() {
        return mCloseDate;
    }

    public void setCloseDate(Date closeDate) {
        mCloseDate = closeDate;
    }

    /**
     * The number the user reads: numberForShow when there is one, else number.
     */
    @Override
    public String toString() {
        // An empty numberForShow counts as missing: "" with number "123" gives "123", and with
        // both null the result is null.
        return (mNumberForShow != null && !mNumberForShow.isEmpty()) ? mNumberForShow : mNumber;
    }
}
