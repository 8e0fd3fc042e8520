package co.lorbemex.android.app.chat

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.Gravity
import android.view.View

import androidx.core.text.HtmlCompat

import co.lorbemex.android.common.util.CustomizableLinkUtil
import co.lorbemex.android.common.util.MessageUtil
import co.lorbemex.android.common.util.StringUtil
import co.lorbemex.android.common.util.TextViewClickableSpan
import co.lorbemex.android.common.util.TextViewUtil

import cx.ujet.android.markdown.MarkdownProcessor
import cx.ujet.android.markdown.widgets.MarkdownTextView

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.text.Regex

/**
 * Renders chat message text into a MarkdownTextView. The markdown is converted to HTML, and the
 * tags in ALLOWED_TAGS are escaped. If that left the text unchanged, or the HTML holds a
 * customizable link tag, the text is shown as plain, linkified or custom-linked text. Otherwise
 * the HTML goes to the view's own markdown rendering. In the custom-link case, every plain
 * occurrence of an extracted link gets a clickable, blue, underlined span, unless a clickable span
 * already covers it.
 */
object MarkdownUtil {
    /**
     * The tags that sanitizeTags visits, in this order; an "a" tag is kept only with an http(s)
     * href, and every other match is escaped.
     */
    val ALLOWED_TAGS = listOf("a", "script", "img")

    /**
     * This method helps to set converted to Html Markdown text to the textView
     *
     * @param textView    Markdown TextView
     * @param markdown    Markdown text
     * @param chatId chat id
     */
    fun setMarkdownText(
        context: Context, textView: MarkdownTextView, markdown: String, chatId: String? = null,
        isHyperSupportEnable: Boolean = false
    ) {
        // Sanitizing runs before the equality check, so text that produced no markdown formatting
        // and had no escaped tags compares equal to its source.
        val html = MarkdownProcessor.convertToHtml(markdown).sanitizeTags()
        // Every path inside this block returns early; only formatted markdown without customizable
        // link tags reaches setMarkdown below.
        if (html == markdown || CustomizableLinkUtil.containsCustomizableLinkTag(html)) {
            // The web URL test runs on the raw markdown, not the HTML, so plain URLs typed by the
            // sender are caught here.
            if (CustomizableLinkUtil.containsCustomizableLinkTag(html) && StringUtil.containsWebUrl(
                    markdown,
                )
            ) {
                val urlMessageSpannableString: SpannableStringBuilder =
                    CustomizableLinkUtil.parseCustomizableLinks(
                        html, context.applicationContext, chatId
                    )
                textView.text = urlMessageSpannableString
                textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                textView.isClickable = true
                if (chatId == "after_hours") {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
                // Link positions are searched in the builder's plain string, so the indices found
                // match the span positions in the builder.
                val spannedString = urlMessageSpannableString.toString()
                val linkableElements = MessageUtil.extractLinks(spannedString)
                for (linkableElement in linkableElements) {
                    val linkText = linkableElement.text
                    // searchFrom moves to the end of each match, so the loop ends; e.g. "a.com" in
                    // "a.com and a.com" is matched at 0..5, then at 10..15, then indexOf gives -1.
                    var searchFrom = 0
                    // Mark every occurrence of the link text that has no clickable span yet
                    while (true) {
                        val start = spannedString.indexOf(linkText, searchFrom)
                        if (start == -1) {
                            break
                        }
                        val end = start + linkText.length
                        searchFrom = end
                        val spans: Array<ClickableSpan> = urlMessageSpannableString.getSpans(
                            start, end,
                            ClickableSpan::class.java
                        )
                        // A range already covered by a clickable span, such as one from
                        // customizable link parsing, is left alone, so no text gets two click
                        // handlers.
                        if (spans.isEmpty()) {
                            urlMessageSpannableString.setSpan(
                                TextViewClickableSpan(chatId, linkableElement), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            urlMessageSpannableString.setSpan(
                                ForegroundColorSpan(Color.BLUE), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            urlMessageSpannableString.setSpan(
                                UnderlineSpan(), start, end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                textView.text = urlMessageSpannableString
                textView.isClickable = true
                // LinkMovementMethod is what delivers taps to the clickable spans, so here it is
                // set for every chat id.
                textView.movementMethod = LinkMovementMethod.getInstance()
            } else if (CustomizableLinkUtil.containsCustomizableLinkTag(html)) {
                val spannable =
                    CustomizableLinkUtil.parseCustomizableLinks(html, context.applicationContext,
                        chatId)
                textView.text = spannable
                textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                textView.isClickable = true
                if (chatId == "after_hours") {
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }
            } else if (Patterns.WEB_URL.matcher(markdown).find()) {
                TextViewUtil.linkifyText(
                    textView, markdown,
                    chatId
                )
            } else {
                // Plain text is parsed as HTML only when hyper support is on; otherwise the source
                // markdown is shown as it stands.
                if (isHyperSupportEnable) {
                    textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    textView.text = markdown
                }
            }
            return
        }

        // Gravity is reset before handing both the sanitized HTML and the source markdown to the
        // view.
        textView.gravity = Gravity.NO_GRAVITY
        textView.setMarkdown(html, markdown, false)
    }


    /**
     * Escapes the tags in [ALLOWED_TAGS], except anchors whose href is an http(s) link
     *
     * @return String    the sanitized text
     */
    fun String.sanitizeTags(): String {
        var result = this
        for (tag in ALLOWED_TAGS) {
            result = Regex("<$tag(.*)>(.*)[(</$tag>)]?").replace(result) { matchResult ->
                val preTagHref =
                    matchResult.groups[1]?.value
                val postTagHref =
                    matchResult.groups[2]?.value
                val hrefPattern = Pattern.compile("(?:^|\\s)href=\"((?!<script[^>]*>.*?</script>)(https?://(?:www\\.)?[^\" ]*))\"")
                val href: Matcher? = preTagHref?.let { hrefPattern.matcher(it) }
                if (tag == "a" && href != null && href.find()) {
                    "<$tag$preTagHref>$postTagHref"
                } else {
                    if (matchResult.groups.size == 3) {
                        "&lt;$tag$preTagHref&gt;$postTagHref"
                    } else {
                        "&lt;$tag$preTagHref&gt;$postTagHref&lt;/$tag&gt;"
                    }
                }
            }
        }
        return result
    }

    /**
     * The String extension below compiles to the same JVM signature, fromHtml(String), so this
     * wrapper needs a different JVM name to avoid a clash.
     */
    @JvmName("fromHtmlText")
    fun fromHtml(text: String): Spanned = text.fromHtml()

    /**
     * Legacy mode separates block elements with blank lines, as the platform parser does for this
     * flag.
     */
    fun String.fromHtml(): Spanned {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    }
}
