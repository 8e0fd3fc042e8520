/*
 * Builds a home-screen toolbar that shrinks from the logo's height to the action bar plus status
 * bar height as a lazy list scrolls. rememberScrollOffsetState turns the list's scroll position
 * into a collapse fraction from 0 to 1. That one State drives the box height, the logo's alpha,
 * the action row's vertical position and the collapsed flag. SnapScrollWhenSettledEffect animates
 * the list back to item 0 whenever scrolling stops with the fraction strictly between 0 and 1.
 * When isLightStatusBar is true, the toolbar stays fully collapsed whatever the scroll.
 */
package com.renmero.mobile.android.feature.home.ui

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.ui.utils.applyStatusBarAppearance
import com.renmero.mobile.android.core.ui.utils.rememberActionBarHeight
import com.renmero.mobile.android.feature.home.HomeLayoutResources
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.min
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.filter

/**
 * The action row's bottom edge is reported through onSearchBarPositionChanged, in dp, each time it
 * moves; getActivity supplies the fragment whose activity gets the status bar styling.
 */
@Composable
internal fun HomeCollapsibleToolbar(
    scrollState: LazyListState,
    toolbarBinder: ToolbarWithActionBinder,
    getActivity: () -> Fragment,
    onSearchBarPositionChanged: (Dp) -> Unit,
    isLightStatusBar: Boolean = false,
) {
    val density = LocalDensity.current
    // The status bar inset is converted from pixels to dp so it can be added to the other dp
    // heights.
    val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(this).toDp() }

    val logoPainter = painterResource(id = HomeLayoutResources.layoutResId)
    val actionBarHeight = rememberActionBarHeight()
    val toolbarHeight = actionBarHeight + statusBarHeight
    // The logo's intrinsic height is the expanded toolbar height and also the scroll distance the
    // collapse fraction is measured against.
    val logoHeight = with(density) { logoPainter.intrinsicSize.height.toDp() }

    val searchBarOffsetState = rememberScrollOffsetState(density, logoHeight, scrollState)

    SnapScrollWhenSettledEffect(scrollState, searchBarOffsetState)

    // derivedStateOf makes readers recompose only when this boolean flips, not on every change of
    // the fraction.
    val isCollapsed by remember(isLightStatusBar, searchBarOffsetState) {
        derivedStateOf { isLightStatusBar || searchBarOffsetState.value >= 1f }
    }

    // This is the action row's top offset. With logo 200dp, action bar 56dp and status bar 24dp,
    // fraction 0 gives 172dp, 0.5 gives 98dp and 1 gives 24dp.
    val searchBarPositionState = remember(
        isLightStatusBar,
        statusBarHeight,
        logoHeight,
        actionBarHeight,
        searchBarOffsetState,
    ) {
        derivedStateOf {
            if (isLightStatusBar) {
                statusBarHeight
            } else {
                lerp(
                    start = logoHeight - actionBarHeight / 2,
                    stop = statusBarHeight,
                    fraction = searchBarOffsetState.value,
                )
            }
        }
    }
    // The long-running collector always calls the latest callback without restarting the effect.
    val currentOnSearchBarPositionChanged by rememberUpdatedState(onSearchBarPositionChanged)
    LaunchedEffect(actionBarHeight, searchBarPositionState) {
        // The reported value is the row's bottom edge; snapshotFlow emits only when the sum
        // changes.
        snapshotFlow { actionBarHeight + searchBarPositionState.value }
            .collect { currentOnSearchBarPositionChanged(it) }
    }

    // This runs on every recomposition of this function, so the status bar style follows
    // isCollapsed.
    SideEffectStatusBarAppearance(
        getActivity = getActivity,
        isLightStatusBar = isCollapsed,
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                val collapseOffset = if (isLightStatusBar) {
                    toolbarHeight.roundToPx()
                } else {
                    // With logo 200dp, toolbar 80dp and fraction 0.5, the box is 140dp tall.
                    lerp(
                        start = logoHeight,
                        stop = toolbarHeight,
                        fraction = searchBarOffsetState.value,
                    ).roundToPx()
                }
                // Setting min and max to the same value forces children to exactly the collapsing
                // height.
                val placeable = measurable.measure(
                    constraints.copy(
                        minHeight = collapseOffset,
                        maxHeight = collapseOffset,
                    ),
                )
                layout(placeable.width, collapseOffset) {
                    placeable.placeRelative(0, 0)
                }
            }
            .background(SaltTheme.colors.surface)
            .testTag("home_collapsible_toolbar"),
    ) {
        // Slides the toolbar content in from the side while the toolbar is expanded
        val translationX = if (isCollapsed) {
            0f
        } else {
            // While expanded, the content is pushed one full screen width sideways, off screen.
            with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
        }
        // A spring animates between 0 and the screen width whenever isCollapsed flips.
        val animatedTranslationX by animateFloatAsState(
            targetValue = translationX,
            animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
        )

        Image(
            painter = logoPainter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // The logo fades linearly, so fraction 0.25 gives alpha 0.75; in light mode it
                    // is always hidden.
                    alpha = if (isLightStatusBar) 0f else 1f - searchBarOffsetState.value
                },
            contentScale = ContentScale.FillWidth,
        )
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(actionBarHeight)
                .graphicsLayer {
                    // Reading the state in the graphics layer moves the row at draw time without
                    // relayout.
                    translationY = searchBarPositionState.value.toPx()
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The translation is passed as a lambda so the animated value is read lazily rather
            // than captured once.
            toolbarBinder.animateHeight(
                if (isCollapsed) 0.5f else 1f,
                { animatedTranslationX },
                Modifier.padding(
                    horizontal = dimensionResource(id = DimenIds.toolbarHorizontalPadding),
                ),
            )
        }

        when {
            // The divider appears only when collapsed, pinned to the box bottom at the theme's
            // default border thickness.
            isCollapsed -> {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(SaltTheme.colors.divider)
                        .height(SaltTheme.border.default)
                        .testTag("home_collapsible_toolbar_collapsed_divider"),
                )
            }
            else -> { /* no-op */ }
        }
    }
}

