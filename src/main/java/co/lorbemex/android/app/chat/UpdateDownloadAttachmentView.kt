/*
 * After a media download ends, finds the message row at mediaAdapterPosition in the fragment's
 * list and shows the download result icon on it. The row type it expects depends on mediaType, and
 * the result comes from mediaDownloadSucceeded. For photos and videos the message's inner
 * attachments adapter is also refreshed. For audio and documents the document container is laid
 * out to end where the icon starts. The function suspends, so it must be called from a coroutine.
 */
package co.lorbemex.android.app.chat

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.viewholders.HumanAgentDocumentChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentPhotosChatMessageViewHolder
import co.lorbemex.android.app.chat.viewholders.HumanAgentVideosChatMessageViewHolder

import kotlinx.coroutines.delay

// The view holder may not be bound yet, so look it up once more after a short delay
internal suspend fun ChatFragment.updateDownloadAttachmentView() {
    // findViewHolderForAdapterPosition gives null for a row that is not laid out. The lookup is
    // retried once after 300 ms; if it is still null, every type check below fails and nothing
    // changes.
    var viewHolder = messageRecyclerView
        ?.findViewHolderForAdapterPosition(mediaAdapterPosition)
    if (viewHolder == null) {
        delay(300)
        viewHolder = messageRecyclerView
            ?.findViewHolderForAdapterPosition(mediaAdapterPosition)
    }
    // Any other mediaType value is ignored, as is a row whose holder type does not match the media
    // type.
    when (mediaType) {
        "photo" -> {
            if (viewHolder is HumanAgentPhotosChatMessageViewHolder) {
                val downloadResult = mediaDownloadSucceeded
                val viewItem = viewHolder.itemView
                val style = viewHolder.style
                ChatMediaUtil.showDownloadAttachmentIcon(viewItem)
                ChatMediaUtil.setDownloadResultIcon(
                    viewItem.findViewById<ImageView>(R.id.download_attachment_icon),
                    style, downloadResult
                )
                // Rebinds the photo items of this message so they reflect the finished download.
                viewHolder.attachmentsAdapter?.notifyDataSetChanged()
            }
        }
        "video" -> {
            if (viewHolder is HumanAgentVideosChatMessageViewHolder) {
                val downloadResult = mediaDownloadSucceeded
                val viewItem = viewHolder.itemView
                val style = viewHolder.style
                ChatMediaUtil.showDownloadAttachmentIcon(viewItem)
                ChatMediaUtil.setDownloadResultIcon(
                    viewItem.findViewById<ImageView>(R.id.download_attachment_icon),
                    style,
                    downloadResult
                )
                viewHolder.attachmentsAdapter?.notifyDataSetChanged()
            }
        }
        "audio",
        "document" -> {
            if (viewHolder is HumanAgentDocumentChatMessageViewHolder) {
                val downloadResult = mediaDownloadSucceeded
                val layoutParams = viewHolder.itemView
                    .findViewById<RelativeLayout>(R.id.document_container)
                // The new params replace the container's old ones, including any earlier rules. A
                // layout without document_container is left as it is.
                if (layoutParams != null) {
                    val params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.START_OF, R.id.download_attachment_icon)
                    layoutParams.layoutParams = params
                }
                val viewItem = viewHolder.itemView
                val style = viewHolder.style
                ChatMediaUtil.showDownloadAttachmentIcon(viewItem)
                ChatMediaUtil.setDownloadResultIcon(
                    viewItem.findViewById<ImageView>(R.id.download_attachment_icon),
                    style,
                    downloadResult
                )
            }
        }
    }
}
