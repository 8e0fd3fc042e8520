/*
 * Binds the parts every document chat bubble shares: the tap target that opens the attached file,
 * the file name, a file-type icon tinted for light or dark mode, the download icon, the timestamp
 * and the agent name. A subclass such as EndUserDocumentChatMessageViewHolder builds the bubble
 * background, resend controls and accessibility itself, then calls
 * setupDocumentViewCommonAttributes with its item view. Every value set here comes from the
 * message, the flags passed in and the UjetStyle given to the constructor.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.ChatMediaUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.domain.chat.message.DocumentChatMessage
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler

internal abstract class DocumentChatMessageViewHolder(interactor: ChatAdapterInteractor,
                                             activity: FragmentActivity,
                                             style: UjetStyle, itemView: View) :
        ChatMessageViewHolder(interactor, activity, style, itemView) {

    /**
     * onClick defaults to a no-op and goes only to ChatMediaUtil.setDownloadClickListener for the
     * download icon. A tap on the document container opens message.mediaFile instead.
     * setOnClickListener replaces the container's previous listener, so a rebound holder opens the
     * newly bound file.
     */
    fun setupDocumentViewCommonAttributes(view: View,
                                          message: DocumentChatMessage,
                                          agentName: String?,
                                          showName: Boolean,
                                          showAvatar: Boolean,
                                          showTimestamp: Boolean,
                                          onClick: () -> Unit = {}) {
        view.findViewById<View>(R.id.document_container).setOnClickListener {
            openMedia(message.mediaFile)
        }

        val fileNameText = view.findViewById<TextView>(R.id.file_name)
        // The file name view is looked up with a null check, so a layout without file_name skips
        // the name, color, typeface and layout listener.
        if (fileNameText != null) {
            fileNameText.text = message.mediaFile.filename
            fileNameText.setTextColor(style.remoteMessageTextColor)
            UjetViewStyler.overrideTypeface(style, fileNameText)
            // Sets the same name once more after the first global layout. The listener unregisters
            // itself before doing so, so later layout passes do not reassign the text and the
            // listener is not retained.
            fileNameText.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            fileNameText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            fileNameText.text = message.mediaFile.filename
                        }
                    })
        }

        updateTimestamp(view, message, showTimestamp)

        // The icon of the document should be changed based on the file type.
        val fileIcon = view.findViewById<ImageView>(R.id.file_icon)
        // Maps the file type to a color resource, with a light and a dark variant for each type
        // chosen by style.isDarkModeEnabled. CSV and TXT share the text colors, and any type not
        // listed falls to the generic colors.
        val iconColor = when (message.mediaFile.type) {
            MediaFile.Type.Doc -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_word_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_word_icon
                }
            }
            MediaFile.Type.Audio -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_audio_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_audio_icon
                }
            }
            MediaFile.Type.PDF -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_pdf_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_pdf_icon
                }
            }
            MediaFile.Type.PPT -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_power_point_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_power_point_icon
                }
            }
            MediaFile.Type.Excel -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_excel_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_excel_icon
                }
            }
            MediaFile.Type.Video -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_video_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_video_icon
                }
            }
            MediaFile.Type.CSV, MediaFile.Type.TXT -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_text_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_text_icon
                }
            }
            else -> {
                if (style.isDarkModeEnabled) {
                    co.lorbemex.android.ui.R.color.ujet_document_generic_icon_dark
                } else {
                    co.lorbemex.android.ui.R.color.ujet_document_generic_icon
                }
            }
        }
        val iconColorInt = ContextCompat.getColor(context, iconColor)
        // ColorStateList checks the state sets in order and uses the first match, so the disabled
        // entry must come before the empty set, which matches every state.
        val states = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
        )
        // A disabled icon gets the color at alpha 76 of 255, about 30% opacity. For example,
        // opaque 0xFF2B579A becomes 0x4C2B579A, and the enabled state keeps the full color.
        val tintColors = intArrayOf(
                ColorUtils.setAlphaComponent(iconColorInt, 76),
                iconColorInt
        )
        fileIcon.imageTintList = ColorStateList(states, tintColors)
        // The tint list stays on the view, so it also applies to the drawable that
        // message.thumbnail names.
        fileIcon.setImageResource(message.thumbnail)

        val downloadIcon = view.findViewById<ImageView>(R.id.download_attachment_icon)
        ChatMediaUtil.setDownloadClickListener(downloadIcon, style, onClick)

        updateAgentName(view, agentName, showAvatar, showName)
    }
}
