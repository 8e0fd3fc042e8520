@file:JvmName("CompactTextComposable")

package com.renmero.mobile.android.salt.components.text

import androidx.compose.runtime.BridgeMh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.j

/**
 * The Kotlin entry of CompactText.CompactTextImpl (compiled form): text that narrows its width to
 * the longest line it lays out. The arguments left out take the compiled form's defaults.
 */
@Composable
fun CompactText(
    text: String,
    color: Color,
    style: TextStyle,
    textAlign: TextAlign,
    modifier: Modifier = Modifier,
) {
    CompactText.CompactTextImpl(
        text, androidx.compose.ui.r.of(modifier), null, color.value.toLong(), 0L, null, null, null, 0L, null,
        j.h(BridgeMh.getMangled(textAlign as Any, "unbox-impl") as Int), 0L, 0, true, 0, 0, j4.of(style), null, 0f,
        r.of(currentComposer), 0, 0, 457716,
    )
}
