package ru.calvaro.lichnyi_kabinet_fl.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static final Locale LOCALE_RU = new Locale("ru", "RU");

    public static final DateFormat OUT_FORMAT_DATE = new SimpleDateFormat("dd.MM.yyyy", LOCALE_RU);

    /**
     * The first day of the date's month, e.g. 01.05.2025 for any day in May 2025.
     */
    public static final DateFormat BEGIN_MONTH_FORMAT_DATE = new SimpleDateFormat("'01'.MM.yyyy", LOCALE_RU);

    /**
     * A debt as shown in a payment row, e.g. "1 234,50 ₽". An overpayment keeps its minus sign.
     */
    public static String getDebtInPayment(Double debt) {
        return String.format(LOCALE_RU, "%,.2f ₽", debt);
    }

    /**
     * A sum for the payment field: a dot and two decimals, as the field's filter and toDouble
     * accept, e.g. "1234.50"; empty when there is nothing to pay.
     */
    public static String getPaymentDebt(Double debt) {
        if (debt == null || debt <= 0)
            return "";
        return String.format(Locale.US, "%.2f", debt);
    }

    /**
     * Null for an account that is not closed.
     */
    public static String getCloseDate(Date closeDate) {
        if (closeDate == null)
            return null;
        return "Закрыт с " + OUT_FORMAT_DATE.format(closeDate);
    }
}
