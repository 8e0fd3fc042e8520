/*
 * Connects the chat input bar to the fragment and its presenter, forwarding sends, drafts, input
 * changes and quick replies. It also stores two settings on the chat service. Most callbacks
 * return silently when the presenter is gone. The properties fall back to false or 0 when there is
 * no chat service.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import co.lorbemex.android.ui.widgets.ChatInputBarLayout

class ChatFragmentInputBarListener(
    private val fragment: ChatFragment,
    private val layout: ChatInputBarLayout
) : ChatInputBarLayout.ChatInputBarListener {
    override val isChatPreviewAvailable: Boolean?
        get() = fragment.chatPresenterRef?.isChatPreviewEnabled

    override fun onChatActionsMenuIconClicked() {
        val chatActionsMenuView = fragment.chatActionsMenuView ?: return
        // Shows the actions menu in the fragment's shared bottom sheet container; nothing happens
        // if that menu view does not exist.
        BottomSheetUtil.show(layout.context, fragment.bottomSheetContainer, chatActionsMenuView, fragment.bottomSheetListener)
    }

    override fun onChatMessageSend(text: String) {
        val presenter = fragment.chatPresenterRef ?: return
        presenter.chatServiceInteractor.isMessageSendable(text)
    }

    override fun onQuickReplyClicked(
        quickReplies: VirtualAgentQuickReplyButtonsChatMessage,
        button: QuickReplyButton
    ) {
        // Reset the bottom padding of the message list
        if (fragment.messageRecyclerView?.paddingBottom != 0) {
            fragment.messageRecyclerView?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    0
                )
            }
        }
        // The padding is reset before the click is forwarded, so the list has no bottom inset when
        // the fragment handles the reply.
        fragment.onQuickReplyClick(quickReplies, button)
    }

    override fun onSendChatMessagePreview(text: String) {
        val presenter = fragment.chatPresenterRef ?: return
        presenter.chatServiceInteractor.setDraftMessage(text)
    }

    override fun onSetChatInput(text: String) {
        val presenter = fragment.chatPresenterRef ?: return
        presenter.chatServiceInteractor.setCustomerName(text)
        // Empty input cancels any pending typing-stopped task and ends the chat through the
        // interactor.
        if (text.isEmpty()) {
            presenter.typingStoppedTask?.cancel()
            presenter.chatServiceInteractor.endChat()
        } else {
            presenter.chatServiceInteractor.clearHistory()
            // Each non-empty change replaces the previous task with one due 5000 ms later; typing
            // at 0 s and again at 3 s moves its run time to 8 s.
            presenter.typingStoppedTask?.cancel()
            val typingStoppedTask = TypingStoppedTask(presenter)
            presenter.typingStoppedTask = typingStoppedTask
            presenter.sessionTimer.schedule(typingStoppedTask, 5000L)
        }
    }

    override fun showEscalateConfirmation() {
        fragment.showEscalationDialog()
    }

    override var actionIconAlignment: Boolean
        get() = fragment.chatService?.actionIconAlignment ?: false
        set(isEnabled) {
            fragment.chatService?.actionIconAlignment = isEnabled
        }

    /**
     * Backed by the service's pendingCounter, reading 0 when there is no service.
     */
    override var textCountPerLine: Int
        get() = fragment.chatService?.pendingCounter ?: 0
        set(count) {
            fragment.chatService?.pendingCounter = count
        }
}
