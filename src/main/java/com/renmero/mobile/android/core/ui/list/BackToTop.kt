/*
 * Shows a "back to top" button for lazy lists in two ways. BackToTopContainer hides or shows the
 * button from the first visible index and animates back to item 0. BackToTopEffects instead drives
 * an external ContentVisibilityController: it shows and hides it based on scroll depth with a dead
 * band, jumps to item 0 on its events, and hides it when stopped. Both ways draw the same private
 * AnimatedVisibility button, and backToTopSpacer appends a 64dp spacer item.
 */
package com.renmero.mobile.android.core.ui.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.enterTransition
import com.renmero.mobile.android.core.ui.exitTransition
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.elevationShadow1
import kotlin.math.ceil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@Composable
fun BackToTopContainer(
    modifier: Modifier,
    scrollState: LazyListState,
    triggerPosition: Int,
) {
    Box(
        modifier = modifier.padding(SaltTheme.spacing.medium),
        contentAlignment = Alignment.BottomCenter,
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Starts hidden, and only changes to targetState animate the button in or out.
        val visibleState = remember { MutableTransitionState(false) }

        // Show the button once the list has scrolled past the trigger position
        LaunchedEffect(scrollState, triggerPosition) {
            // Visibility switches exactly at triggerPosition with no dead band: with
            // triggerPosition 10, index 9 hides the button and index 10 shows it.
            snapshotFlow { scrollState.firstVisibleItemIndex }
                .collect { visibleState.targetState = it >= triggerPosition }
        }

        BackToTopButton(
            visibleState = visibleState,
            onClick = { coroutineScope.launch { scrollState.animateScrollToItem(0) } },
        )
    }
}

@Composable
fun BackToTopButton(visible: Boolean, onClick: () -> Unit) {
    // The initial value is remembered once, so a button that is visible on first composition
    // appears without an enter animation.
    val visibleState = remember { MutableTransitionState(visible) }
    LaunchedEffect(visible) {
        // Later changes of visible only move targetState, which lets AnimatedVisibility animate
        // them.
        visibleState.targetState = visible
    }
    BackToTopButton(visibleState = visibleState, onClick = onClick)
}

@Composable
fun BackToTopEffects(buttonState: ContentVisibilityController, lazyListState: LazyListState) {
    BackToTopClickEffect(buttonState, lazyListState)
    BackToTopScrollEffect(buttonState, lazyListState)

    // The constant key keeps recomposition from restarting the effect, and hiding on stop or
    // dispose means the button is hidden when the screen comes back.
    LifecycleStartEffect("hideBackToTopButtonOnPause") {
        onStopOrDispose { buttonState.hide() }
    }
}

@Composable
private fun BackToTopClickEffect(buttonState: ContentVisibilityController, lazyListState: LazyListState) {
    // Events are collected only between start and stop, and each one jumps to item 0 without
    // animation.
    LifecycleStartEffect("BackToTopClickEffect") {
        val job = buttonState.events
            .onEach {
                lazyListState.requestScrollToItem(0)
            }
            .launchIn(lifecycleScope)

        onStopOrDispose { job.cancel() }
    }
}

@Composable
private fun BackToTopScrollEffect(
    backToTopButtonState: ContentVisibilityController,
    lazyListState: LazyListState,
) {
    // Changes of the controller's visibility are read only while the lifecycle is at least
    // RESUMED.
    val buttonVisible by backToTopButtonState.visibility
        .collectAsStateWithLifecycle(minActiveState = Lifecycle.State.RESUMED)

    val itemHeight = with(LocalDensity.current) {
        dimensionResource(R.dimen.list_item_approximate_height).toPx()
    }
    // containerSize and itemHeight are both in pixels, so their ratio is a count of items.
    val screenHeight = LocalWindowInfo.current.containerSize.height

    // Number of list items filling the screen height times the golden ratio
    val minimumScreenHeight = remember(screenHeight, itemHeight) {
        // For example, 2000 px of height and 200 px items give ceil(2000 * 1.618 / 200) =
        // ceil(16.18) = 17.
        ceil(screenHeight * 1.618 / itemHeight)
    }

    // buttonVisible is a key so the else branch reads the controller's current visibility instead
    // of a stale one.
    val backToTopVisible by remember(lazyListState, minimumScreenHeight, buttonVisible) {
        derivedStateOf {
            when {
                // The dead band works with the example above as follows: the button is shown from
                // index 34, hidden at index 17 or below, and left unchanged between them, so small
                // scrolls near one edge don't toggle it.
                lazyListState.firstVisibleItemIndex >= 2.0 * minimumScreenHeight -> true
                lazyListState.firstVisibleItemIndex <= minimumScreenHeight -> false
                else -> buttonVisible
            }
        }
    }

    LaunchedEffect(backToTopVisible, buttonVisible) {
        // show or hide is called only when the wanted state differs from the controller's state.
        if (backToTopVisible == buttonVisible) return@LaunchedEffect
        if (backToTopVisible) backToTopButtonState.show() else backToTopButtonState.hide()
    }
}

@Composable
private fun BackToTopButton(visibleState: MutableTransitionState<Boolean>, onClick: () -> Unit) {
    AnimatedVisibility(
        visibleState = visibleState,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        SaltButton(
            style = ButtonStyle.TertiaryContrast,
            onClick = onClick,
            modifier = Modifier
                .elevationShadow1()
                .testTag("back_to_top_button"),
            leadingIcon = painterResource(R.drawable.ic_arrow_up_outlined_16dp),
            text = stringResource(R.string.label_back_to_top),
        )
    }
}

fun LazyListScope.backToTopSpacer() {
    // The spacer is a list item, so it scrolls with the content below the last real item.
    item { Spacer(modifier = Modifier.height(64.dp)) }
}
