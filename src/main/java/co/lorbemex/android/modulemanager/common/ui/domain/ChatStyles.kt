/*
 * Gathers optional style settings for each part of a chat screen, from back button and header to
 * message bubbles, cards and post-session view, into one data class whose fields all default to
 * null.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

data class ChatStyles(
    var backButton: BackButtonStyle? = null,
    var header: ChatHeaderStyle? = null,
    var endChatButton: EndButtonStyle? = null,
    var systemMessages: SystemMessageStyle? = null,
    var timeStamps: TimeStampStyle? = null,
    var agentMessageBubbles: AgentMessageStyle? = null,
    var consumerMessageBubbles: ConsumerMessageStyle? = null,
    var userInputBar: ChatInputBarStyle? = null,
    var chatActionsMenuStyle: ChatActionsMenuStyle? = null,
    var contentCard: ContentCardStyle? = null,
    var formCard: FormCardStyle? = null,
    var postSession: PostSessionStyle? = null
)
