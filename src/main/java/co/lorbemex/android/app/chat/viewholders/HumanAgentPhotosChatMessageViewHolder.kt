/*
 * Binds a chat row that shows the photos from a human agent message as a grid of thumbnails. The
 * bind method hides the main container and returns early for messages marked invisible. Otherwise
 * it builds a new AttachmentsAdapter and grid for the message's files and wires the download icon,
 * timestamp and avatar. It ends by calling observeMedia, whose callback loads bitmaps from the
 * cache files, makes the container visible and fills the adapter's thumbnails, so the row stays
 * hidden until that load reports back. Taps on single photos and on the download icon both go to
 * the item click listener captured at bind time.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.AttachmentsAdapter
import co.lorbemex.android.app.chat.ChatAdapter
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.commons.domain.chat.message.HumanAgentPhotoChatMessage
import co.lorbemex.android.ui.style.UjetStyle

/**
 * The lifecycleOwner is kept only to scope the bitmap load that bind starts through observeMedia.
 */
internal class HumanAgentPhotosChatMessageViewHolder constructor(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle,
    @JvmField val lifecycleOwner: LifecycleOwner
) : MediaChatMessageViewHolder(
    interactor,
    activity,
    style,
    BaseChatMessageViewHolder.inflate(
        activity.applicationContext,
        parent,
        R.layout.ujet_view_chat_message_human_agent_photos,
    )
) {
    /**
     * Each bind replaces this with the adapter it creates, and it is the adapter that observeMedia
     * fills with thumbnails. It is null until the first bind.
     */
    @JvmField var attachmentsAdapter: AttachmentsAdapter? = null

    fun bind(
        chatMessage: HumanAgentPhotoChatMessage,
        isThisLastItem: Boolean, isThisLastHumanAgentMessage: Boolean, isThisLastDepartmentMessage: Boolean
    ) {
        (itemView.findViewById<RelativeLayout>(R.id.main_container)).apply {
            // The container is hidden first on every bind, so a recycled row does not show an
            // earlier message's photos. Only the bitmap load callback makes it visible again.
            visibility = View.GONE
            if (!chatMessage.isVisible) {
                // Invisible messages stop here and stay collapsed, and nothing else on the row is
                // rebound.
                return
            }
        }

        val itemClickListener = interactor.itemClickListener
        val messageBubblesStyles = configuration.stylesOptions?.chatStyles?.agentMessageBubbles
        val cornerRadius = messageBubblesStyles?.cornerRadius?.toFloat() ?: 0f

        // A configured radius is treated as dp, so "8" becomes style.dpToPx(8f). A radius that is
        // zero, negative or absent falls back to 16, which is used directly in pixels.
        val cornerRadiusPixels = if(cornerRadius > 0) {
            style.dpToPx(cornerRadius)
        } else {
            16f
        }

        ChatMediaUtil.showDownloadAttachmentIcon(itemView)
        val mediaFiles = chatMessage.mediaFiles
        // One column width is computed once and shared by the adapter and the grid resize, so the
        // cells and the grid agree.
        val gridColumnWidth = ChatMediaUtil.calculateGridColumnWidth(context, mediaFiles)

        itemView.findViewById<RecyclerView>(R.id.photos_recycler_view).run {
            adapter = AttachmentsAdapter(
                context,
                mediaFiles,
                cornerRadiusPixels,
                itemView.findViewById(R.id.timestamp),
                photoClickCallback(itemClickListener, chatMessage),
                false,
                gridColumnWidth
            ).also {
                attachmentsAdapter = it
            }

            // The column count is the number of files capped at three. For example, 2 photos give
            // 2 columns, and 5 photos give 3 columns over two rows.
            layoutManager = GridLayoutManager(
                context,
                if (mediaFiles.size >= 3) {
                    3
                } else {
                    mediaFiles.size
                }
            )
            ChatMediaUtil.resizeAttachmentGrid(this, mediaFiles, gridColumnWidth)
        }

        (itemView.findViewById<ImageView?>(R.id.download_attachment_icon)).apply {
            // The download icon is optional in the layout, and when it is absent no download
            // handler is set.
            if (this != null) {
                ChatMediaUtil.setDownloadClickListener(this, style) {
                    // The adapter position is read through openPhoto when the icon is clicked,
                    // while the listener itself was captured when bind ran.
                    openPhoto(this@HumanAgentPhotosChatMessageViewHolder, itemClickListener, chatMessage)
                }
                contentDescription = context.getString(R.string.ujet_chat_save_image_accessibility)
            }
        }

        updateTimestamp(itemView, chatMessage, isThisLastDepartmentMessage)

        updateAgentAvatar(
            itemView,
            chatMessage,
            isThisLastItem,
            isThisLastHumanAgentMessage
        )

        // This comes last because its callback writes into attachmentsAdapter and shows
        // main_container, and both must already be set up.
        observeMedia(
            lifecycleOwner,
            itemView.findViewById(R.id.main_container),
            itemView.findViewById(R.id.photos_recycler_view),
            mediaFiles,
            attachmentsAdapter
        )
    }

    companion object {
        /**
         * A tap on one attachment opens it as a tap on the message at that attachment's position.
         */
        private fun photoClickCallback(
            itemClickListener: ChatAdapter.ChatItemClickListener?,
            chatMessage: HumanAgentPhotoChatMessage
        ) = object : MediaClickedCallback {
            override fun onMediaItemClicked(position: Int) {
                itemClickListener?.onMessageClick(chatMessage, position)
            }
        }

        /**
         * Download progress is started for every photo in the message at once, tagged "photo".
         */
        private fun openPhoto(
            holder: HumanAgentPhotosChatMessageViewHolder,
            itemClickListener: ChatAdapter.ChatItemClickListener?,
            chatMessage: HumanAgentPhotoChatMessage
        ) {
            ChatMediaUtil.showDownloadProgress(
                holder.itemView,
                holder.style.colorPrimary,
                itemClickListener,
                chatMessage.mediaFiles,
                holder.adapterPosition,
                "photo"
            )
        }
    }
}
