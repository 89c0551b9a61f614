package ru.calvaro.lichnyi_kabinet_fl.utils;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class TimeUtils {

    private static final String YANDEX_TIME_URL = "https://yandex.com/time/sync.json?geo=213";

    private static final OkHttpClient sClient = new OkHttpClient();

    public static Call createYandexTimeRequest() {
        return sClient.newCall(new Request.Builder().url(YANDEX_TIME_URL).build());
    }

    /**
     * The "time" field (milliseconds) of the time service's answer, or the device time when the
     * answer has none.
     */
    public static long getYandexTimeOrSystemTime(String json) {
        try {
            return new JSONObject(json).getLong("time");
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }
}
