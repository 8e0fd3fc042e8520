/*
 * Renders the basket's free delivery row: a crossfade between "reached" content and a "not
 * reached" text with a progress bar, plus a companion that speaks text changes to accessibility
 * services. freeDeliveryProgressBar registers the row with basketComponent, which hands each
 * ProgressState to FreeDeliveryProgressBar. That composable derives texts and a crossfade fraction
 * from the state and passes both contents to StableHeightContainer. The container stacks them and
 * keeps its height in a remembered PositionHolder that only grows, so switching states does not
 * move the list.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.utils.trackImpression
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.progressbar.SaltProgressBar
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Adds the row as a basket list item; the item content renders FreeDeliveryProgressBar with the
 * state it is given and forwards onAction unchanged.
 */
fun BasketComponentScope.freeDeliveryProgressBar(
    state: ProgressState?,
    onAction: () -> Unit,
) {
    // basketComponent (Java) takes the composable content as a plain Function4: handed over as one
    val content: @Composable LazyItemScope.(ProgressState) -> Unit = { progressState ->
        FreeDeliveryProgressBar(
            state = progressState,
            onAction = onAction,
        )
    }
    basketComponent(state, true, BridgeLambdas.cast(content))
}

@Composable
fun FreeDeliveryProgressBar(
    state: ProgressState,
    modifier: Modifier = Modifier,
    key: Any? = state,
    onAction: () -> Unit,
) {
    val reachedText = stringResource(R.string.free_delivery_reached)
    // Keeps the last not-reached state so its text stays visible while crossfading to reached
    var lastNotReached by remember { mutableStateOf(state as? ProgressState.NotReached) }
    // The effect runs after composition, so a new not-reached amount reaches notReachedText one
    // recomposition after the state changes.
    LaunchedEffect(state) {
        if (state is ProgressState.NotReached) {
            lastNotReached = state
        }
    }
    val notReachedState = state as? ProgressState.NotReached
    val lastAmountToAdd = lastNotReached?.amountToAdd.orEmpty()
    val thresholdAmount = notReachedState?.maxAmountToAdd.orEmpty()
    // While Reached, the bar is held full at 1f so the fading not-reached content does not jump
    // back to empty.
    val progress = notReachedState?.progress ?: 1f
    val notReachedText = stringResource(R.string.free_delivery_not_reached, lastAmountToAdd)
    // This text uses maxAmountToAdd instead of the current amount, so the reserved height follows
    // that value rather than the changing amount.
    val heightReservationText = stringResource(R.string.free_delivery_not_reached, thresholdAmount)
    val description = freeDeliveryProgressText(state)
    // Goes from 0 (not reached) to 1 (reached) over 250 ms. It is read only inside the progress
    // lambda, so animation frames update graphicsLayer alpha without recomposing the content.
    val crossfade by animateFloatAsState(
        targetValue = if (state is ProgressState.Reached) 1f else 0f,
        animationSpec = tween(250),
        label = "FreeDeliveryProgressBarCrossfade",
    )
    SaltBox(
        modifier = modifier
            .fillMaxWidth()
            .trackImpression(key ?: state) { onAction() }
            .clearAndSetSemantics {
                testTag = "free_delivery_progress_bar"
                contentDescription = description
            },
    ) {
        StableHeightContainer(
            progress = { crossfade },
            reached = { ReachedContent(text = reachedText) },
            notReached = { NotReachedContent(text = notReachedText, progress = progress) },
            heightReservation = { NotReachedContent(text = heightReservationText, progress = progress) },
        )
    }
}

/**
 * Announces changes of the free delivery progress text for accessibility services.
 * The first text is only remembered, later changes are announced.
 */
@Composable
fun FreeDeliveryProgressAnnouncer(
    state: ProgressState?,
    announce: (String) -> Unit = rememberAccessibilityAnnouncer(),
) {
    // The zero-size Box gives tests a node to find even when state is null and nothing else is
    // composed.
    Box(
        Modifier
            .size(0.dp)
            .clearAndSetSemantics { testTag = "free_delivery_progress_announcer" },
    )
    // Returning here drops the remembered lastAnnounced. When the state becomes non-null again,
    // its first text counts as initial and is not announced.
    if (state == null) {
        return
    }
    val text = freeDeliveryProgressText(state)
    var lastAnnounced by remember { mutableStateOf<String?>(null) }
    // Keyed by text, so a new state object with the same text does not relaunch. For example,
    // texts A then B: the first run only stores A, the second announces B.
    LaunchedEffect(text) {
        if (lastAnnounced != null && text != lastAnnounced) {
            announce(text)
        }
        lastAnnounced = text
    }
}

