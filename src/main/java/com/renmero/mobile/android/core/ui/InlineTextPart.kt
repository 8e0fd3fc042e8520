package com.renmero.mobile.android.core.ui

/**
 * Either a LinkPart, whose url may be null, or SimplePart text (the names its callers use).
 */
sealed class InlineTextPart(
    open val text: String
) {
    data class LinkPart(
        override val text: String,
        val url: String?
    ) : InlineTextPart(text)

    data class SimplePart(
        override val text: String
    ) : InlineTextPart(text)
}
