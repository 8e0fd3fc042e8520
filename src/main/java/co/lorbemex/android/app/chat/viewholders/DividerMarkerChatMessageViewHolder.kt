/*
 * Holds a divider marker in the chat list. It only inflates its layout through
 * ChatMessageViewHolder and adds no binding logic or state of its own.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.Context
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.ui.style.UjetStyle

internal class DividerMarkerChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,

    activity: FragmentActivity,
    style: UjetStyle
) : ChatMessageViewHolder(
    interactor, activity, style, inflate(activity as Context, parent, R.layout.ujet_view_chat_divider_marker)
)
