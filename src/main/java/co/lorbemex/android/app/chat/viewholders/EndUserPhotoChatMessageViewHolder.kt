/*
 * Binds a photo sent by the end user. The contents container gets the end-user bubble styling and
 * a 55dp start margin, and the thumbnail is loaded into the photo view with a pixel corner radius
 * chosen from the bubble options. The timestamp, resend controls and an image accessibility role
 * follow. The layout is inflated with the application context, while the superclass receives the
 * activity.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.domain.chat.message.EndUserPhotoChatMessage
import co.lorbemex.android.commons.extensions.loadOrSetInvisible
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.domain.BorderStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.StyleUtil

internal class EndUserPhotoChatMessageViewHolder(
        interactor: ChatAdapterInteractor, parent: ViewGroup, activity: FragmentActivity,
        style: UjetStyle) : MediaChatMessageViewHolder(
        interactor, activity, style, BaseChatMessageViewHolder.inflate(activity.applicationContext, parent, R.layout.ujet_view_chat_message_photo)) {
    fun bindEndUserPhotoMessage(message: EndUserPhotoChatMessage, showAvatar: Boolean, showTimestamp: Boolean) {
        updateEndUserAvatar(itemView, showAvatar)

        val chatContentsContainer = itemView.findViewById<LinearLayout>(R.id.chat_contents_container)
        val bubblesStyle = configuration.stylesOptions?.chatStyles?.consumerMessageBubbles

        val marginStart = style.dpToPx(55f).toInt()
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMarginStart(marginStart)
        }
        val bgDrawable = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_end_user)
        val border: BorderStyle? = null
        StyleUtil.applyDefaultStyle(context, style, chatContentsContainer,
                bubblesStyle?.backgroundColor, bubblesStyle?.cornerRadius, bubblesStyle?.border,
                bgDrawable, style.chatEndUserMessageTopBubbleColor,
                layoutParams)

        val photoImageView = itemView.findViewById<ImageView>(R.id.photo_image_view)
        // Uses the configured corner radius, converted from dp, when it is above zero. A null,
        // zero or negative radius falls back to the ujet_chat_corner_radius dimension. For
        // example, cornerRadius 12 gives dpToPx(12f) cut to an Int, while null reads as 0f and
        // takes the dimension.
        val cornerRadiusValue = if ((bubblesStyle?.cornerRadius?.toFloat() ?: 0f) > 0f) {
            style.dpToPx(bubblesStyle?.cornerRadius?.toFloat() ?: 0f).toInt()
        } else itemView.resources.getDimensionPixelSize(
            co.lorbemex.android.ui.R.dimen.ujet_chat_corner_radius
        )
        // Passes the thumbnail file name, not the full media file, together with the pixel radius
        // chosen above.
        photoImageView.loadOrSetInvisible(message.mediaFile.thumbnailFilename, cornerRadiusValue)
        // This receives the raw configured radius, not the pixel value computed for the image
        // load.
        StyleUtil.updateBackgroundStyle(
                photoImageView, bubblesStyle?.backgroundColor, bubblesStyle?.cornerRadius,
                bubblesStyle?.border ?: border
        )
        updateTimestamp(itemView, message, showTimestamp)

        val sendFailedButton = itemView.findViewById<ImageButton>(R.id.btn_send_failed)
        val resendMessage = itemView.findViewById<TextView>(R.id.resend_message)
        bindResendButton(message, sendFailedButton, resendMessage)
        val contentDescription = context.getString(R.string.ujet_chat_mobile_user)
        val roleDescription = context.getString(R.string.ujet_chat_type_image)
        // No text view is given, so named arguments skip that parameter. The photo view itself
        // carries the image role and is marked clickable.
        AccessibilityUtil.addChatUserRole(contentDescription,
                photoImageView,
                timestamp = itemView.findViewById(R.id.timestamp),
                resend = itemView.findViewById(R.id.resend_message),
                imageType = roleDescription, isImage = true,
                isClickable = true, adapterPosition = adapterPosition)
    }
}
