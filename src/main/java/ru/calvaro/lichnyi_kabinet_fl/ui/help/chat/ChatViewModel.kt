package ru.calvaro.lichnyi_kabinet_fl.ui.help.chat

import ru.calvaro.lichnyi_kabinet_fl.common.BaseNavigator
import ru.calvaro.lichnyi_kabinet_fl.common.BaseViewModel

/**
 * The chat screen is not part of this program; the type exists for ChatBinding.
 */
class ChatViewModel : BaseViewModel<BaseNavigator>()
