/*
 * Compares the typed PIN with the PIN in the app options by exact string equality, with no
 * trimming.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings.check_pin

import ru.calvaro.lichnyi_kabinet_fl.AppDelegate
import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

class CheckPinCodeViewModel : BaseViewModel<BaseNavigator>() {

    fun checkPin(pin: String) = pin == AppDelegate.getInstance().options.pin
}
