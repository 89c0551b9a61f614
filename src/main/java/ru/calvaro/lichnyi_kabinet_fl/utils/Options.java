/*
 * Wraps one private SharedPreferences file opened from the application instance and gives typed
 * reads, each with its own default for a missing key. Writes go through apply, so they reach disk
 * asynchronously. removeCurrentSession chains the server call, the local removal of the
 * authorization key and the caller's callback.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.data.model.RemoveSessionRequest;

/**
 * App settings in the LK_FL_PREF_NAME file, the same file the settings screen's switches use.
 */
public class Options {

    private static final String PREF_NAME = "LK_FL_PREF_NAME";

    private static final String AUTHORIZATION = "authorization";
    private static final String NEW_LK = "newLk";
    private static final String APP_VERSION = "appVersion";
    private static final String PIN = "pin";
    private static final String TEST_LK_HOST = "testLkHost";
    private static final String TEST_LK_PORT = "testLkPort";
    private static final String TEST_LK_USE_SSL = "testLkUseSsl";

    /**
     * Opened once per Options instance; every getter and setter below reads or writes this same
     * file.
     */
    private final SharedPreferences mSharedPreferences;

    public Options() {
        mSharedPreferences = AppDelegate.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    /**
     * Writes an int under any key the caller names, outside the fixed keys above.
     */
    public void put(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public boolean getNewLk() {
        return mSharedPreferences.getBoolean(NEW_LK, false);
    }

    public void setNewLk(boolean newLk) {
        mSharedPreferences.edit().putBoolean(NEW_LK, newLk).apply();
    }

    public int getAppVersion() {
        return mSharedPreferences.getInt(APP_VERSION, 0);
    }

    public void setAppVersion(int appVersion) {
        mSharedPreferences.edit().putInt(APP_VERSION, appVersion).apply();
    }

    /**
     * Gives an empty string, not null, when no session is stored, including after
     * removeCurrentSession has run.
     */
    public String getAuthorization() {
        return mSharedPreferences.getString(AUTHORIZATION, "");
    }

    public String getPin() {
        return mSharedPreferences.getString(PIN, "");
    }

    /**
     * Unlike the other string getters, this gives null when no host is stored.
     */
    public String getTestLkHost() {
        return mSharedPreferences.getString(TEST_LK_HOST, null);
    }

    public int getTestLkPortNumber() {
        return mSharedPreferences.getInt(TEST_LK_PORT, 0);
    }

    public boolean getTestLkUseSsl() {
        return mSharedPreferences.getBoolean(TEST_LK_USE_SSL, true);
    }

    /**
     * Ends the current session on the server. Whether that succeeds or fails, the session is then
     * forgotten locally and onDone runs on the main thread.
     */
    public void removeCurrentSession(Runnable onDone) {
        // The token is read here, while the request is built, so clearing it later in doFinally
        // cannot change what is sent. The returned subscription is not kept, so the call cannot be
        // cancelled from here.
        ApiUtils.getApi().removeSession(new RemoveSessionRequest(getAuthorization()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // The key is removed before onDone runs, so the callback already sees an empty
                    // authorization.
                    mSharedPreferences.edit().remove(AUTHORIZATION).apply();
                    onDone.run();
                })
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }
}
