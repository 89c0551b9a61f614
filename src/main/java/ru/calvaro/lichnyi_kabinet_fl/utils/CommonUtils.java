/*
 * Shared helpers. The change-user dialog leaves ending the session and returning to the first
 * screen to AppDelegate, and isEmptyField is a blank-text check.
 */
package ru.calvaro.lichnyi_kabinet_fl.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate;
import ru.calvaro.lichnyi_kabinet_fl.R;

public class CommonUtils {

    /**
     * Asks whether to change the user. Yes ends the current session and restarts the app from its
     * launcher screen.
     */
    public static void createChangeUserDialog(Context context) {
        new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle("Сменить пользователя?")
                .setMessage("Текущий сеанс будет завершён, и потребуется войти снова.")
                .setPositiveButton("Да", (dialog, which) ->
                        AppDelegate.getInstance().getOptions().removeCurrentSession(
                                () -> AppDelegate.getInstance().segueToController()))
                .setNegativeButton("Нет", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * True for null, "" and text of only spaces, such as "  "; " a " is not empty.
     */
    public static boolean isEmptyField(String value) {
        return value == null || value.trim().isEmpty();
    }
}
