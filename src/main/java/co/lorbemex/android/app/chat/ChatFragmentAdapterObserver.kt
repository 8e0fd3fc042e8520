/*
 * Reacts to every change in the chat adapter's data. It refreshes the quick reply buttons, may
 * scroll to the newest item and may refresh the options menu. It also schedules a one-shot
 * pre-draw check for a pending attachment update. The fragment's suppressScroll and
 * suppressAutoScroll flags block only the scroll for the current notification.
 */
package co.lorbemex.android.app.chat

import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

class ChatFragmentAdapterObserver(private val fragment: ChatFragment) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        fragment.updateQuickReplyButtons()
        // Scrolling needs an active fragment, no pending end-chat request and neither suppression
        // flag set; a null chatService also skips it, because null is not false.
        if (!fragment.paused &&
            !fragment.endChatRequested &&
            !fragment.suppressScroll &&
            !fragment.suppressAutoScroll
        ) { // Scroll to bottom on new event
            if (fragment.chatService?.autoScrollDisabled == false) {
                fragment.messageRecyclerView?.smoothScrollToPosition(fragment.chatAdapter?.itemCount ?: 0)
            }
        }

        // Cleared after the check, so each suppression covers exactly one onChanged call.
        fragment.suppressScroll = false
        fragment.suppressAutoScroll = false

        if (fragment.configuration.hideDownloadChatTranscript != DownloadChatTranscriptVisibilityOption.HIDE_ALL.ordinal) {
            if (!fragment.menuItemsVisible) {
                val service = fragment.chatService
                // The menu is invalidated with true only when both an end-user and an agent
                // message exist.
                fragment.invalidateOptionsMenu(
                    service?.hasEndUserMessage == true &&
                        service.hasAgentMessage
                )
            }
        }

        // The listener removes itself on its first pre-draw, so the attachment update runs at most
        // once per change, after the new layout; returning true lets that frame draw.
        fragment.messageRecyclerView?.viewTreeObserver?.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    fragment.messageRecyclerView?.viewTreeObserver?.removeOnPreDrawListener(this)
                    if (fragment.pendingDownloadAttachmentUpdate) {
                        fragment.lifecycleScope.launch { fragment.updateDownloadAttachmentView() }
                        fragment.pendingDownloadAttachmentUpdate = false
                    }
                    return true
                }
            })
    }
}
