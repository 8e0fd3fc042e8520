package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4

/**
 * The Kotlin entry of HtmlTextKt.HtmlText (compiled form): [html] as styled text in [fontStyle], links in
 * HtmlText's default link style.
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    fontStyle: TextStyle,
) {
    HtmlTextKt.HtmlText(html, androidx.compose.ui.r.of(modifier), j4.of(fontStyle), null, r.of(currentComposer), 0, 8)
}
