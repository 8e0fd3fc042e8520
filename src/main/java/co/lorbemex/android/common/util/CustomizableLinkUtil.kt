/*
 * Turns HTML message text into styled text where each {{target | label}} tag is replaced by its
 * label. The label is made clickable, blue and underlined when the target looks like a web URL or
 * a URI with a scheme. Parsing repeats while containsCustomizableLinkTag still finds a tag, and
 * edits a plain StringBuilder and the SpannableStringBuilder in step so their indices stay
 * aligned. A click reports the link to the deflected event manager when an event source is given,
 * notifies link-click listeners, then opens the link with an ACTION_VIEW intent.
 */
package co.lorbemex.android.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.text.HtmlCompat
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetEventNotificationManager
import co.lorbemex.android.modulemanager.entrypoints.log.Logger

class CustomizableLinkUtil {
    companion object {
        /**
         * Opaque blue as an ARGB value; toInt keeps the same bit pattern as a negative Int.
         */
        private const val BLUE_COLOR = 0xFF0000FF.toInt()
        private const val OPEN_BRACES = "{{"
        private const val CLOSE_BRACES = "}}"
        /**
         * The spaces around the bar belong to the separator, so {{a|b}} without spaces is not
         * split into target and label.
         */
        private const val PIPE = " | "

        fun parseCustomizableLinks(
            text: String,
            context: Context,
            eventSource: String?
        ): SpannableStringBuilder {
            // fromHtml removes markup and decodes entities, so every index below points into the
            // plain text.
            val cleanedText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            val spannableString = SpannableStringBuilder(cleanedText)
            val cleanedStringBuilder = StringBuilder(cleanedText)

            while (containsCustomizableLinkTag(cleanedStringBuilder.toString())) {
                val switchIndex = cleanedStringBuilder.indexOf(OPEN_BRACES)
                // The search for the close starts at the open, so a stray }} earlier in the text
                // is skipped.
                val endIndex = cleanedStringBuilder.indexOf(CLOSE_BRACES, switchIndex)
                // Non-breaking spaces left by HTML decoding become plain spaces so the separator
                // can match.
                var foundString = cleanedStringBuilder.substring(switchIndex + 2, endIndex)
                    .replace("\u00A0", " ")
                    .replace(" | ", PIPE)
                    .trim()

                // All whitespace is removed from the target so a link broken by spaces still
                // parses; the label keeps its inner spaces.
                val firstPart = foundString.split(PIPE).getOrNull(0)?.filter { !it.isWhitespace() } ?: ""
                val secondPart = foundString.split(PIPE).getOrNull(1)?.trim() ?: ""
                // Both builders replace the whole tag, braces included, with the label. Example:
                // "See {{x.com | here}}" becomes "See here", with spans from 4 to 8.
                cleanedStringBuilder.replace(switchIndex, endIndex + 2, secondPart)
                spannableString.replace(switchIndex, endIndex + 2, secondPart)

                val uriPattern: Regex = "^[a-zA-Z][a-zA-Z0-9+.-]*:.*".toRegex()
                // A tag whose target is neither a web URL nor a URI with a scheme still becomes
                // its label, but gets no span.
                if (Patterns.WEB_URL.matcher(firstPart).matches() || uriPattern.matches(firstPart)) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            var url = firstPart.takeIf { looksLikeDomain(it) }?.let { "http://$it" } ?: firstPart

                            if (!eventSource.isNullOrEmpty()) {
                                val deflectedEventManager = Injection.provideDeflectedEventManager(context)
                                deflectedEventManager.onLinkClicked(url, eventSource)
                            }

                            val linkEventData = EventNotificationDataHelper.createLinkEventMap(UjetEventType.MessageLinkClicked, url)
                            UjetEventNotificationManager.notifyMessageLinkClicked(linkEventData)
                            try {
                                val deeplinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // NEW_TASK lets the activity start even when the context is not an
                                // Activity.
                                deeplinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(deeplinkIntent)
                            } catch (ex: ActivityNotFoundException) {
                                Logger.w(ex, ex.message)
                                Toast.makeText(context, "No app found to open this link", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }

                    // The spans cover only the inserted label, and EXCLUSIVE_EXCLUSIVE keeps text
                    // added at either edge out of the link.
                    spannableString.setSpan(clickableSpan, switchIndex, switchIndex + secondPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(ForegroundColorSpan(BLUE_COLOR), switchIndex, switchIndex + secondPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannableString.setSpan(UnderlineSpan(), switchIndex, switchIndex + secondPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            return spannableString
        }

        fun containsCustomizableLinkTag(text: String): Boolean {
            // HTML tags are replaced with spaces before the check, so markup inside the braces
            // does not hide a tag.
            val tagRegex = "<[^>]+>".toRegex()
            val cleanedText = tagRegex.replace(text, " ")

            val openIndex = cleanedText.indexOf(OPEN_BRACES)
            val closeIndex = cleanedText.indexOf(CLOSE_BRACES)
            val pipeIndex = cleanedText.indexOf(PIPE)

            val prematurePipeRegex = "\\{\\{[^\\s{}]+\\s+\\|\\s+[^\\s{}]+\\}\\}".toRegex()

            // True when the first {{, the first " | " and the first }} appear in that order, or
            // when any one-word {{a | b}} tag appears anywhere in the text.
            return ((openIndex != -1 && pipeIndex != -1 && closeIndex != -1) &&
                    (openIndex < pipeIndex && pipeIndex < closeIndex)) ||
                    prematurePipeRegex.containsMatchIn(cleanedText)
        }

        private fun looksLikeDomain(value: String): Boolean =
            "^[\\w.-]+\\.[a-zA-Z]{2,}.*".toRegex().matches(value)
    }
}
