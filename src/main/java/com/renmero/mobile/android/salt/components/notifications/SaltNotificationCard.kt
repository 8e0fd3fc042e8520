/*
 * Renders one notification as a card with a status-colored icon strip, the message text and a
 * close button, and lets the user swipe it away horizontally. The drag offset lives in an
 * Animatable that drag deltas snap forward, clamped at zero so the card only moves toward its
 * closing side, which is mirrored for right-to-left layouts. When a drag ends, the offset is
 * compared with half the card width: past it, dragStopped and then closeAction(id) are called;
 * otherwise dragStopped is called and the card animates back to zero. Private helpers map the
 * status to strip color, icon tint and spoken text.
 */
package com.renmero.mobile.android.salt.components.notifications

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import com.renmero.mobile.android.salt.SaltDimenIds
import com.renmero.mobile.android.salt.SaltDrawableIds
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
internal fun SaltNotificationCard(
    data: SaltNotificationData,
    isDragDisabled: Boolean
) {
    val coroutineScope = rememberCoroutineScope()
    // Horizontal card offset in pixels, starting at 0 and kept non-negative by the clamp below;
    // the offset lambda reads it during placement, so drag updates move the card without
    // recomposing its content.
    val offsetX = remember { Animatable(0f) }
    val density = LocalDensity.current
    // The window size is reported in pixels, so it is converted to dp before capping the card width.
    val cardWidth = min(
        with(density) { LocalWindowInfo.current.containerSize.width.toDp() },
        dimensionResource(id = SaltDimenIds.dimenResId)
    )
    // Pixel width used for the dismiss threshold, e.g. a 360dp card at density 2 gives 720px and a
    // threshold of 360px.
    val cardWidthPx = with(density) { cardWidth.toPx() }

    // Mirrors the drag direction for right-to-left layouts.
    val layoutSign = if (LocalLayoutDirection.current == LayoutDirection.Ltr) 1 else -1
    val closeActionDescription = SaltTheme.config.notificationCloseButtonContentDescription
    val shape = SaltTheme.shapes.card

    Box(
        modifier = Modifier
            .padding(horizontal = SaltTheme.spacing.medium)
            .padding(top = SaltTheme.spacing.small)
            .offset { IntOffset(offsetX.value.roundToInt(), 0) }
            .shadow(SaltTheme.elevation.shadow3, shape)
            .background(SaltTheme.colors.cardBackground, shape)
            .clip(shape)
            .testTag(NotificationCardStyleMapper.instance.cardStyleName(data.status))
            .width(cardWidth)
            .height(IntrinsicSize.Min)
            .draggable(
                orientation = Orientation.Horizontal,
                state = rememberDraggableState { delta ->
                    if (!isDragDisabled) {
                        // snapTo is a suspend call, so each drag delta launches its own coroutine
                        // on the composition scope.
                        coroutineScope.launch {
                            // layoutSign turns a leftward RTL drag into positive progress: delta
                            // -30 at offset 0 gives 30; a backward drag from 10 with delta 20
                            // would give -10 and is clamped to 0.
                            val newOffset = max(
                                0f,
                                offsetX.value + delta * layoutSign
                            )
                            offsetX.snapTo(newOffset)
                        }
                    }
                },
                onDragStarted = { data.dragStarted() },
                // Dismisses the card once dragged past half its width, otherwise slides it back.
                onDragStopped = {
                    if (offsetX.value > cardWidthPx * 0.5f) {
                        // With the 720px card, releasing at 400px dismisses; releasing at 300px
                        // takes the else branch, so dragStopped is called on both paths before the
                        // outcome is applied.
                        data.dragStopped()
                        data.closeAction(data.id)
                    } else {
                        data.dragStopped()
                        // onDragStopped runs as a suspend lambda, so the return animation is
                        // awaited directly without launching.
                        offsetX.animateTo(0f)
                    }
                }
            )
    ) {
        Row {
            // fillMaxHeight only matches the text height because the card measures with
            // IntrinsicSize.Min; without it the strip could grow to the full available height.
            Box(
                modifier = Modifier
                    .background(backgroundColor(data.status))
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                val iconModifier = Modifier
                    .padding(horizontal = SaltTheme.spacing.small)
                    .width(18.dp)
                Icon(
                    painter = painterResource(id = data.status.iconRes),
                    contentDescription = null,
                    tint = iconColor(data.status),
                    modifier = iconModifier
                )
            }
            // Built once per composition so the semantics block captures a ready string.
            val textContentDescription = textContentDescription(data)
            Text(
                text = data.text.toString(),
                style = SaltTheme.typography.body,
                color = SaltTheme.colors.textPrimary,
                modifier = Modifier
                    .weight(1f)
                    .testTag("salt_notification_text")
                    .padding(
                        start = SaltTheme.spacing.medium,
                        top = SaltTheme.spacing.medium,
                        bottom = SaltTheme.spacing.medium
                    )
                    .semantics {
                        // Polite makes screen readers announce text changes after current speech
                        // instead of interrupting it.
                        liveRegion = LiveRegionMode.Polite
                        contentDescription = textContentDescription
                    }
            )
            val closeDrawableResId = SaltDrawableIds.icClose
            val closeButtonModifier = Modifier
                .width(28.dp)
                .testTag("salt_notification_close_button")
                .semantics {
                    contentDescription = closeActionDescription
                    // Exposes the test tag as a view resource id so UI automation outside Compose
                    // can find the button.
                    testTagsAsResourceId = true
                }
                .padding(
                    top = SaltTheme.spacing.extraSmall,
                    end = SaltTheme.spacing.extraSmall
                )
            // Tapping close calls the same closeAction as a swipe dismissal but does not call
            // dragStopped.
            SaltButton(
                style = ButtonStyle.Tertiary,
                leadingIcon = painterResource(closeDrawableResId),
                onClick = { data.closeAction(data.id) },
                modifier = closeButtonModifier,
                size = ButtonSize.S
            )
        }
    }
}

@Composable
private fun backgroundColor(status: NotificationStatus): Color {
    // The when has no else branch, so each new status value needs a branch here and in the two
    // helpers below.
    return when (status) {
        NotificationStatus.INFO -> SaltTheme.colors.backgroundInfo
        NotificationStatus.SUCCESS -> SaltTheme.colors.backgroundSuccess
        NotificationStatus.WARNING -> SaltTheme.colors.backgroundWarning
        NotificationStatus.ERROR -> SaltTheme.colors.backgroundError
    }
}

@Composable
private fun iconColor(status: NotificationStatus): Color {
    return when (status) {
        NotificationStatus.INFO -> SaltTheme.colors.iconInfo
        NotificationStatus.SUCCESS -> SaltTheme.colors.iconSuccess
        NotificationStatus.WARNING -> SaltTheme.colors.iconWarning
        NotificationStatus.ERROR -> SaltTheme.colors.iconError
    }
}

@Composable
private fun textContentDescription(data: SaltNotificationData) = when (data.status) {
    NotificationStatus.INFO -> SaltTheme.config.a11yInfoMessagePrefix
    NotificationStatus.SUCCESS -> SaltTheme.config.a11ySuccessMessagePrefix
    NotificationStatus.WARNING -> SaltTheme.config.a11yWarningMessagePrefix
    NotificationStatus.ERROR -> SaltTheme.config.a11yErrorMessagePrefix
}.takeUnless { it.isEmpty() }
    ?.format(data.text.toString())
    ?: run { data.text.toString() }
