package co.lorbemex.android.app.chat

import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager

import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.VirtualAgentSettings
import co.lorbemex.android.smartaction.ui.cobrowse.CoBrowseUI

/**
 * Callbacks from chat logic to the hosting chat UI. They report errors, agent and chat state
 * changes and message updates, and expose the views and fragment manager the logic needs.
 */
interface ChatListener {

    /**
     * Called when error occurs
     *
     * @param errorResId error message resource id
     */
    fun showErrorResId(@StringRes errorResId: Int)

    /**
     * Called when error occurs
     *
     * @param code error code
     * @param message error message
     */
    fun showErrorMessage(code: Int, message: String?)

    /**
     * Called when transfer state changes
     *
     * @param state transfer state [TransferState]
     */
    fun onTransferStateChanged(state: TransferState)

    /**
     * Called when a chat is selected
     *
     * @param chat Chat
     */
    fun onChatSelected(chat: Chat)

    /**
     * Called when [Agent] is assigned to a [Chat]
     */
    fun onChatAgentAssigned(chat: Chat, agent: Agent?)

    /**
     * Called on Virtual Agent started
     */
    fun onVirtualAgentStarted(virtualAgentSettings: VirtualAgentSettings?, chat: Chat)

    /**
     * Called on message sent
     */
    fun onMessageSent(text: String)

    /**
     * Set [ChatFragment] input enabled state
     *
     * @param enabled enable or disable input
     * @param isFAQUpdate true if request set input enable is FAQ article update
     */
    fun setInputEnabled(enabled: Boolean, isFAQUpdate: Boolean)

    /**
     * Add [ChatMessage]s into the message list
     *
     * @param messages list of messages
     */
    fun addMessages(vararg messages: ChatMessage)

    fun hideKeyboard()

    fun onSessionStarted() {}

    fun onVideoCallStarted()

    /**
     * Display the progress UI
     */
    fun showWaitingScreen()

    /**
     * Hide the progress UI
     */
    fun hideWaitingScreen()

    /**
     * Set [ChatFragment] loading state
     *
     * @param loading if loading or not
     */
    fun setLoading(loading: Boolean)

    /**
     * Called when the chat reconnects
     */
    fun onReconnect() {}

    /**
     * Handle retry
     */
    fun onRetry()

    /**
     * Called when [Agent] joins a [Chat]
     */
    fun onChatAgentJoined(chat: Chat, agent: Agent)

    /**
     * Called when [Agent] removed a [Chat]
     */
    fun onChatAgentRemoved(chat: Chat, agent: Agent?)

    /**
     * Called when [Agent] changes a [Chat]
     */
    fun onChatAgentChanged(chat: Chat, agent: Agent?)

    /**
     * Called when the chat is transferred
     */
    fun onChatTransferred(chat: Chat)

    /**
     * Called when the chat is closed
     */
    fun onChatClosed(chat: Chat)

    /**
     * Called when the chat ends
     */
    fun onChatEnded()

    fun openUrl(url: String)

    fun onUrlClicked(url: String)

    val fragmentManager: FragmentManager

    val chatContainerView: View

    /**
     * Null when no co-browse UI is available, so callers must check it before use.
     */
    val coBrowseUI: CoBrowseUI?

    fun onRefresh()

    /**
     * Notifies the UI that an attachment was chosen.
     */
    fun onAttachmentPicked()

    fun onScrollToBottom()

    fun showNoNetwork()

    fun restoreInputText()

    // The service's calls. Those with a counterpart above hand on to it; the others are UI
    // updates that the presenter does not follow, so by default they do nothing.
    fun onNetworkDisconnected() = showNoNetwork()

    fun onNetworkReconnected() = onReconnect()

    fun showAssignedChat(chat: Chat, agent: Agent?) = onChatAgentAssigned(chat, agent)

    fun showTransferredChat(chat: Chat, agent: Agent) = onChatTransferred(chat)

    fun showPendingChat(chat: Chat) = onChatSelected(chat)

    fun showQueuedChat(chat: Chat, agent: Agent?) = onChatSelected(chat)

    fun showEndedChat(chat: Chat, agent: Agent?) = onChatAgentAssigned(chat, agent)

    fun close() = onChatEnded()

    fun showError(message: String) = showErrorMessage(0, message)

    fun showConnectionError(message: String) = showErrorMessage(0, message)

    fun showNotSupportedError(message: String) = showErrorMessage(0, message)

    fun onChatFailed(errorCode: Int, errorMessage: String?) = showErrorMessage(errorCode, errorMessage)

    fun onVirtualAgentSettingsUpdated(settings: VirtualAgentSettings?, chat: Chat) = onVirtualAgentStarted(settings, chat)

    fun onChatMessagesUpdated(vararg messages: ChatMessage) = addMessages(*messages)

    fun onTransportConnected() = onSessionStarted()

    fun showChatInput() = setInputEnabled(true, false)

    fun onChatNotFound() {}

    fun updateButtonsVisibility(visible: Boolean, enabled: Boolean) {}

    fun onPostSessionTransferInProgress() {}

    fun showPostSessionTransferMessage() {}

    fun onCountChanged(count: Int) {}

    fun showTypingIndicator() {}

    fun hideTypingIndicator() {}

    fun updateConnectionState(connected: Boolean) {}

    fun showDisconnectedState(chat: Chat) {}

    fun showConnectedState(chat: Chat) {}

    fun onSmartActionFinished() {}
}
