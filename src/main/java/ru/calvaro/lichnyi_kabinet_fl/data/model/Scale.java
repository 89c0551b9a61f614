/*
 * Mutable holder for one metering scale of a device: identity, naming, units, service, readings,
 * calibration date, error state and owning account. Every field is reached only through a plain
 * getter and setter pair with no validation or derived logic, so each value is exactly what the
 * last setter call stored.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import java.util.Date;

import ru.calvaro.lichnyi_kabinet_fl.data.enums.ScaleType;

/**
 * Room entity (table Scale). scaleType holds the service code; deviceScaleType is derived from it.
 */
public class Scale {

    private String mGuid;
    private String mDeviceNumber;
    private String mScaleName;
    private String mUnits;
    private String mService;
    /**
     * Plain string; setScaleType does not refresh mDeviceScaleType, so code that changes one must
     * set the other too to keep them in step.
     */
    private String mScaleType;
    private String mDeviceType;
    /**
     * Boxed numeric fields such as this one start as null until set; unboxing a getter's result
     * into a primitive throws NullPointerException when nothing was stored.
     */
    private Double mLastCounterValue;
    private Double mCounterValue;
    /**
     * Held as a Date, while the calibration date below is kept as an unparsed string.
     */
    private Date mDateLastCounterValue;
    private Double mCounterDigits;
    private String mDateCalibration;
    private String mErrorMessage;
    /**
     * Error code boxed as Integer, so null means no code was stored, which is not the same as 0.
     */
    private Integer mError;
    private String mAccountNumber;
    /**
     * Enum form of the scale type, stored independently of mScaleType.
     */
    private ScaleType mDeviceScaleType;
    private Double mCountValue;
    /**
     * Primitive, so it starts false rather than null.
     */
    private boolean mOverZero;

    public String getGuid() {
        return mGuid;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getDeviceNumber() {
        return mDeviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        mDeviceNumber = deviceNumber;
    }

    public String getScaleName() {
        return mScaleName;
    }

    public void setScaleName(String scaleName) {
        mScaleName = scaleName;
    }

    public String getUnits() {
        return mUnits;
    }

    public void setUnits(String units) {
        mUnits = units;
    }

    public String getService() {
        return mService;
    }

    public void setService(String service) {
        mService = service;
    }

    public String getScaleType() {
        return mScaleType;
    }

    public void setScaleType(String scaleType) {
        mScaleType = scaleType;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public Double getLastCounterValue() {
        return mLastCounterValue;
    }

    public void setLastCounterValue(Double lastCounterValue) {
        mLastCounterValue = lastCounterValue;
    }

    public Double getCounterValue() {
        return mCounterValue;
    }

    public void setCounterValue(Double counterValue) {
        mCounterValue = counterValue;
    }

    public Date getDateLastCounterValue() {
        return mDateLastCounterValue;
    }

    public void setDateLastCounterValue(Date dateLastCounterValue) {
        mDateLastCounterValue = dateLastCounterValue;
    }

    public Double getCounterDigits() {
        return mCounterDigits;
    }

    public void setCounterDigits(Double counterDigits) {
        mCounterDigits = counterDigits;
    }

    public String getDateCalibration() {
        return mDateCalibration;
    }

    public void setDateCalibration(String dateCalibration) {
        mDateCalibration = dateCalibration;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public Integer getError() {
        return mError;
    }

    public void setError(Integer error) {
        mError = error;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    /**
     * Returns whatever setDeviceScaleType stored, or null if it was never called; nothing here
     * computes it from getScaleType.
     */
    public ScaleType getDeviceScaleType() {
        return mDeviceScaleType;
    }

    public void setDeviceScaleType(ScaleType deviceScaleType) {
        mDeviceScaleType = deviceScaleType;
    }

    public Double getCountValue() {
        return mCountValue;
    }

    public void setCountValue(Double countValue) {
        mCountValue = countValue;
    }

    public boolean getOverZero() {
        return mOverZero;
    }

    public void setOverZero(boolean overZero) {
        mOverZero = overZero;
    }
}
