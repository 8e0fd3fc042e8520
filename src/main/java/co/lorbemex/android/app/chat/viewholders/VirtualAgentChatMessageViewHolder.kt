/*
 * Renders a virtual agent chat message, optionally followed by quick reply buttons. The
 * constructor inflates one of two layouts depending on the configured quick reply button style,
 * and bindQuickReplyList builds buttons to match that same style. Individual pills go straight
 * into the list view, while grouped pills share one vertical, single-selection toggle group.
 * bindMessage sets the text, bubble styling, timestamp and avatar, then resets the reply list and
 * rebuilds it for list messages. Clicks go through the companion's onQuickReplyClick, which opens
 * link buttons and then notifies the adapter's item click listener.
 */
package co.lorbemex.android.app.chat.viewholders

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.clean.entity.common.Quadruple
import co.lorbemex.android.common.util.CustomizableLinkUtil
import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.QuickReplyLinkButton
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyListChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions.Companion.QuickReplyButtonsStyle
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import cx.ujet.android.markdown.widgets.MarkdownTextView

/**
 * The layout is fixed at construction. INDIVIDUAL selects the individual pills layout, and any
 * other value, null included, selects the grouped pills layout.
 */
internal class VirtualAgentChatMessageViewHolder(interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : ChatMessageViewHolder(interactor, activity, style, when (style.customStylesOptions?.chatQuickReplyButtonsStyle) {
    QuickReplyButtonsStyle.INDIVIDUAL -> inflate(activity, parent, R.layout.ujet_view_chat_message_virtual_agent_individual_pills)
    else -> inflate(activity, parent, R.layout.ujet_view_chat_message_virtual_agent_grouped_pills)
}) {
    // Held as a property because dpToPx and the buttons created in bindQuickReplyList need the
    // activity after construction.
    val activity: Activity = activity

    // The pixel value is truncated by toInt, so a result of 27.5 becomes 27.
    private fun dpToPx(dp: Int) = DesignUtil.dpToPx(activity.applicationContext, dp).toInt()
    fun bindMessage(
        message: VirtualAgentChatMessage,
        virtualAgentMessageCornerRemoved: Boolean,
        shouldShowName: Boolean,
        shouldShowTimestamp: Boolean,
        processMarkdown: Boolean
    ) {
        val messageTimestamp = itemView.findViewById<TextView>(R.id.timestamp)
        val textView = itemView.findViewById<MarkdownTextView>(R.id.message)

        UjetViewStyler.styleRemoteChatText(style, textView)
        UjetViewStyler.styleRemoteChatLinkText(style, textView)

        val text: String = message.message
        // Markdown rendering is used when requested, or when the text carries a customizable link
        // tag or anything Patterns.WEB_URL matches. So text containing a web address goes through
        // MarkdownUtil even when processMarkdown is false, and all other text is set as a plain
        // string.
        if (processMarkdown ||
            CustomizableLinkUtil.containsCustomizableLinkTag(text) ||
            Patterns.WEB_URL.matcher(text).find()
        ) {
            MarkdownUtil.setMarkdownText(context, textView, message.message)
        } else {
            textView.text = message.message
        }

        val chatStyle = configuration.stylesOptions?.chatStyles?.agentMessageBubbles

        textView.isVisible = true
        // The default virtual agent bubble drawable is used only when StyleUtil reports no usable
        // configured background. It is tinted with the style's border colour using SRC_IN, and its
        // corner radius and border width are overridden only when the drawable is a
        // GradientDrawable.
        if (!StyleUtil.isBackgroundStyleAvailable(
                context,
                chatStyle?.backgroundColor,
                chatStyle?.cornerRadius,
                chatStyle?.border,
            )
        ) {
            textView.background = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_virtual_agent)
            textView.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                style.chatVirtualAgentMessageBubbleBorderColor,
                BlendModeCompat.SRC_IN
            )

            // Override the corner radius if chat message corner is set
            StyleUtil.applyCornerRadiusToDefaultStyle(
                chatStyle?.cornerRadius,
                textView.background as? GradientDrawable)

            // Override the border width if border is set
            StyleUtil.applyBorderWidthToDefaultStyle(
                context,
                chatStyle?.border?.color,
                chatStyle?.border?.width,
                style.chatVirtualAgentMessageBubbleBorderColor,
                textView.background as? GradientDrawable)
        }

        // Override the font if font style is set
        StyleUtil.updateFontStyle(
            context,
            textView,
            chatStyle?.font,
            style
        )

        // Runs on every bind, after the fallback above, with the configured background values.
        StyleUtil.updateBackgroundStyle(
            textView,
            chatStyle?.backgroundColor,
            chatStyle?.cornerRadius,
            chatStyle?.border,
        )

        updateTimestamp(itemView, message, shouldShowTimestamp)
        updateAgentAvatar(itemView, message, virtualAgentMessageCornerRemoved, shouldShowName)

        // The list is cleared and hidden first because holders are reused between messages; only a
        // list message rebuilds it below.
        val quickReplyListView = itemView.findViewById<LinearLayout>(R.id.quick_reply_list_view)
        quickReplyListView.removeAllViews()
        quickReplyListView.isVisible = false

        if (message is VirtualAgentQuickReplyListChatMessage) {
            bindQuickReplyList(message, quickReplyListView)
            // A list message with empty text shows only its buttons, with the avatar background,
            // name, timestamp and text bubble all hidden.
            if (message.message.isEmpty()) {
                itemView.findViewById<View>(R.id.agent_avatar_background).isVisible = false
                messageTimestamp.isVisible = false
                itemView.findViewById<View>(R.id.agent_name).isVisible = false
                textView.isVisible = false
            }
        } else if (message is VirtualAgentQuickReplyButtonsChatMessage) {
            // Buttons messages only toggle the text and timestamp depending on whether the text is
            // empty; no buttons are built for them here.
            if (message.message.isEmpty()) {
                textView.isVisible = false
                messageTimestamp.isVisible = false
            } else {
                textView.isVisible = true
                messageTimestamp.isVisible = true
            }
        }

        // As in the notification row, the border-derived padding adds to the current padding on
        // each side, and it adds 0 when StyleUtil returns null.
        val padding = StyleUtil.getTextPaddingWithInBorder(
            context,
            chatStyle?.cornerRadius,
            chatStyle?.border
        ) ?: 0

        textView.setPaddingRelative(
            textView.paddingStart + padding,
            textView.paddingTop + padding,
            textView.paddingEnd + padding,
            textView.paddingBottom + padding,
        )

        // The localized virtual agent role is handed to AccessibilityUtil together with the
        // container, text and timestamp views and this row's adapter position.
        val chatSenderRole = context.getString(R.string.ujet_chat_virtual_agent)
        val parent = itemView.findViewById<View>(R.id.main_container)
        AccessibilityUtil.addChatUserRole(
            chatSenderRole,
            parent,
            textView,
            messageTimestamp,
            adapterPosition = adapterPosition)
    }

    private fun bindQuickReplyList(message: VirtualAgentQuickReplyListChatMessage,
        quickReplyListView: LinearLayout) {
        // When the buttons are flagged as not visible, the list is left empty and hidden.
        // Otherwise it is shown only when there is at least one button.
        if (!message.quickReplyButtonsVisible) {
            quickReplyListView.removeAllViews()
            quickReplyListView.isVisible = false
            return
        }
        quickReplyListView.removeAllViews()
        quickReplyListView.isVisible = message.quickReplyButtons.isNotEmpty()

        // INDIVIDUAL pills go straight into the list, so no group is created for them. For any
        // other style, one vertical MaterialButtonToggleGroup with single selection holds every
        // button and is added to the list after the loop.
        val groupedPillsLayout = if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
            QuickReplyButtonsStyle.INDIVIDUAL) {
            null
        } else {
            MaterialButtonToggleGroup(activity, null, R.style.Theme_UjetButton_GroupedQuickReplyListButton)
        }
        groupedPillsLayout?.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT)
        groupedPillsLayout?.orientation = LinearLayout.VERTICAL
        groupedPillsLayout?.isSingleSelection = true

        // Generate the buttons
        message.quickReplyButtons.forEachIndexed { index, quickReplyButton ->
            val button = MaterialButton(activity, null,
                if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                    QuickReplyButtonsStyle.INDIVIDUAL) {
                    R.style.UjetButton_IndividualQuickReplyListButton
                } else {
                    R.style.Theme_UjetButton_GroupedQuickReplyListButton
                }
            )
            button.isVisible = true
            // Individual pills wrap their text and get a 10 dp start margin, while grouped pills
            // span the full width.
            button.layoutParams =
                RelativeLayout.LayoutParams(
                    if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                        QuickReplyButtonsStyle.INDIVIDUAL) {
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    },
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                QuickReplyButtonsStyle.INDIVIDUAL) {
                (button.layoutParams as RelativeLayout.LayoutParams).marginStart = dpToPx(10)
            }
            button.text = quickReplyButton.title
            // The four values are inset, corner radius, vertical padding and lateral padding, all
            // in dp, and the first is used for both the top and bottom inset. Individual gives 4,
            // 16, 4, 16 with vertically centred text; grouped gives 0, 8, 0, 20 plus a 2 dp stroke
            // and fully centred text.
            val (topMargin, cornerRadius, verticalPadding, lateralPadding) =
                if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                    QuickReplyButtonsStyle.INDIVIDUAL) {
                    button.gravity = Gravity.CENTER_VERTICAL
                    Quadruple(4, 16, 4, 16)
                } else {
                    button.gravity = Gravity.CENTER
                    button.strokeWidth = dpToPx(2)
                    Quadruple(0, 8, 0, 20)
                }
            button.insetTop = dpToPx(topMargin)
            button.insetBottom = dpToPx(topMargin)
            button.cornerRadius = dpToPx(cornerRadius)
            button.isAllCaps = false
            // Every button is at least 52 dp tall regardless of its padding.
            button.minHeight = dpToPx(52)
            button.setPaddingRelative(dpToPx(lateralPadding),
                dpToPx(verticalPadding), dpToPx(lateralPadding),
                dpToPx(verticalPadding))
            // Link buttons are underlined, since clicking them also opens their link.
            if (quickReplyButton is QuickReplyLinkButton) {
                button.paintFlags =
                    Paint.UNDERLINE_TEXT_FLAG
            }
            val button1 = button
            // The click passes this holder and the bound list message to the companion handler.
            button1.setOnClickListener { onQuickReplyClick(quickReplyButton, this, message, it) }
            AccessibilityUtil.addButtonRoleToToggleButton(button1, context.getString(R.string.ujet_chat_activate_text_talkback))

            if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                QuickReplyButtonsStyle.INDIVIDUAL) {
                // Individual buttons are styled with their position index; grouped buttons get the
                // primary button style.
                UjetViewStyler.styleChatQuickReplyIndividualButton(style, index, button)
            } else {
                UjetViewStyler.stylePrimaryButton(style, button)
            }
            if (style.customStylesOptions?.chatQuickReplyButtonsStyle ==
                QuickReplyButtonsStyle.INDIVIDUAL) {
                quickReplyListView.addView(button)
            } else {
                // Grouped buttons are limited to two lines of text inside the shared toggle group.
                groupedPillsLayout?.addView(button)
                button.maxLines = 2
            }
        }
        if (groupedPillsLayout != null) {
            quickReplyListView.addView(groupedPillsLayout)
        }
    }

    companion object {
        /**
         * A link button with a non-null link starts an ACTION_VIEW intent from the holder's
         * context, and if no activity can handle it, the exception is only logged. The item click
         * listener, when set, is told about every click, link or not, including after a failed
         * launch.
         */
        private fun onQuickReplyClick(quickReplyButton: QuickReplyButton,
            holder: VirtualAgentChatMessageViewHolder,
            message: VirtualAgentQuickReplyListChatMessage,
            it: View) {
            if (quickReplyButton is QuickReplyLinkButton) {
                val link = quickReplyButton.link
                if (link != null) {
                    val context = holder.context
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        Logger.w(e, e.message)
                    }
                }
            }
            holder.interactor.itemClickListener?.onQuickReplyClick(message, quickReplyButton)
        }
    }

}
