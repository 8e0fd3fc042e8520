/*
 * Shows a chat header with markdown status text, an agent avatar and a divider line, styled from
 * UjetStyle and an optional ChatHeaderStyle. The text shown is chosen in this order: the
 * constructor text, then the header style's text content, then the text passed to
 * updateStatusText. When none of these is present, the whole view is GONE. init styles the views
 * first and then calls updateStatusText with the header style's own text content.
 */
package co.lorbemex.android.app.chat.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.modulemanager.common.ui.domain.ChatHeaderStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

internal class ChatStatusView(
    context: FragmentActivity,
    val style: UjetStyle,
    private val headerStyle: ChatHeaderStyle?,
    private val text: String?
) : LinearLayout(context) {
    private val header: LinearLayout
    private val statusText: MarkdownTextView
    private val agentAvatar: ImageView
    private val dividerLine: LinearLayout

    init {
        View.inflate(context, R.layout.ujet_view_chat_status, this)
        isFocusable = false
        header = findViewById(R.id.header)
        statusText = findViewById(R.id.status_text)
        UjetViewStyler.styleChatCustomTitleText(style, statusText)
        // Renders an empty string so the text view already has its styling before any status text
        // arrives.
        renderMarkdown("")
        agentAvatar = findViewById(R.id.agent_avatar)
        UjetViewStyler.applyAvatarBackgroundColor(style, agentAvatar)
        if (style.defaultAvatar != null) {
            agentAvatar.setImageDrawable(style.defaultAvatar)
        }

        dividerLine = findViewById(R.id.divider_line)
        dividerLine.setBackgroundColor(style.dividerBackgroundColor)
        // Passes the header style's text content as the initial status text, so the header shows
        // it when no constructor text is given.
        updateStatusText(headerStyle?.textContent)
    }

    /**
     * Example: with text "Hi", the result is "Hi" whatever htmlText holds. With text null,
     * htmlText "x" and textContent "Y", the result is "Y". When all are empty, the view is GONE
     * and applyHeaderStyle is skipped.
     */
    fun updateStatusText(htmlText: String?) {
        // Hide the header when message tray visible is false
        val isTrayVisible = headerStyle?.messageTrayVisible ?: true
        // Defaults to visible when there is no header style or the flag is null.
        header.visibility = if (isTrayVisible) VISIBLE else GONE
        if (!text.isNullOrEmpty()) {
            visibility = VISIBLE
            renderMarkdown(text)
            StyleUtil.updateFontStyle(context, statusText, headerStyle?.font, style)
        } else if (!htmlText.isNullOrEmpty()) {
            visibility = VISIBLE
            if (headerStyle?.textContent != null) {
                renderMarkdown(headerStyle.textContent)
                StyleUtil.updateFontStyle(context, statusText, headerStyle.font, style)
            } else {
                renderMarkdown(htmlText)
                StyleUtil.updateFontStyle(context, statusText, headerStyle?.font, style)
            }
        } else {
            visibility = GONE
            return
        }
        applyHeaderStyle(headerStyle)
    }

    /**
     * Reapplies the remote text and link styling on every call before setting the content. A null
     * text is rendered as an empty string.
     */
    private fun renderMarkdown(text: String?) {
        UjetViewStyler.styleRemoteChatText(style, statusText)
        UjetViewStyler.styleRemoteChatLinkText(
            style,
            statusText,
            true
        )
        val options = MarkdownUtil.ALLOWED_TAGS
        MarkdownUtil.setMarkdownText(
            context,
            statusText,
            text.orEmpty(),
            null,
            true
        )
    }

    private fun applyHeaderStyle(headerStyle: ChatHeaderStyle?) {
        agentAvatar.visibility = if (headerStyle?.agentIconVisible == false) GONE else VISIBLE
        val lineColorId = StyleUtil.getColorResIdByName(context, headerStyle?.divider?.color)
        // Color by id
        if (lineColorId != 0) {
            dividerLine.setBackgroundColor(ContextCompat.getColor(context, lineColorId))
        }

        // Divider width
        val dividerWidth = headerStyle?.divider?.width
        if (dividerWidth != null) {
            // The configured width is used as the line's thickness in dp. For example, 2 dp at
            // density 3 gives a height of 6 px, and the line's width is forced to match its
            // parent.
            val heightPx = style.dpToPx(dividerWidth.toFloat()).toInt()
            val params: ViewGroup.LayoutParams = dividerLine.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = heightPx
            dividerLine.layoutParams = params
        }
    }
}
