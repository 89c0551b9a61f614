/*
 * Sends each analytics event, with its parameters, to Firebase Analytics, using the application
 * instance as the context for every call.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;

public class FirebaseAnalyticsUtils {

    public static void sendLogEvent(String event, Bundle params) {
        FirebaseAnalytics.getInstance(AppDelegate.getInstance()).logEvent(event, params);
    }
}
