package com.renmero.mobile.android.feature.instantshop.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.util.extensions.mergeDescendantsIf
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.button.ButtonStyle2

/**
 * UI entry point for Instant Shop.
 *
 * [InstantShopScreen] encapsulates:
 * - Tracking a page view through [InstantShopViewModel.trackPageView] each time the screen is resumed.
 * - Reacting to [InstantShopAction] events:
 *   - [InstantShopAction.LoadInstantShop] navigates to [InstantShopDestinations.LoadingDestination];
 *   - [InstantShopAction.Dismiss] dispatches a back press to dismiss the screen.
 *
 * @param viewModel The ViewModel providing UI events and user interactions.
 * @param showCloseButton Whether to show the header close button.
 * @param navigateTo Navigation callback that routes app navigation.
 */
@Composable
public fun InstantShopScreen(
    viewModel: InstantShopViewModel = hiltViewModel(),
    showCloseButton: Boolean,
    navigateTo: (InstantShopDestinations) -> Unit,
) {
    OspTheme {
        // Track a page view each time the screen is resumed.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.trackPageView()
        }

        // Collect one-shot UI events (navigation requests).
        val eventState by viewModel.state.collectAsStateWithLifecycle()

        // Back dispatcher of the current back press dispatcher owner
        val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        // Handle navigation events whenever the UI event changes.
        LaunchedEffect(eventState) {
            // A null value means no action is pending, so the effect ends without navigating or
            // dismissing. The effect restarts whenever `eventState` changes.
            val action = eventState.value ?: return@LaunchedEffect
            // A null `pageViewId` is passed on as null rather than as a string.
            when (action) {
                is InstantShopAction.LoadInstantShop -> navigateTo(
                    InstantShopDestinations.Loading(
                        pageViewId = action.pageViewId?.toString(),
                    ),
                )
                // If no back-press dispatcher owner is in the composition, Dismiss does nothing.
                InstantShopAction.Dismiss -> onBackDispatcher?.onBackPressed()
            }
        }

        InstantShopContent(
            showCloseButton = showCloseButton,
            onCloseClick = viewModel::dismissState,
            onAddClick = viewModel::addToCart,
        )
    }
}

/**
 * Scrollable content of the Instant Shop screen.
 *
 * @param showCloseButton Whether to show the header close button.
 * @param onCloseClick Invoked when the close button is pressed.
 * @param onAddClick Invoked when the "Add" CTA is pressed.
 */
@Composable
internal fun InstantShopContent(
    showCloseButton: Boolean,
    onCloseClick: () -> Unit,
    onAddClick: () -> Unit,
) {
    // The interop connection passes nested scroll events to a View-based scrolling parent, so the
    // list works inside a View host.
    LazyColumn(
        modifier = Modifier
            .background(SaltTheme.colors.background)
            .padding(
                horizontal = SaltTheme.dimensions.screenEdge,
                vertical = SaltTheme.dimensions.spacingL,
            )
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // Header: icon, title and optional close button.
        item {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative: the title next to it already gives the meaning to screen readers.
                Icon(
                    painter = painterResource(CoreR.drawable.ic_instant_shop),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(CoreR.string.instant_shop_title),
                    modifier = Modifier
                        .padding(start = SaltTheme.dimensions.unit16)
                        .mergeDescendantsIf(),
                    style = SaltTheme.typography.title,
                )

                // The weighted spacer takes the spare width and pushes the close icon to the end
                // edge.
                Spacer(modifier = Modifier.weight(1f))

                // When hidden, the screen can still be dismissed through the back press that
                // Dismiss sends.
                if (showCloseButton) {
                    Icon(
                        painter = painterResource(CoreR.drawable.ic_close),
                        contentDescription = stringResource(CoreR.string.content_description_close),
                        modifier = Modifier
                            .clickable(onClick = onCloseClick)
                            .testTag("INSTANT_SHOP_CLOSE_BUTTON"),
                    )
                }
            }
        }

        item { Spacer(modifier = Modifier.height(SaltTheme.dimensions.spacingL)) }

        item { SmartShopAnimation() }

        item {
            SaltButton(
                text = stringResource(CoreR.string.instant_shop_add_button),
                style = ButtonStyle2.Action,
                onClick = onAddClick,
                modifier = Modifier
                    .padding(top = SaltTheme.dimensions.spacingL)
                    .fillMaxWidth()
                    .testTag("INSTANT_SHOP_ADD_BUTTON"),
            )
        }
    }
}

/**
 * Lottie animation tinted with the theme's primary colour, with an icon drawn on top.
 * The animation plays only while the screen is resumed.
 */
@JvmName("smartShopAnimation")
@Composable
fun SmartShopAnimation() {
    // Starts false so the animation stays still until the first resume.
    var isPlaying by remember { mutableStateOf(false) }

    // Playback follows the lifecycle: playing is set on resume and cleared on pause or when the
    // effect leaves composition. Together with `restartOnPlay`, each resume plays the animation
    // from the start.
    LifecycleResumeEffect(Unit) {
        isPlaying = true
        onPauseOrDispose { isPlaying = false }
    }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(CoreR.raw.smart_shop_animation))
    // Tints only layers matching the key path "primary 500 fill" and everything beneath them
    // ("**"). SRC_ATOP swaps their colour for the theme primary and keeps each pixel's alpha, so
    // the shapes keep their outlines.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = PorterDuffColorFilter(SaltTheme.colors.primary.toArgb(), PorterDuff.Mode.SRC_ATOP),
            "primary 500 fill",
            "**",
        ),
    )

    Box(contentAlignment = Alignment.Center) {
        // `composition` is null until the raw resource has loaded. Until then nothing is drawn,
        // but the overlay icon still shows.
        LottieAnimation(
            composition = composition,
            isPlaying = isPlaying,
            restartOnPlay = true,
            dynamicProperties = dynamicProperties,
        )
        // Declared after the animation so it draws on top, centred by the Box. Its null content
        // description keeps it out of accessibility output.
        Icon(
            painter = painterResource(CoreR.drawable.ic_smart_shop_animation_overlay),
            contentDescription = null,
        )
    }
}
