package com.renmero.mobile.android.core.util.compatibility

import android.text.Html

/**
 * Example: "a<b" becomes "<b>a&lt;b</b>", so only the outer tags stay markup.
 */
object BoldHtmlFormatter {

    /**
     * Escapes the text for HTML and wraps it in bold tags.
     */
    fun toBoldHtml(s: String): String =
        String.format("<b>%s</b>", Html.escapeHtml(s))
}
