/*
 * Draws a bottom-sheet header row with a leading slot (icon, back button or blank spacer), a title
 * that fills the remaining width, and a close button at the end. While loading, the same three
 * slots show skeleton placeholders instead. BottomSheetTitle builds the row and delegates each
 * slot to TitleIcon, BackButton, TitleText and CloseButton. One FocusRequester, either the
 * caller's or one created here, is attached to the title or its skeleton and is asked for focus
 * whenever the window becomes focused.
 */
@file:JvmName("BottomSheetTitleKt")

package com.renmero.mobile.android.core.ui.salt.legacy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.extensions.testableSemantics
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

@Composable
@JvmName("BottomSheetTitle")
fun BottomSheetTitle(
    modifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    title: String,
    onCloseClick: () -> Unit,
    closeButtonDescription: String = stringResource(ResourceIds.closeDescription),
    titleContentDescription: String? = null,
    titleIcon: BottomSheetTitleIcon? = null,
    maxLines: Int = 1,
    titleTypography: TextStyle = SaltTheme.typography.heading4,
    onBackClick: (() -> Unit)? = null,
    backButtonDescription: String = stringResource(ResourceIds.backDescription),
    backgroundColor: Color = SaltTheme.colors.backgroundPrimary,
    isLoading: Boolean = false,
    initialFocus: FocusRequester? = null,
) {
    // Remembered with no keys, so only the initialFocus passed on first composition is used; a
    // different requester passed later is ignored.
    val finalFocusRequester = remember { initialFocus ?: FocusRequester() }
    val windowInfo = LocalWindowInfo.current
    // Moves focus to the title each time the window becomes focused
    LaunchedEffect(windowInfo) {
        // snapshotFlow emits only when the value changes, and the filter drops false, so focus is
        // requested once per gain of window focus. For example, true at start requests focus, a
        // later false is dropped, and the next true requests it again. The effect restarts only if
        // the window info instance changes.
        snapshotFlow { windowInfo.isWindowFocused }
            .filter { it }
            .collectLatest {
                finalFocusRequester.requestFocus()
            }
    }
    // Background is applied before the vertical padding, so the padded area is filled with
    // backgroundColor too; the row is at least TitleMinHeight tall.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = TitleMinHeight)
            .background(backgroundColor)
            .padding(vertical = SaltTheme.spacing.regular)
    ) {
        if (!isLoading) {
            // The icon takes precedence: if both titleIcon and onBackClick are given, no back
            // button is shown.
            if (titleIcon != null) {
                TitleIcon(icon = titleIcon)
            } else if (onBackClick != null) {
                BackButton(onClick = onBackClick, contentDescription = backButtonDescription)
            } else {
                Spacer(Modifier.padding(start = SaltTheme.spacing.regular))
            }
            // weight(1f) gives the title all width left after the leading slot and close button,
            // keeping the close button at the end. The focus requester must come before focusable
            // so that it targets this node. titleModifier is chained last, after the built-in
            // modifiers.
            TitleText(
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(finalFocusRequester)
                    .focusable()
                    .testableSemantics()
                    .then(titleModifier),
                text = title,
                style = titleTypography,
                maxLines = maxLines,
                contentDescription = titleContentDescription,
            )
            // The close button is shown whatever the leading slot is.
            CloseButton(onClick = onCloseClick, contentDescription = closeButtonDescription)
        } else {
            // Mirrors the non-loading branch slot by slot, using the same paddings so the row
            // keeps a similar layout when loading ends.
            if (titleIcon != null) {
                SaltIconSkeleton(modifier = Modifier.padding(start = SaltTheme.spacing.regular, end = SaltTheme.spacing.small))
            } else if (onBackClick != null) {
                SaltIconSkeleton(modifier = Modifier.padding(horizontal = SaltTheme.spacing.regular))
            } else {
                Spacer(Modifier.padding(start = SaltTheme.spacing.regular))
            }
            // The skeleton carries the same focus requester so the focus request in the effect
            // still has a target while loading.
            SaltTypographySkeleton(
                modifier = Modifier
                    .focusRequester(finalFocusRequester)
                    .focusable()
                    .weight(1f)
            )
            // Placeholder for the close button; no close action is reachable while loading.
            SaltIconSkeleton(modifier = Modifier.padding(horizontal = SaltTheme.spacing.regular))
        }
    }
}

@Composable
fun TitleIcon(
    icon: BottomSheetTitleIcon
) {
    val color = LocalContentColor.current
    // A null tint falls back to the surrounding content color; recomputed only when either the
    // color or the icon changes.
    val iconColor = remember(color, icon) { icon.tint ?: color }

    Icon(
        painter = painterResource(id = icon.res),
        contentDescription = null,
        modifier = Modifier
            .padding(start = SaltTheme.spacing.regular, end = SaltTheme.spacing.small)
            .testTag("bottom_sheet_title_icon"),
        tint = iconColor
    )
}

@Composable
fun BackButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // Padding is applied before clickable, so only the icon itself, not its padded margin,
    // responds to taps.
    Icon(
        imageVector = ImageVector.vectorResource(DrawableIds.back),
        contentDescription = contentDescription,
        modifier = modifier
            .padding(horizontal = SaltTheme.spacing.regular)
            .clickable(onClick = onClick)
            .testTag("bottom_sheet_title_back_button"),
    )
}

@Composable
fun TitleText(
    text: String,
    style: TextStyle,
    maxLines: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier.semantics {
            // Falls back to the visible title text when no description is given, so the title is
            // always announced.
            this.contentDescription = contentDescription ?: text
            testTag = "bottom_sheet_title_title"
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
    )
}

@Composable
fun CloseButton(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    // Tertiary, medium-size button with only the close icon and no visible label.
    SaltButton(
        style = ButtonStyle.Tertiary,
        onClick = onClick,
        modifier = modifier.testTag("bottom_sheet_title_close_button"),
        contentDescription = contentDescription,
        size = ButtonSize.M,
        leadingIcon = painterResource(DrawableIds.close)
    )
}

/**
 * Minimum height of the title row, used in both loading and loaded states.
 */
private val TitleMinHeight = 64.dp
