/*
 * Fills a chat row, inflated from the web form layout, with a message's form title and subtitle in
 * the shared style. A tap on the row goes to the adapter interactor.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.domain.chat.message.WebFormChatMessage
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler

/**
 * A web form sent in the chat: its title and subtitle; a tap goes to the item click listener's
 * onWebFormClick.
 */
internal class WebFormChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle,
) : ChatMessageViewHolder(interactor, activity.applicationContext, style,
    inflate(activity, parent, R.layout.ujet_view_chat_message_web_form)
) {

    /**
     * Runs on every bind. It looks up and styles the views and replaces the click listener each
     * time, so a recycled row shows and reports only the message bound last.
     */
    fun bindWebFormMessage(message: WebFormChatMessage) {
        val title = itemView.findViewById<TextView>(R.id.ujet_web_form_title)
        val subtitle = itemView.findViewById<TextView>(R.id.ujet_web_form_subtitle)
        UjetViewStyler.stylePrimaryText(style, title)
        UjetViewStyler.styleSecondaryText(style, subtitle)
        title.text = message.webForm.title
        subtitle.text = message.webForm.subtitle
        // A null or empty subtitle hides its line with GONE so it takes no space. The title line
        // is shown even when its text is empty.
        subtitle.visibility = if (message.webForm.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        itemView.setOnClickListener {
            // The position is read at tap time, not at bind time, so it follows moves made since
            // the bind. With no item click listener set, the tap does nothing.
            interactor.itemClickListener?.onWebFormClick(message, adapterPosition)
        }
    }
}
