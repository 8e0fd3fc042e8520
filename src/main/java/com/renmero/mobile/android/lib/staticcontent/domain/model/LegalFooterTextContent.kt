/*
 * Groups the two rich-text items of a legal footer; either may be null.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.model

data class LegalFooterTextContent(
    val firstItem: RichTextComponent?,
    val secondItem: RichTextComponent?
)
