package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * The chat header: its text (markdown), font, whether the agent icon shows, and the divider below.
 */
data class ChatHeaderStyle(
    var textContent: String? = null,
    var font: FontStyle? = null,
    var agentIconVisible: Boolean? = null,
    var divider: DividerStyle? = null,
    var messageTrayVisible: Boolean? = null
)
