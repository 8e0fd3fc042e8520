/*
 * Binds one chat content card (title, subtitle, body, an optional image and a column of buttons)
 * into a RecyclerView row, then styles it from an optional ContentCardStyle over UjetStyle
 * defaults. bind resets per-row state and creates a FancyButton for each titled button.
 * applyButtonStyle records each primary or secondary button in buttonMap, which lets
 * applyCustomStyles restyle the buttons afterwards, so buttons must exist before styling runs.
 * Card and button clicks go to the callback and, when a link is present, to a browser intent. A
 * companion map shared by all holders records adapter positions whose auto-reply button was
 * tapped, and later binds of those positions disable link-less auto-reply buttons.
 */
package co.lorbemex.android.ui.adapters.viewholders

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import co.lorbemex.android.commons.domain.chat.ContentCard
import co.lorbemex.android.commons.domain.chat.ContentCardButton
import co.lorbemex.android.commons.extensions.loadRemoteImage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.domain.ContentCardStyle
import co.lorbemex.android.modulemanager.common.ui.domain.FontStyle
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil
import com.google.android.material.imageview.ShapeableImageView

/**
 * adapterPosition is fixed at construction and is not read from RecyclerView at click time; it is
 * the value passed to the callback and used as the key in autoReplyTriggerMap.
 */
