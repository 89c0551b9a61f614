package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.create.confirm

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

/**
 * Login confirmation is not part of this program; the type exists for LoginConfirmBinding.
 */
class LoginConfirmViewModel : BaseViewModel<BaseNavigator>()
