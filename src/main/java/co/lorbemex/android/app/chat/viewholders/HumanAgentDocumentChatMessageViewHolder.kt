/*
 * Binds a chat row that shows one document sent by a human agent, styles its bubble, and fills in
 * the file name and a caption made of the file's extension and size. The bind method first places
 * the document container against the download icon. It then applies the agent bubble styling and
 * hands the tap and name handling to the shared document setup, followed by the avatar and
 * accessibility helpers. A tap runs openDocument, which moves the container against the progress
 * bar and asks the chat media helper to show download progress for the single file.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.HumanAgentDocumentChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil
import java.io.File

/**
 * The row is inflated from the human agent document layout before the superclass receives it, so
 * every id that bind looks up is searched within that layout.
 */
internal class HumanAgentDocumentChatMessageViewHolder constructor(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : DocumentChatMessageViewHolder(
    interactor,
    activity,
    style,
    BaseChatMessageViewHolder.inflate(activity, parent, R.layout.ujet_view_chat_message_human_agent_document)
) {
    /**
     * Of the three flags, the first two go to both the shared document setup and the avatar
     * update, while isThisLastDepartmentMessage goes only to the shared setup.
     */
    fun bind(
        chatMessage: HumanAgentDocumentChatMessage,
        isThisLastItem: Boolean,
        isThisLastHumanAgentMessage: Boolean,
        isThisLastDepartmentMessage: Boolean
    ) {
        val mediaFileContainer = itemView.findViewById<View>(R.id.document_container)
        val messageBubblesStyles = configuration.stylesOptions?.chatStyles?.agentMessageBubbles
        val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_virtual_agent)
        val defaultBackgroundColor = DesignUtil.getColor(context, co.lorbemex.android.ui.R.color.ujet_gray_light)
        // When no agent bubble radius is configured, this falls back to 10 dp converted to pixels
        // and turned into a string.
        val cornerRadius = messageBubblesStyles?.cornerRadius ?: DesignUtil.dpToPx(context, 10).toString()

        val mediaFile = chatMessage.mediaFile
        // The download icon is shown before the container is anchored to it.
        ChatMediaUtil.showDownloadAttachmentIcon(itemView)

        (itemView.findViewById<RelativeLayout>(R.id.document_container)).apply {
            if (this != null) {
                // Fresh layout params are set on every bind, so the container spans the width up
                // to the start edge of the download icon. On a recycled holder this also drops the
                // progress-bar anchor that openDocument may have set.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.START_OF, R.id.download_attachment_icon)
                }
            }
        }

        //Main container updates
        StyleUtil.applyDefaultStyle(
            context,
            style,
            mediaFileContainer,
            messageBubblesStyles?.backgroundColor,
            cornerRadius,
            messageBubblesStyles?.border,
            backgroundDrawable,
            defaultBackgroundColor,
            null
        )

        // This runs after the default style, using only the configured values, so with no agent
        // bubble options all three style arguments are null.
        StyleUtil.updateBackgroundStyle(
            mediaFileContainer,
            messageBubblesStyles?.backgroundColor,
            messageBubblesStyles?.cornerRadius,
            messageBubblesStyles?.border
        )

        val fileNameTextView = itemView.findViewById<TextView>(R.id.file_name)
        UjetViewStyler.styleRemoteChatText(style, fileNameTextView)

        val fileDetailsTextView = itemView.findViewById<TextView?>(R.id.file_description)
        // The caption view is optional. For a cached file named report.pdf it reads PDF followed
        // by the formatted size in parentheses, and with no cache path it reads " (0 B)" because
        // the extension is empty.
        fileDetailsTextView?.let {
            UjetViewStyler.styleRemoteChatText(style, fileDetailsTextView)
            val mediaFileFile = mediaFile.cacheFilePath?.let(::File)
            val fileExtension = mediaFileFile?.extension?.uppercase() ?: ""
            val fileSize = mediaFileFile?.let { FileUtil.formatFileSize(it) } ?: "0 B"
            fileDetailsTextView.text = "$fileExtension ($fileSize)"
            UjetViewStyler.styleTertiaryText(style, fileDetailsTextView)
            UjetViewStyler.overrideTypeface(style, fileDetailsTextView)
        }

        //Content vew updates
        setupDocumentViewCommonAttributes(
            itemView,
            chatMessage,
            chatMessage.agentName,
            isThisLastItem,
            isThisLastHumanAgentMessage,
            isThisLastDepartmentMessage
        ) {
            // This runs on a tap, not at bind time, and hands the holder and the message's file to
            // openDocument.
            openDocument(this, mediaFile)
        }

        //Agent avatar updates
        updateAgentAvatar(
            itemView,
            chatMessage,
            isThisLastItem,
            isThisLastHumanAgentMessage
        )

        val containerContentDescription = context.getString(R.string.ujet_chat_human_agent)
        val mediaTypeDescription = context.getString(R.string.ujet_chat_type_document)
        // The container's spoken description combines the human agent role, the file name, the
        // timestamp and the document type, and marks the container clickable. The adapter position
        // is read when bind runs.
        AccessibilityUtil.addChatUserRole(
            userRole = containerContentDescription,
            mainContainer = mediaFileContainer,
            message = fileNameTextView,
            timestamp = itemView.findViewById(R.id.timestamp),
            documentType = mediaTypeDescription,
            isDocument = true,
            isClickable = true,
            adapterPosition = adapterPosition
        )
    }

    companion object {
        /**
         * The container's start anchor moves from the download icon to the progress bar. Then
         * progress is started for a one-element list holding this file, tagged "document", with
         * the holder's current adapter position.
         */
        private fun openDocument(
            holder: HumanAgentDocumentChatMessageViewHolder,
            mediaFile: MediaFile
        ) {
            holder.itemView.findViewById<RelativeLayout?>(R.id.document_container)
                ?.apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        addRule(RelativeLayout.START_OF, R.id.progressBar)
                    }
                }
            ChatMediaUtil.showDownloadProgress(
                holder.itemView,
                holder.style.colorPrimary,
                holder.interactor.itemClickListener,
                arrayListOf(mediaFile),
                holder.adapterPosition,
                "document"
            )
        }
    }
}
