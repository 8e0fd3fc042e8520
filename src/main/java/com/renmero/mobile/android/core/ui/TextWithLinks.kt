@file:JvmName("TextWithLinksComposable")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4

/** One piece of a TextWithLinks text: plain text, or a link whose text opens link. */
sealed interface TextSpan {
    data class Simple(val text: String) : TextSpan

    data class Link(val text: String, val link: String?) : TextSpan
}

/**
 * The Kotlin entry of TextWithLinksKt (compiled form): the spans become its InlineTextPart list,
 * a link tap reports the link's url to onLinkTextClicked, a tap elsewhere runs onClick.
 */
@Composable
fun TextWithLinks(
    text: List<TextSpan>,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onLinkTextClicked: (String) -> Unit,
    onClick: () -> Unit = {},
) {
    val links = text.map {
        when (it) {
            is TextSpan.Simple -> InlineTextPart.SimplePart(it.text)
            is TextSpan.Link -> InlineTextPart.LinkPart(it.text, it.link)
        }
    }
    TextWithLinksKt.TextWithLinks(links, j4.of(style), androidx.compose.ui.r.of(modifier), onLinkTextClicked, onClick, r.of(currentComposer), 0, 0)
}
