/*
 * Navigator type for settings screens, adding nothing to BaseNavigator.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.settings

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator

interface SettingsNavigator : BaseNavigator
