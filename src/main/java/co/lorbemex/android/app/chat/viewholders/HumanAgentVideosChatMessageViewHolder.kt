/*
 * Binds a chat row that shows the videos from a human agent message as a grid of attachment cells.
 * Like the photo row, bind hides the main container and returns for invisible messages. It then
 * builds a new AttachmentsAdapter with a capped-column grid, wires the download icon, timestamp
 * and avatar, and finally calls observeMedia. That call loads bitmaps from the cached files and,
 * when they arrive, shows the container and swaps the adapter's thumbnails. A cell tap reports the
 * message and position to the item click listener, while the download icon starts progress for
 * every video.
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
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.ChatAdapter
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.commons.domain.chat.message.HumanAgentVideoChatMessage
import co.lorbemex.android.ui.style.UjetStyle

/**
 * The lifecycleOwner scopes the bitmap load that bind starts through observeMedia.
 */
internal class HumanAgentVideosChatMessageViewHolder constructor(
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
        activity,
        parent,
        R.layout.ujet_view_chat_message_human_agent_videos
    )
) {
    /**
     * The adapter created by the latest bind is kept here, and observeMedia uses it for thumbnail
     * updates. It is null before the first bind.
     */
    @JvmField var attachmentsAdapter: AttachmentsAdapter? = null

    fun bind(
        chatMessage: HumanAgentVideoChatMessage,
        isThisLastItem: Boolean,
        isThisLastHumanAgentMessage: Boolean,
        isThisLastDepartmentMessage: Boolean
    ) {
        (itemView.findViewById<RelativeLayout>(R.id.main_container)).apply {
            // The row is hidden on every bind and shown again only by the bitmap load callback.
            visibility = View.GONE
            if (!chatMessage.isVisible) {
                // Invisible messages return here and stay collapsed, without any rebinding.
                return
            }
        }

        val itemClickListener = interactor.itemClickListener
        val messageBubblesStyles = configuration.stylesOptions?.chatStyles?.agentMessageBubbles
        val cornerRadius = messageBubblesStyles?.cornerRadius?.toFloat() ?: 0f

        // A positive configured radius is converted from dp, and otherwise the radius is 16
        // pixels.
        val cornerRadiusPixels = if(cornerRadius > 0) {
            style.dpToPx(cornerRadius)
        } else {
            16f
        }

        var mediaFiles = chatMessage.mediaFiles
        ChatMediaUtil.showDownloadAttachmentIcon(itemView)

        // Despite its name, screenWidth holds the per-column width from calculateGridColumnWidth,
        // and it is used for both the adapter and the grid resize.
        val screenWidth = ChatMediaUtil.calculateGridColumnWidth(context, mediaFiles)
        val videosRecyclerView = itemView.findViewById<RecyclerView>(R.id.videos_recycler_view)

        videosRecyclerView.run {
            // This is built the same way as the photo row's adapter, except that the sixth
            // argument is true here where the photo row passes false.
            adapter = AttachmentsAdapter(
                context,
                mediaFiles,
                cornerRadiusPixels,
                itemView.findViewById(R.id.timestamp),
                videoClickCallback(itemClickListener, chatMessage),
                true,
                screenWidth
            ).also {
                attachmentsAdapter = it
            }

            // The column count equals the number of files, up to three. For example, 1 video gives
            // 1 column and 4 videos give 3.
            layoutManager = GridLayoutManager(
                context,
                if (mediaFiles.size >= 3) {
                    3
                } else {
                    mediaFiles.size
                }
            )

            ChatMediaUtil.resizeAttachmentGrid(this, mediaFiles, screenWidth)
        }

        (itemView.findViewById<ImageView?>(R.id.download_attachment_icon))?.run {
            ChatMediaUtil.setDownloadClickListener(this, style) {
                // The listener is read from the interactor at click time rather than captured
                // during bind, unlike in the photo row.
                openVideo(this@HumanAgentVideosChatMessageViewHolder, chatMessage)
            }
            contentDescription = context.getString(R.string.ujet_chat_save_video_accessibility)
        }

        updateTimestamp(itemView, chatMessage, isThisLastDepartmentMessage)

        updateAgentAvatar(
            itemView,
            chatMessage,
            isThisLastItem,
            isThisLastHumanAgentMessage
        )

        // This runs after the adapter is assigned, because the load callback fills that adapter
        // and reveals main_container.
        observeMedia(
            lifecycleOwner,
            itemView.findViewById(R.id.main_container),
            itemView.findViewById(R.id.videos_recycler_view),
            mediaFiles,
            attachmentsAdapter
        )
    }

    companion object {
        /**
         * A tap on one attachment opens it as a tap on the message at that attachment's position.
         */
        private fun videoClickCallback(
            itemClickListener: ChatAdapter.ChatItemClickListener?,
            chatMessage: HumanAgentVideoChatMessage
        ) = object : MediaClickedCallback {
            override fun onMediaItemClicked(position: Int) {
                itemClickListener?.onMessageClick(chatMessage, position)
            }
        }

        /**
         * Download progress starts for all of the message's videos, tagged "video", at the
         * holder's adapter position at click time.
         */
        private fun openVideo(holder: HumanAgentVideosChatMessageViewHolder, chatMessage: HumanAgentVideoChatMessage) {
            ChatMediaUtil.showDownloadProgress(
                holder.itemView,
                holder.style.colorPrimary,
                holder.interactor.itemClickListener,
                chatMessage.mediaFiles,
                holder.adapterPosition,
                "video"
            )
        }
    }

}
