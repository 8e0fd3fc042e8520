/*
 * Binds an end-user video message into a chat row inflated once in the constructor. It styles the
 * bubble container from the configured consumer bubble options, falling back to a default drawable
 * and colour. It then loads the thumbnail with a corner radius taken from the config or from a
 * default dimension, and fills in the timestamp, resend controls and accessibility labels. The
 * configuration, context, style and the avatar, timestamp and resend helpers all come from the
 * parent holder classes. Each bind reapplies all styling, so a reused row takes its look only from
 * the current call.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.commons.domain.chat.message.VideoChatMessage
import co.lorbemex.android.commons.extensions.loadOrSetInvisible
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.StyleUtil

internal class EndUserVideoChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : MediaChatMessageViewHolder(
    interactor,
    activity,
    style,
    inflate(activity, parent, R.layout.ujet_view_chat_message_video)
) {

    fun bindVideoChatMessage(message: VideoChatMessage, showAvatar: Boolean, showTimestamp: Boolean) {
        updateEndUserAvatar(itemView, showAvatar)

        val contentContainer = itemView
            .findViewById<LinearLayout>(R.id.chat_contents_container)

        // When stylesOptions or chatStyles is null, every bubble value below is null and the
        // StyleUtil calls get only their fallbacks.
        val chatStyles = configuration.stylesOptions?.chatStyles
        val messageBubbles = chatStyles?.consumerMessageBubbles

        val bgDrawable = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_end_user)
        // The 55 dp start margin indents the end-user bubble away from the start edge.
        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            marginStart = style.dpToPx(55.toFloat()).toInt()
        }
        StyleUtil.applyDefaultStyle(
            context, style, contentContainer, messageBubbles?.backgroundColor,
            messageBubbles?.cornerRadius, messageBubbles?.border, bgDrawable,
            style.chatEndUserMessageTopBubbleColor,
            layoutParams
        )

        val videoImageView = itemView.findViewById<ImageView>(R.id.video_image_view)
        val cornerRadiusStyle = messageBubbles?.cornerRadius
        // A missing, zero or negative radius picks the default dimension. For example, a
        // cornerRadius of 8 goes through style.dpToPx(8f) and is truncated to whole pixels.
        val radius = cornerRadiusStyle?.toFloat() ?: 0f

        val cornerRadiusPx = if (radius > 0) {
            style.dpToPx(radius).toInt()
        } else {
            getDimensionSize(co.lorbemex.android.ui.R.dimen.ujet_chat_corner_radius)
        }

        videoImageView.loadOrSetInvisible(message.thumbnailFilename, cornerRadiusPx)
        // The same bubble colour, radius and border are applied to the thumbnail view, so it
        // matches the container bubble.
        StyleUtil.updateBackgroundStyle(
            videoImageView, messageBubbles?.backgroundColor, messageBubbles?.cornerRadius,
            messageBubbles?.border
        )

        updateTimestamp(itemView, message, showTimestamp)

        // The failure button and label are looked up on every bind and handed to the shared resend
        // logic together with the message.
        val btnSendFailed = itemView.findViewById<ImageButton>(R.id.btn_send_failed)
        val tvSendFailed = itemView.findViewById<TextView>(R.id.resend_message)
        bindResendButton(message, btnSendFailed, tvSendFailed)

        // Accessibility
        AccessibilityUtil.addChatUserRole(context.getString(R.string.ujet_chat_mobile_user),
            videoImageView, null,
            itemView.findViewById<TextView>(R.id.timestamp),
            itemView.findViewById<TextView>(R.id.resend_message),
            null,
            context.getString(R.string.ujet_chat_type_video),
            isVideo = true,
            isClickable = true,
            adapterPosition = adapterPosition)
    }
}
