/*
 * Virtual agent document message row that inherits all binding from DocumentChatMessageViewHolder
 * and only supplies its own layout, inflated into the parent when the holder is constructed.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.ui.style.UjetStyle

internal class VirtualAgentDocumentChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : DocumentChatMessageViewHolder(interactor, activity, style, inflate(activity, parent, R.layout.ujet_view_chat_message_virtual_agent_document))
