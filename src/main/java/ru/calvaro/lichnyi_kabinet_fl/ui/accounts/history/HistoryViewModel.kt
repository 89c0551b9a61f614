package ru.calvaro.lichnyi_kabinet_fl.ui.accounts.history

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

/**
 * The history screens are not part of this program; the type exists for their bindings.
 */
class HistoryViewModel : BaseViewModel<BaseNavigator>()
