/*
 * UI callbacks through which view models show progress and errors.
 */
package ru.calvaro.lichnyi_kabinet_fl.common;

public interface BaseNavigator {

    void showLoading();

    void hideLoading();

    void showError(String message);
}
