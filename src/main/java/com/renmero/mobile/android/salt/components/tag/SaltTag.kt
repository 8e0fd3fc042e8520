/*
 * Draws a removable tag: an optional icon, a label and a small tertiary remove button in one
 * rounded row. Colors come from SaltTheme, with the background switching on selected. The remove
 * button's accessibility description is built from a theme-supplied format pattern and the tag
 * text, and removal itself is left entirely to onRemoveClick.
 */
package com.renmero.mobile.android.salt.components.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.SaltDrawableIds
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonIconSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.text.CompactText
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Fixed size for the leading icon, independent of theme spacing.
 */
private val IconSize = 16.dp

@Suppress("LongParameterList")
@Composable
fun SaltTag(
    text: String,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    icon: Painter? = null,
) {
    // Selected tags use primary, others onSurface; both use surface for icon and label.
    val backgroundColor = if (selected) {
        SaltTheme.colors.primary
    } else {
        SaltTheme.colors.onSurface
    }
    val contentColor = SaltTheme.colors.surface
    // The config string is used as a format pattern with text as its only argument; a pattern
    // expecting more arguments throws MissingFormatArgumentException, and one with no specifier
    // leaves the tag text out.
    val removeButtonDescription = String.format(
        SaltTheme.config.a11RemoveTagButtonPrefix,
        text,
    )
    // Start padding is wider than the other sides; mergeDescendants lets accessibility services
    // treat the icon and label as one node, and the test tags let UI tests find the row and each
    // child.
    Row(
        modifier = modifier
            .testTag("salt-tag")
            .background(backgroundColor, SaltTheme.shapes.small)
            .padding(
                start = SaltTheme.spacing.small,
                top = SaltTheme.spacing.extraSmall,
                end = SaltTheme.spacing.extraSmall,
                bottom = SaltTheme.spacing.extraSmall,
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.extraExtraSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, with no content description, so screen readers rely on the
        // label.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(IconSize).testTag("salt-tag-icon"),
                tint = contentColor,
            )
        }
        // weight with fill=false lets a long label shrink so the remove button keeps its room,
        // without stretching a short one.
        CompactText(
            text = text,
            color = contentColor,
            style = SaltTheme.typography.label,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f, fill = false).testTag("salt-tag-label"),
        )
        // The tag holds no state; removal happens only through onRemoveClick.
        SaltButton(
            style = ButtonStyle2.Tertiary,
            contentDescription = removeButtonDescription,
            leadingIcon = painterResource(SaltDrawableIds.ic_ds_remove),
            size = ButtonSize.S,
            iconSize = ButtonIconSize.XS,
            onClick = onRemoveClick,
            modifier = Modifier.testTag("salt-tag-remove-button")
        )
    }
}
