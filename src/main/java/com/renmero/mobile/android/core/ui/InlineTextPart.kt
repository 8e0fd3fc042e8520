package com.renmero.mobile.android.core.ui

/**
 * Either a Link, whose url may be null, or Simple text.
 */
sealed class InlineTextPart(
    open val text: String
) {
    data class Link(
        override val text: String,
        val url: String?
    ) : InlineTextPart(text)

    data class Simple(
        override val text: String
    ) : InlineTextPart(text)
}