@Composable
private fun SideEffectStatusBarAppearance(getActivity: () -> Fragment, isLightStatusBar: Boolean) {
    // If the fragment has no activity, activity is null and no styling is applied.
    getActivity()
        .activity
        ?.run {
            val backgroundColor = SaltTheme.colors.statusBar
            applyStatusBarAppearance(backgroundColor, isLightStatusBar)
        }
}

/**
 * This effect restarts its collector whenever the list state, spacing or offset state changes.
 */
@Composable
private fun SnapScrollWhenSettledEffect(
    scrollState: LazyListState,
    scrollOffsetState: State<Float>,
) {
    // The snap offset in pixels is the sum of two theme spacing values.
    val topSpacing = with(LocalDensity.current) {
        (SaltTheme.spacing.snapOffset + SaltTheme.spacing.snapExtraOffset).toPx()
    }
    LaunchedEffect(scrollState, topSpacing, scrollOffsetState) {
        snapshotFlow { scrollState.isScrollInProgress }
            .collect { isScrollInProgress ->
                if (!isScrollInProgress && scrollOffsetState.value > 0f && scrollOffsetState.value < 1f) {
                    // Once scrolling settles with the toolbar only partly collapsed, snap back to the first item.
                    val scrollBy = if (scrollState.canScrollForward) topSpacing.toInt() else 0
                    try {
                        // A new user scroll can cancel this animation.
                        scrollState.animateScrollToItem(0, scrollBy)
                    } catch (e: CancellationException) {
                        // ensureActive rethrows only if the collecting coroutine itself is
                        // cancelled. If only the animation was cancelled, the exception is
                        // swallowed and collection continues.
                        currentCoroutineContext().ensureActive()
                    }
                }
            }
    }
}

/**
 * This returns a fraction state owned and updated here, starting at 0.
 */
@Composable
private fun rememberScrollOffsetState(
    density: Density,
    toolbarExpandedHeight: Dp,
    scrollState: LazyListState,
): State<Float> {
    // The state is keyed on the same inputs as the effect, so a change starts over from a fresh 0.
    val scrollOffsetState = remember(density, toolbarExpandedHeight, scrollState) { mutableFloatStateOf(0f) }

    LaunchedEffect(density, toolbarExpandedHeight, scrollState) {
        val maxOffset = with(density) { toolbarExpandedHeight.toPx() }
        // A logo with no height would divide by zero, so the fraction stays 0 and no collection
        // starts.
        if (maxOffset <= 0f) return@LaunchedEffect
        // The fraction is seeded at once, so a restored scroll position shows correctly before any
        // scrolling. For example, maxOffset 600 and item 0 at offset 50 give 50*6/600 = 0.5.
        scrollOffsetState.floatValue = calculateCollapseFraction(
            scrollState.firstVisibleItemIndex,
            scrollState.firstVisibleItemScrollOffset,
            maxOffset,
        )
        // Changes in index or offset that arrive while no scroll is in progress are filtered out.
        // In that case the fraction keeps its last value.
        snapshotFlow {
            Triple(scrollState.firstVisibleItemIndex, scrollState.firstVisibleItemScrollOffset, scrollState.isScrollInProgress)
        }.filter { (_, _, isScrollInProgress) ->
            isScrollInProgress
        }.collect { (firstVisibleItemIndex, firstVisibleItemScrollOffset, _) ->
            scrollOffsetState.floatValue =
                calculateCollapseFraction(firstVisibleItemIndex, firstVisibleItemScrollOffset, maxOffset)
        }
    }

    return scrollOffsetState
}

// Reaches 1 once the list has scrolled a sixth of maxOffset.
private fun calculateCollapseFraction(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    maxOffset: Float,
): Float =
        min(1f, (firstVisibleItemIndex * maxOffset + firstVisibleItemScrollOffset) * 6f / maxOffset)
