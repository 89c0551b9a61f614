package ru.calvaro.lichnyi_kabinet_fl.utils.converter;

import java.util.Date;

/**
 * Stores dates as epoch milliseconds; null stays null.
 */
public class DateConverter {

    public static Date toDate(Long value) {
        return (value == null) ? null : new Date(value);
    }

    public static Long fromDate(Date date) {
        return (date == null) ? null : date.getTime();
    }
}
