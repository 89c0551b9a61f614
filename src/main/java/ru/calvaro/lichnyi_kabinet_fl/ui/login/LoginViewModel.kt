/*
 * View model with no members, bound as LoginActivity's vm.
 */
package ru.calvaro.lichnyi_kabinet_fl.ui.login

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

class LoginViewModel : BaseViewModel<BaseNavigator>()