class ContentCardViewHolder(
    itemView: View,
    private val contentCardStyle: ContentCardStyle?,
    private val ujetStyle: UjetStyle,
    private val adapterPosition: Int
) : RecyclerView.ViewHolder(itemView) {

    private val cardLayout: View = itemView.findViewById(R.id.card_layout)
    /**
     * Becomes true once any bound button has a non-empty link. From then on, tapping the card does
     * nothing, and the card is not offered as a link to accessibility services.
     */
    private var isButtonContainsLink = false
    private val buttonLayout: LinearLayout = itemView.findViewById(R.id.button_container)
    private val image: ShapeableImageView = itemView.findViewById(R.id.image)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle)
    private val messageBody: TextView = itemView.findViewById(R.id.message_body)
    /**
     * Keyed only by PRIMARY_BUTTON or SECONDARY_BUTTON. A button with any other or a null style
     * never enters the map, so it gets the typeface and layout params but none of the style's font
     * or background.
     */
    private val buttonMap: HashMap<String, ArrayList<FancyButton>> = hashMapOf()

    private fun applyButtonStyle(
        button: FancyButton,
        style: String?
    ) {
        // Set style based on button style
        when (style) {
            // Matching is exact on the lowercase strings, so a style of "Primary" falls through
            // and registers nothing.
            PRIMARY_BUTTON -> {
                UjetViewStyler.stylePrimaryContentCardButton(ujetStyle, button)
                updateButtonMap(button, PRIMARY_BUTTON)
            }
            SECONDARY_BUTTON -> {
                UjetViewStyler.styleSecondaryContentCardButton(ujetStyle, button)
                updateButtonMap(button, SECONDARY_BUTTON)
            }
        }

        // Applied to every button whatever its style, so unstyled buttons still share the card
        // typeface.
        button.setCustomTypeFace(ujetStyle.typeFace)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // An 8 dp top margin spaces the stacked buttons, and the 48 dp minimum height below keeps
        // each one a usable touch target.
        params.topMargin = DesignUtil.dpToPx(button.context, 8).toInt()
        button.layoutParams = params
        button.minimumHeight = ujetStyle.dpToPx(48f).toInt()
    }

    @SuppressLint("CheckResult")
    private fun applyCustomStyles (context: Context, contentCard: ContentCard) {
        // The style's corner radius is a string, and a fractional value such as "16.5" is
        // truncated. With no style it defaults to 16.
        val cornerRadius: Int = contentCardStyle?.cornerRadius?.toFloat()?.toInt() ?: 16
        // Holds the radius after dpToPx. For example, the default 16 dp at density 2 becomes 32
        // px.
        val cornerRadiusDp = DesignUtil.dpToPx(context, cornerRadius)
        // Defaults to 160 dp when the style gives no image height.
        val imageHeight = contentCardStyle?.image?.height ?: 160
        val imageHeightDp = ujetStyle.dpToPx(imageHeight.toFloat()).toInt()
        StyleUtil.applyCornerRadiusToImageView(image, cornerRadiusDp)
        // Only the first image entry is used, and it is first tried as the name of a bundled
        // drawable. getIdentifier returns 0 when no drawable has that name.
        val imageRefId = contentCard.images?.firstOrNull()
        val imageId = if (imageRefId != null) {
            context.resources.getIdentifier(
                imageRefId,
                "drawable",
                context.packageName
            )
        } else 0

        // A non-zero id means a bundled drawable matched. Otherwise the same string, which is null
        // when the card has no images, goes to the remote loader, whose failure callback hides the
        // view.
        if(imageId != 0) {
            val imgDrawable = ContextCompat.getDrawable(context, imageId)
            image.setImageDrawable(imgDrawable)
        } else {
            // Hide the image when it could not be loaded
            image.loadRemoteImage(imageRefId) {
                image.visibility = View.GONE
            }
        }
        // Replaces the layout params on every bind, with full width and the styled height in
        // pixels.
        image.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            imageHeightDp
        )

        var backgroundColorResId =
            StyleUtil.getColorResIdByName(
                context,
                contentCardStyle?.backgroundColor
            )
        // A result of 0 means the style named no color or the name did not resolve, so the default
        // card background for the current dark or light mode is used instead.
        if (backgroundColorResId == 0) {
            backgroundColorResId = if (ujetStyle.isDarkModeEnabled)
                R.color.ujet_content_card_background_color_dark
            else R.color.ujet_content_card_background_color
        }
        // Receives the raw radius string, with "16" as the default, rather than the truncated
        // integer used for the image.
        StyleUtil.updateBackgroundStyle(
            cardLayout,
            backgroundColorResId,
            contentCardStyle?.cornerRadius ?: "16",
            contentCardStyle?.border
        )

        val borderColorResId =
            StyleUtil.getColorResIdByName(
                context,
                contentCardStyle?.border?.color
            )
        // Only when the border color resolves and a width is given is the image radius shrunk by
        // half the border width. For example, 32 px radius with a 4 px border gives 30. A width
        // that converts to 0 px leaves the radius unchanged.
        if(borderColorResId != 0) {
            contentCardStyle?.border?.width?.let {
                val borderSizePx = ujetStyle.dpToPx(it.toFloat()).toInt()
                if(borderSizePx != 0)  {
                    StyleUtil.applyCornerRadiusToImageView(image, cornerRadiusDp - borderSizePx / 2.0f)
                }
            }
        }

        // Padding depends on the radius, the border and whether the card has any images.
        StyleUtil.applyPaddingToCardLayout(
            context,
            cornerRadiusDp,
            ujetStyle,
            contentCardStyle?.border,
            cardLayout,
            contentCard.images.isNullOrEmpty()
        )

        // Title and subtitle fall back from their own font to the card font and then to bold. The
        // body falls back only to the card font and gets no bold default.
        StyleUtil.updateFontStyle(
            context,
            title,
            contentCardStyle?.font?.style,
            contentCardStyle?.font?.family,
            contentCardStyle?.font?.size,
            contentCardStyle?.font?.colorReference,
            ujetStyle
        )

        // update title fonts
        StyleUtil.updateFontStyle(
            context,
            title,
            contentCardStyle?.title?.font?.style
                ?: contentCardStyle?.font?.style ?: FontStyle.Style.BOLD.value,
            contentCardStyle?.title?.font?.family ?: contentCardStyle?.font?.family,
            contentCardStyle?.title?.font?.size ?: contentCardStyle?.font?.size,
            contentCardStyle?.title?.font?.colorReference ?: contentCardStyle?.font?.colorReference,
            ujetStyle
        )

        // update subtitle fonts
        StyleUtil.updateFontStyle(
            context,
            subtitle,
            contentCardStyle?.subtitle?.font?.style
                ?: contentCardStyle?.font?.style ?: FontStyle.Style.BOLD.value,
            contentCardStyle?.subtitle?.font?.family
                ?: contentCardStyle?.font?.family,
            contentCardStyle?.subtitle?.font?.size
                ?: contentCardStyle?.font?.size,
            contentCardStyle?.subtitle?.font?.colorReference
                ?: contentCardStyle?.font?.colorReference,
            ujetStyle
        )

        // update body fonts
        StyleUtil.updateFontStyle(
            context,
            messageBody,
            contentCardStyle?.body?.font?.style
                ?: contentCardStyle?.font?.style,
            contentCardStyle?.body?.font?.family
                ?: contentCardStyle?.font?.family,
            contentCardStyle?.body?.font?.size
                ?: contentCardStyle?.font?.size,
            contentCardStyle?.body?.font?.colorReference
                ?: contentCardStyle?.font?.colorReference,
            ujetStyle
        )

        // Update buttons font properties
        buttonMap[PRIMARY_BUTTON]?.forEach { btn ->
            StyleUtil.updateFontStyle(
                context,
                btn,
                contentCardStyle?.primaryButton?.font,
                ujetStyle
            )

            // Reaches only buttons put in buttonMap by applyButtonStyle during this bind, which is
            // why bind creates the buttons first.
            StyleUtil.updateBackgroundStyle(
                btn,
                contentCardStyle?.primaryButton?.backgroundColor,
                contentCardStyle?.primaryButton?.cornerRadius,
                contentCardStyle?.primaryButton?.border
            )
        }

        // Secondary buttons take every property from secondaryButton only, with no fallback to the
        // primary settings.
        buttonMap[SECONDARY_BUTTON]?.forEach { btn ->
            StyleUtil.updateFontStyle(
                context,
                btn,
                contentCardStyle?.secondaryButton?.font,
                ujetStyle
            )

            StyleUtil.updateBackgroundStyle(
                btn,
                contentCardStyle?.secondaryButton?.backgroundColor,
                contentCardStyle?.secondaryButton?.cornerRadius,
                contentCardStyle?.secondaryButton?.border
            )
        }
    }

    /**
     * Holders are reused, so bind first clears the image visibility, buttons, map and link flag
     * left by the previous card before filling in this one.
     */
    fun bind(
        context: Context,
        contentCard: ContentCard,
        accessibilityUserRole: String,
        accessibilityLinkRole: String,
        callback: CardClickedCallback?
    ) {
        // A failed remote load on an earlier bind may have set the image to GONE.
        image.visibility = View.VISIBLE
        buttonLayout.removeAllViews()
        buttonMap.clear()
        isButtonContainsLink = false
        title.text = contentCard.title
        subtitle.text = contentCard.subtitle
        messageBody.text = contentCard.body

        UjetViewStyler.stylePrimaryText(ujetStyle, title)
        UjetViewStyler.stylePrimaryText(ujetStyle, subtitle)
        UjetViewStyler.stylePrimaryText(ujetStyle, messageBody)

        // Base sizes of 20 and 14 are set before applyCustomStyles runs, so any styled size
        // applied there wins.
        title.textSize = ujetStyle.pxToSp(20f)
        subtitle.textSize = ujetStyle.pxToSp(14f)
        messageBody.textSize = ujetStyle.pxToSp(14f)

        // Button init state
        contentCard.buttons?.let { buttons ->
            for(button in buttons) {
                // Buttons with a null or empty title are skipped entirely. They get no view, no
                // map entry, and their link does not count toward isButtonContainsLink.
                if(!button.title.isNullOrEmpty()) {
                    val btnView = FancyButton(context)
                    btnView.text = button.title
                    applyButtonStyle(btnView, button.style)
                    // The callback runs first, then the link opens, then the position is marked.
                    // The mark takes effect only on a later bind, so the tapped button stays
                    // enabled for now.
                    btnView.setOnClickListener {
                        callback?.onCardButtonClicked(button, contentCard, adapterPosition)
                        button.link?.let { link ->
                            openUrlInBrowser(context, link)
                        }
                        if (button.autoReply == true) {
                            autoReplyTriggerMap[adapterPosition] = true
                        }
                    }
                    // Once the position is marked, every link-less auto-reply button on that card
                    // is disabled on rebinding, not only the one that was tapped.
                    if (autoReplyTriggerMap.containsKey(adapterPosition)) {
                        // if the current button does not contain a link, but has auto reply
                        // trigger we need to disable it.
                        if (button.link.isNullOrEmpty() && button.autoReply == true) {
                            btnView.isEnabled = false
                        }
                    }
                    // The OR keeps the flag true once any earlier button set it.
                    isButtonContainsLink = !button.link.isNullOrEmpty() || isButtonContainsLink
                    buttonLayout.addView(btnView)
                }
            }
        }

        // Apply custom style after buttons are set
        applyCustomStyles(context, contentCard)

        // A blank subtitle is hidden rather than shown empty.
        subtitle.visibility = if (contentCard.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE

        // With no link on any button, a tap reports the card and opens its link if it has one.
        // With no card link, only the callback runs.
        cardLayout.setOnClickListener {
            if (!isButtonContainsLink) {
                callback?.onCardClicked(contentCard)
                contentCard.link?.let { link ->
                    openUrlInBrowser(context, link)
                }
            }
        }

        // The card is announced as a link only when it has its own link and no button does.
        // Otherwise the delegate below removes the click action.
        if (!isButtonContainsLink && !contentCard.link.isNullOrEmpty()) {
            // If no button contains a link and the content card contains one,
            // then change accessibility description
            AccessibilityUtil.changeAccessibilityClickDescription(cardLayout, accessibilityLinkRole)
        } else {
            // Clicking should be disabled
            cardLayout.accessibilityDelegate = object: View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfo
                ) {
                    // The base node info is filled first so that only the click-related fields are
                    // overridden.
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val wrappedInfo = AccessibilityNodeInfoCompat.wrap(info)
                    // since we don't want to set any new text for accessibility
                    wrappedInfo.roleDescription = ""
                    // remove the click action
                    wrappedInfo.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    // disable clicking feature but not the tabbing one
                    wrappedInfo.isClickable = false
                }
            }
        }

        val cardTitleText = contentCard.title ?: ""
        val cardSubtitleText = contentCard.subtitle ?: ""
        val cardMessageBodyText = contentCard.body ?: ""
        // Null parts become empty strings but keep their separators. For example, role "Card",
        // title "A", no subtitle and body "B" read as "Card. A. . B".
        cardLayout.contentDescription = accessibilityUserRole + ". " + cardTitleText + ". " + cardSubtitleText + ". " + cardMessageBodyText
    }

    /**
     * Uri.parse does not validate the link. Only ActivityNotFoundException is caught and logged as
     * a warning, so other exceptions from startActivity still propagate.
     */
    private fun openUrlInBrowser(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.w(ex, ex.message)
        }
    }

    /**
     * Creates the list on the first button of a style and appends after that, keeping creation
     * order.
     */
    private fun updateButtonMap(button: FancyButton, buttonIndex: String) {
        if (buttonMap[buttonIndex] == null) {
            buttonMap[buttonIndex] = arrayListOf(button)
        } else {
            buttonMap[buttonIndex]?.add(button)
        }
    }

    /**
     * onCardButtonClicked receives the holder's constructor position, not a live adapter position.
     */
    interface CardClickedCallback {
        fun onCardClicked(contentCard: ContentCard)
        fun onCardButtonClicked(
            button: ContentCardButton,
            contentCard: ContentCard,
            adapterPosition: Int
        )
    }

    companion object {
        const val PRIMARY_BUTTON = "primary"
        const val SECONDARY_BUTTON = "secondary"

        /**
         * Shared by every holder in the process and never cleared here. Only key presence is
         * checked, so the stored value plays no part.
         */
        var autoReplyTriggerMap = linkedMapOf<Int, Boolean>()
    }
}
