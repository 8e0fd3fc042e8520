/*
 * Shows an error message inside the app theme, centred in a full-width column. If the text
 * contains "href", it is parsed as HTML into annotated text, and its links are underlined and
 * coloured like the surrounding content. Any other text is shown as plain text. Vertical padding
 * depends on the window width class. The message is tagged for tests and limited to 640dp wide.
 */
package com.renmero.mobile.android.feature.address.search.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.inlineIconText
import com.renmero.mobile.android.core.util.compatibility.parseHtmlWithUrls
import com.renmero.mobile.android.salt.theme.LocalSaltWindowInfo
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingLevel
import com.renmero.mobile.android.salt.theme.WindowWidthClass

@Composable
fun AutocompleteSearchErrorContent(messageText: String) {
    OspThemeContent {
        val parsedTypography = SaltTheme.typography.body
        val linkColor = LocalContentColor.current
        // The memo is keyed on both the text and the link colour, so a change of content colour
        // re-parses the message. Without the colour key, the links would keep their old colour
        // spans.
        val message = remember(messageText, linkColor) {
            // Messages carrying links are parsed as HTML with underlined links
            if (messageText.contains("href")) {
                parseHtmlWithUrls(
                    messageText,
                    SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
                )
            } else {
                AnnotatedString(messageText)
            }
        }
        // Every width class except Compact gets the wide vertical padding.
        val verticalPadding = if (LocalSaltWindowInfo.current.widthClass != WindowWidthClass.Compact) {
            SaltTheme.spacing.wideVerticalPadding
        } else {
            SaltTheme.spacing.compactVerticalPadding
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = SaltTheme.spacing.horizontalPadding(SpacingLevel.Standard),
                    vertical = verticalPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // widthIn comes before fillMaxWidth, so the text fills the padded width on narrow
            // screens but stops at 640dp on wide ones, where the column centres it.
            inlineIconText(
                message = message,
                modifier = Modifier
                    .testTag("autocomplete_search_error_message")
                    .widthIn(max = 640.dp)
                    .fillMaxWidth(),
                typography = parsedTypography
            )
        }
    }
}
