/*
 * A vertical LinearLayout row for Epoxy that holds three TextViews: a plain header and two items.
 * The items' HTML is parsed and rewritten so that a tap on a link calls the redirect callback with
 * that link's URL. Epoxy sets each prop through the annotated setters. The callback is read when a
 * link is tapped, so a callback set after the text still takes effect.
 */
package com.renmero.mobile.android.feature.home.ui.epoxy

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

/**
 * Epoxy generates HomeLegalFooterEpoxyViewModel_ from this view: the home legal footer, a header
 * over two HTML items. A link tapped in either item hands its URL to the redirect callback.
 */
@ModelView
class HomeLegalFooterEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Views are added in declaration order during construction, so the header sits above item one,
     * and item two comes last.
     */
    private val headerView = TextView(context).also { addView(it) }
    private val itemOneView = TextView(context).also { addView(it) }
    private val itemTwoView = TextView(context).also { addView(it) }

    private var redirectUrlCallback: ((String) -> Unit)? = null

    /**
     * LinkMovementMethod is what lets the ClickableSpans in the two item views respond to taps.
     * The header gets none, so it shows plain text only.
     */
    init {
        orientation = VERTICAL
        itemOneView.movementMethod = LinkMovementMethod.getInstance()
        itemTwoView.movementMethod = LinkMovementMethod.getInstance()
    }

    @TextProp
    fun setHomeLegalFooterHeader(header: CharSequence?) {
        headerView.text = header
    }

    @ModelProp
    fun setHtmlDataForItemOne(html: String?) {
        // A null html clears the item's text instead of parsing it.
        itemOneView.text = html?.let(::linkedText)
    }

    @ModelProp
    fun setHtmlDataForItemTwo(html: String?) {
        itemTwoView.text = html?.let(::linkedText)
    }

    @CallbackProp
    fun setRedirectUrlCallback(callback: ((String) -> Unit)?) {
        redirectUrlCallback = callback
    }

    /** The HTML's links are swapped for spans that report their URL to the redirect callback. */
    private fun linkedText(html: String): CharSequence {
        val text = SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        // Each URLSpan's start and end are read before it is removed, and a ClickableSpan then
        // covers exactly that range. The span object itself stays captured so that its url can be
        // read on tap.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // With no callback set, a tap does nothing, because the URLSpan that would
                        // have opened the link has been removed.
                        redirectUrlCallback?.invoke(span.url)
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return text
    }
}
