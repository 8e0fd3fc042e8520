/*
 * Shows the popup advert banner, sliding it up from below when it becomes visible and removing it
 * at once when hidden, with no exit animation. On each recomposition the host reads the banner
 * state: a null advert composes nothing, shouldShowPopup() sets the visibility target, and
 * showAnimation decides whether the first appearance slides in. The banner's click, close and load
 * events go to the first, second and third callbacks, each passed the advert.
 */
package com.renmero.mobile.android.feature.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.compose.PopupAdvertBanner

@Composable
internal fun PopupAdvertHost(
    popupAdvertBannerState: PopupAdvertBannerState,
    onFirstCallback: (PopupAdvert) -> Unit,
    onSecondCallback: (PopupAdvert) -> Unit,
    onThirdCallback: (PopupAdvert) -> Unit,
    onAnimationStarted: () -> Unit,
    modifier: Modifier = Modifier
) {
    popupAdvertBannerState
        .popupAdvert
        ?.let { advert ->
            val visibleState = remember { MutableTransitionState(popupAdvertBannerState.shouldShowPopup() && !popupAdvertBannerState.showAnimation) }
            visibleState.targetState = popupAdvertBannerState.shouldShowPopup()

            val currentState = visibleState.currentState

            // Keyed on currentState, so the effect relaunches each time that value flips.
            // onAnimationStarted is called only when the state is true, which includes the first
            // composition if it starts visible.
            LaunchedEffect(currentState) {
                if (visibleState.currentState) {
                    onAnimationStarted()
                }
            }

            AnimatedVisibility(
                visibleState = visibleState,
                modifier = modifier,
                // Slides in from a full height below its final position.
                enter = slideInVertically(
                    animationSpec = tween(
                        durationMillis = 300,
                        easing = FastOutSlowInEasing,
                    ),
                    initialOffsetY = { it },
                ),
                exit = ExitTransition.None,
            ) {
                PopupAdvertBanner(
                    popupAdvert = advert,
                    onPopupClick = { onFirstCallback(advert) },
                    onCloseButtonClick = { onSecondCallback(advert) },
                    onPopupLoad = { onThirdCallback(advert) }
                )
            }
        }
}
