/*
 * Binds a document message sent by the end user. It styles the document container as an end-user
 * bubble, with the same 55dp start margin and fallback drawable as the text holder, and binds the
 * resend controls. It then hands the file name, icon, click handling and timestamp to
 * setupDocumentViewCommonAttributes. Finally it labels the container for accessibility as a
 * clickable document.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.domain.chat.message.EndUserDocumentChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.domain.BorderStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

internal class EndUserDocumentChatMessageViewHolder(interactor: ChatAdapterInteractor, parent: ViewGroup,
                                           activity: FragmentActivity, style: UjetStyle) :
        DocumentChatMessageViewHolder(
                interactor, activity, style, BaseChatMessageViewHolder.inflate(activity, parent, R.layout.ujet_view_chat_message_end_user_document)) {
    fun bindEndUserDocumentMessage(message: EndUserDocumentChatMessage,
                                   showName: Boolean,
                                   showAvatar: Boolean,
                                   showTimestamp: Boolean) {
        updateEndUserAvatar(itemView, showAvatar)

        val documentContainer = itemView.findViewById<View>(R.id.document_container)
        val bubblesStyle = configuration.stylesOptions?.chatStyles?.consumerMessageBubbles
        val parentBackgroundColor = style.chatEndUserMessageTopBubbleColor
        val backgroundResource = R.drawable.ujet_chat_message_background_end_user

        val marginStart = style.dpToPx(55f).toInt()
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMarginStart(marginStart)
        }
        val bgDrawable = ContextCompat.getDrawable(context, backgroundResource)
        val border: BorderStyle? = null
        // After this default styling, updateBackgroundStyle below applies the configured color,
        // radius and border to the same container.
        StyleUtil.applyDefaultStyle(
                context, style, documentContainer, bubblesStyle?.backgroundColor,
                bubblesStyle?.cornerRadius, bubblesStyle?.border,
                bgDrawable, parentBackgroundColor, layoutParams
        )

        val cornerRadius = bubblesStyle?.cornerRadius
        val border1 = bubblesStyle?.border
        StyleUtil.updateBackgroundStyle(documentContainer, bubblesStyle?.backgroundColor, cornerRadius, border1 ?: border)

        val fileNameText = itemView.findViewById<TextView>(R.id.file_name)
        // setupDocumentViewCommonAttributes runs later and sets this view's text color to
        // style.remoteMessageTextColor and overrides its typeface, so those settings replace the
        // ones made here.
        UjetViewStyler.styleLocalChatText(style, fileNameText)

        val sendFailedButton = itemView.findViewById<ImageButton>(R.id.btn_send_failed)
        val resendMessage = itemView.findViewById<TextView>(R.id.resend_message)
        bindResendButton(message, sendFailedButton, resendMessage)

        // agentName is null for the user's own message, and no onClick is passed, so the download
        // icon gets the default no-op.
        setupDocumentViewCommonAttributes(itemView, message, null, showName, showAvatar, showTimestamp)
        val contentDescription = context.getString(R.string.ujet_chat_mobile_user)
        val roleDescription = context.getString(R.string.ujet_chat_type_document)
        // The label goes on the document container, not the whole row, with the document type
        // string and the clickable flag.
        AccessibilityUtil.addChatUserRole(contentDescription,
                documentContainer, fileNameText, itemView.findViewById(R.id.timestamp),
                itemView.findViewById(R.id.resend_message),
                documentType = roleDescription,
                isDocument = true,
                isClickable = true, adapterPosition = adapterPosition)
    }
}
