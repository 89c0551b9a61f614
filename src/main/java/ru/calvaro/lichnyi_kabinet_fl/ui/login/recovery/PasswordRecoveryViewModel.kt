package ru.calvaro.lichnyi_kabinet_fl.ui.login.recovery

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

/**
 * Password recovery is not part of this program; the type exists for PasswordRecoveryBinding.
 */
class PasswordRecoveryViewModel : BaseViewModel<BaseNavigator>()
