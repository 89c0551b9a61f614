package ru.calvaro.lichnyi_kabinet_fl.ui.login.registration

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

/**
 * Registration is not part of this program; the type exists for RegistrationBinding.
 */
class RegistrationViewModel : BaseViewModel<BaseNavigator>()
