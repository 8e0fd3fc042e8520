package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * The chat input bar: background, top border, message box and its icons.
 */
data class ChatInputBarStyle(
    var backgroundColor: String? = null,
    var topBorder: BorderStyle? = null,
    var inputField: InputFieldStyle? = null,
    var escalateIcon: IconStyle? = null,
    var chatActionsMenuIcon: IconStyle? = null,
    var sendButton: SendButtonStyle? = null
)