@Composable
fun rememberAccessibilityAnnouncer(): (String) -> Unit {
    val view = LocalView.current
    // Remembered per view, so callers get the same lambda across recompositions and a new one only
    // when the view changes.
    return remember(view) {
        { announcement ->
            view.announceForAccessibility(announcement)
        }
    }
}

@Composable
fun freeDeliveryProgressText(state: ProgressState): String {
    // The when has no else branch, so it must cover every ProgressState subtype for this to
    // compile.
    return when (state) {
        is ProgressState.Reached -> stringResource(R.string.free_delivery_reached)
        is ProgressState.NotReached -> stringResource(R.string.free_delivery_not_reached, state.amountToAdd)
    }
}

@Composable
fun ReachedContent(
    text: String,
) {
    Row {
        Icon(
            painter = painterResource(R.drawable.ic_free_delivery_reached),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = SaltTheme.colors.iconSuccess,
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = SaltTheme.spacing.extraSmall),
            style = SaltTheme.typography.bodyBold,
        )
    }
}

@Composable
fun NotReachedContent(
    text: String,
    progress: Float,
) {
    Column {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = SaltTheme.spacing.small),
            style = SaltTheme.typography.body,
        )
        SaltProgressBar(progress)
    }
}

/**
 * Crossfades between the reached and not reached content while keeping the tallest height
 * measured so far, so the container does not jump when switching between them.
 */
@Composable
fun StableHeightContainer(
    progress: () -> Float,
    reached: @Composable () -> Unit,
    notReached: @Composable () -> Unit,
    heightReservation: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Heights are stored in pixels, so a density change creates a fresh holder and discards
    // heights measured under the old scale.
    val heightHolder = remember(LocalDensity.current.density) { PositionHolder() }
    val measurePolicy = remember(heightHolder) {
        MeasurePolicy { measurables, constraints ->
            fun centeredTop(height: Int): Int = ((heightHolder.position - height) / 2).coerceAtLeast(0)

            // first throws if no child carries the id. The three Boxes in the Layout content
            // supply one id each.
            val reachedPlaceable = measurables
                .first { it.layoutId == ComponentPlaceholder.Reached }
                .measure(constraints)
            val notReachedPlaceable = measurables
                .first { it.layoutId == ComponentPlaceholder.NotReached }
                .measure(constraints)
            val reservationPlaceable = measurables
                .first { it.layoutId == ComponentPlaceholder.HeightReservation }
                .measure(constraints)
            // Only grows: if the content becomes shorter, the container keeps the earlier, larger
            // height for as long as this holder lives.
            heightHolder.position = maxOf(
                heightHolder.position,
                reachedPlaceable.height,
                notReachedPlaceable.height,
                reservationPlaceable.height,
            )
            // The reservation child is measured but never placed, so it only affects the height.
            layout(constraints.maxWidth, heightHolder.position) {
                // Both contents sit at x 0 on top of each other, and their alpha alone decides
                // which one shows.
                reachedPlaceable.placeRelative(0, centeredTop(reachedPlaceable.height))
                notReachedPlaceable.placeRelative(0, centeredTop(notReachedPlaceable.height))
            }
        }
    }
    Layout(
        content = {
            Box(
                Modifier
                    .layoutId(ComponentPlaceholder.Reached)
                    .graphicsLayer { alpha = progress() },
            ) {
                reached()
            }
            Box(
                Modifier
                    .layoutId(ComponentPlaceholder.NotReached)
                    .graphicsLayer { alpha = 1f - progress() },
            ) {
                notReached()
            }
            // Only measured to reserve height, never placed
            Box(Modifier.layoutId(ComponentPlaceholder.HeightReservation)) {
                heightReservation()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
