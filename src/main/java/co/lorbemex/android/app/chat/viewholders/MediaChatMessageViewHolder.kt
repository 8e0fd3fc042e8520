/*
 * Gives media chat rows a shared base: a bind routine for a file item, and a bitmap load that
 * reveals a hidden media grid. observeMedia asks the chat media helper to load bitmaps from the
 * files' cache paths under a lifecycle owner and passes them to updateMediaLayout. That method
 * shows the container, sizes a single-item grid from its bitmap, replaces the adapter's thumbnails
 * and queues a scroll to the last item. The init block enlarges the timestamp text when large-text
 * accessibility is on and a size is known.
 */
package co.lorbemex.android.app.chat.viewholders

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.AttachmentsAdapter
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.DocumentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentVideoChatMessage
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle

/**
 * The parent class receives the application context rather than the activity.
 */
internal abstract class MediaChatMessageViewHolder constructor(
    interactor: ChatAdapterInteractor,
    activity: FragmentActivity,
    style: UjetStyle,
    view: View
) : ChatMessageViewHolder(interactor, activity.applicationContext, style, view) {
    companion object {
        /**
         * A tap on the container opens the message's single media file through openMedia, and the
         * clicked view is not used.
         */
        private fun onDocumentClick(
            holder: MediaChatMessageViewHolder,
            chatMessage: DocumentChatMessage,
            v: View
        ) {
            holder.openMedia(chatMessage.mediaFile)
        }

        /**
         * This scrolls to index size minus one, so 4 files scroll to position 3. A null adapter or
         * an empty list does nothing, which avoids asking for position -1.
         */
        fun scrollToLastItem(
            adapter: AttachmentsAdapter?,
            canvas: RecyclerView
        ) {
            if (adapter != null && adapter.mediaFiles.size > 0) {
                canvas.scrollToPosition(adapter.mediaFiles.size - 1)
            }
        }

        private fun updateMediaLayout(
            mediaLayout: RelativeLayout?,
            canvas: RecyclerView?,
            adapter: AttachmentsAdapter?,
            bitmaps: ArrayList<Bitmap?>?
        ) {
            // This runs for every load result, even null or empty, so the row always becomes
            // visible once loading reports back.
            mediaLayout?.visibility = View.VISIBLE
            // With exactly one bitmap, the grid item is sized from that image, or to 480 by 270
            // when the bitmap itself is null. The adapter is then refreshed.
            if (bitmaps != null && bitmaps.size == 1) {
                val b = bitmaps[0]
                val w = b?.width ?: 480
                val h = b?.height ?: 270
                canvas?.let { ChatMediaUtil.resizeAttachmentItem(it, w, h) }
                adapter?.notifyDataSetChanged()
            }
            // The adapter's previous thumbnail list is cleared and replaced by the loaded list,
            // which may be null, and then every item redraws.
            adapter?.run {
                thumbnails?.clear()
                thumbnails = bitmaps
                notifyDataSetChanged()
            }
            // The scroll is posted to the view's queue, so it runs after the current updates
            // instead of in the middle of them.
            canvas?.post { scrollToLastItem(adapter, canvas) }
        }
    }

    init {
        // The timestamp is resized in raw pixels only when large text is enabled and the shared
        // size is non-zero, and otherwise it keeps the layout's size.
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
            val chatMessageTimestampSize = view.findViewById<TextView>(R.id.timestamp)

            if(ResizeTextAccessibilityUtil.chatTimestampFontSize != 0f) {
                chatMessageTimestampSize.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResizeTextAccessibilityUtil.chatTimestampFontSize
                )
            }
        }
    }

    /**
     * This fills a file row with the name from the media file and the icon from the message's
     * thumbnail resource. isThisLastDepartmentMessage goes to the timestamp update, and the other
     * two flags go to the agent name update.
     */
    fun bindFileItem(
        view: View,
        chatMessage: VirtualAgentVideoChatMessage,
        agentName: String?,
        isThisLastItem: Boolean,
        isThisLastHumanAgentMessage: Boolean,
        isThisLastDepartmentMessage: Boolean
    ) {
        view.findViewById<View>(R.id.document_container).setOnClickListener {
            onDocumentClick(
                this,
                chatMessage,
                it
            )
        }

        view.findViewById<TextView>(R.id.file_name).text =
            chatMessage.mediaFile.filename

        updateTimestamp(view, chatMessage, isThisLastDepartmentMessage)

        view.findViewById<ImageView>(R.id.file_icon)
            .setImageResource(chatMessage.thumbnail)

        // The download icon gets the helper's default click handler, not a per-message one.
        ChatMediaUtil.setDefaultDownloadClickListener(
            view.findViewById<ImageView>(R.id.download_attachment_icon),
            style
        )

        updateAgentName(
            view,
            agentName,
            isThisLastHumanAgentMessage,
            isThisLastItem
        )
    }

    /**
     * The container keeps whatever visibility the caller set until the load calls back, and that
     * result is applied through updateMediaLayout.
     */
    fun observeMedia(
        lifecycleOwner: LifecycleOwner,
        mediaLayout: RelativeLayout?,
        canvas: RecyclerView?,
        mediaFiles: ArrayList<MediaFile>,
        adapter: AttachmentsAdapter?
    ) {
        ChatMediaUtil.loadBitmapFromCacheFile(
            context,
            lifecycleOwner,
            mediaFiles
        ) { bitmaps ->
            updateMediaLayout(
                mediaLayout,
                canvas,
                adapter,
                bitmaps
            )
        }
    }
}
