/*
 * Tracks scrolling of the message list to flag when an escalation check is due. Scrolling down
 * clears the flag. Reaching the top while not moving down sets it and clears any pending end-chat
 * request.
 */
package co.lorbemex.android.app.chat

import androidx.recyclerview.widget.RecyclerView

class ChatFragmentScrollListener(private val fragment: ChatFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy > 0) { // scrolling down
            fragment.pendingEscalationCheck = false
            return
        } else if (!recyclerView.canScrollVertically(-1)) { // at top
            fragment.pendingEscalationCheck = true
            if (fragment.endChatRequested) {
                fragment.endChatRequested = false
            }
        }
    }
}
