/*
 * Draws a one-row top bar: a tertiary back button followed by the title, spaced and inset
 * horizontally by the theme's regular spacing.
 */
package com.renmero.mobile.android.core.ui.salt.legacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The top bar of a screen or sheet: a back button, then the one-line title. */
@Composable
fun LegacyTopAppBar(
    title: String,
    onBackIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so its own constraints and padding apply before
    // fillMaxWidth and the regular inset; the row centres the button and the title vertically.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = SaltTheme.spacing.regular),
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the spoken label come from shared resource ids, so every bar gets the same
        // back button; onBackIconClick runs when it is clicked.
        SaltButton(
            style = ButtonStyle.Tertiary,
            onClick = onBackIconClick,
            icon = painterResource(DrawableIds.back),
            contentDescription = stringResource(ResourceIds.backContentDescription),
        )
        // A long title is cut with an ellipsis instead of wrapping onto a second line.
        Text(
            text = title,
            style = SaltTheme.typography.body,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
