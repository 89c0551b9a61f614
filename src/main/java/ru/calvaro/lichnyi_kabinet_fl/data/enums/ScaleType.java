package ru.calvaro.lichnyi_kabinet_fl.data.enums;

/**
 * The kind of metered service of a scale. The number is what the Scale table stores.
 */
public enum ScaleType {
    other(0),
    electricity(1),
    coldWater(2),
    hotWater(3),
    heating(4),
    gas(5);

    private final int rawValue;

    ScaleType(int rawValue) {
        this.rawValue = rawValue;
    }

    public static Integer getScaleTypeInt(ScaleType type) {
        return (type == null) ? null : type.rawValue;
    }

    public static ScaleType getScaleType(Integer value) {
        if (value == null)
            return null;
        for (ScaleType type : values()) {
            if (type.rawValue == value)
                return type;
        }
        return null;
    }

    /**
     * The service code's number is the type's number ("1" electricity … "5" gas); any other code
     * is other, a null code gives null. The account does not change the mapping.
     */
    public static ScaleType fromServiceCode(String serviceCode, String accountNumber) {
        if (serviceCode == null)
            return null;
        for (ScaleType type : values()) {
            if (serviceCode.trim().equals(String.valueOf(type.rawValue)))
                return type;
        }
        return other;
    }
}
