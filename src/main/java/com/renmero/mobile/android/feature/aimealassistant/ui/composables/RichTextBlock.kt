/*
 * Models formatted text as a tree in which paragraphs hold styled text and list blocks hold
 * further blocks as items.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.ui.text.AnnotatedString

sealed interface RichTextBlock {
    data class Paragraph(val text: AnnotatedString) : RichTextBlock
    data class BulletList(val items: List<RichTextBlock>) : RichTextBlock
    data class NumberedList(val start: Int, val items: List<RichTextBlock>) : RichTextBlock
}
