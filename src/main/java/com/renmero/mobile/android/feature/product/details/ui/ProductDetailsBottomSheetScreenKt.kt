/*
 * Renders a product-details bottom sheet in Compose, where the view model's state decides whether
 * a title bar and an action button frame a weighted area holding the product details. The view
 * model also serves as the callback for title and button taps. A separate LaunchedEffect collects
 * one-shot events from the view model, reports each to the hosting activity's fragment manager
 * under a fixed request key, and then closes the sheet.
 */
package com.renmero.mobile.android.feature.product.details.ui

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsBottomSheetUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiEvent
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.flow.mapNotNull

@Composable
public fun ProductDetailsBottomSheetScreen(
    modifier: Modifier = Modifier,
    reviewsViewModel: ReviewsViewModel = viewModel(),
    bottomSheetVM: ProductDetailsViewModel = viewModel(),
    onBackClick: () -> Unit,
    requireActivity: () -> AppCompatActivity,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new configuration
    // recomposes the title, the content and the button.
    val composeState by bottomSheetVM.state.collectAsStateWithLifecycle()
    // The event effect is set up apart from the layout, so events are handled whichever parts of
    // the sheet are shown.
    ProductDetailsEventEffect(
        bottomSheetVM = bottomSheetVM,
        requireActivity = requireActivity,
        onDismiss = onBackClick,
    )
    ProductDetailsBottomSheetContent(
        modifier = modifier
            .background(color = SaltTheme.colors.background),
        uiConfiguration = composeState,
        onBackClick = onBackClick,
        callback = bottomSheetVM,
    ) {
        ProductDetailsContainer(requireActivity, reviewsViewModel)
    }
}

// Forwards one-shot events to the hosting activity as a fragment result, then dismisses the sheet.
@Composable
public fun ProductDetailsEventEffect(
    bottomSheetVM: ProductDetailsViewModel,
    requireActivity: () -> AppCompatActivity,
    onDismiss: () -> Unit,
) {
    // Keyed on the view model, so state-driven recompositions keep the same collector and it
    // restarts only when a different view model instance is passed in.
    LaunchedEffect(bottomSheetVM) {
        // Only non-null contents reach the when, so a wrapper whose getContentIfNotHandled returns
        // null produces no fragment result and no dismissal.
        bottomSheetVM.bottomSheetState
            .mapNotNull { it.getContentIfNotHandled() }
            .collect { event ->
                when (event) {
                    is ProductDetailsUiEvent.CustomButtonClickedEvent -> {
                        // IS_DISMISSED_KEY set to false together with the product id lets the
                        // listener tell a button confirmation apart from a plain dismissal.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "CONFIGURABLE_BOP_REQUEST_KEY",
                            bundleOf("CONFIGURABLE_BOP_ARG_KEY" to event.productId, "IS_DISMISSED_KEY" to false),
                        )
                        // The result is set before dismissing, so it is already posted when the
                        // sheet closes.
                        onDismiss()
                    }
                    is ProductDetailsUiEvent.BottomSheetDismissEvent -> {
                        // This bundle carries no product id, only the dismissed flag set to true.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            "CONFIGURABLE_BOP_REQUEST_KEY",
                            bundleOf("IS_DISMISSED_KEY" to true),
                        )
                        onDismiss()
                    }
                    else -> Unit
                }
            }
    }
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
@Composable
public fun ProductDetailsBottomSheetContent(
    modifier: Modifier,
    uiConfiguration: ProductDetailsBottomSheetUiConfiguration,
    onBackClick: () -> Unit,
    callback: ProductDetailsBottomBarCallback,
    content: @Composable () -> Unit,
) {
    // The interop connection passes nested scrolling from this Column up to an enclosing
    // View-based scroll parent.
    Column(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        if (uiConfiguration.showTitle) {
            // A null title is shown as an empty string rather than hiding the bar, and visibility
            // depends only on showTitle.
            BottomSheetTitle(
                title = uiConfiguration.title ?: "",
                onCloseClick = callback::onAddToListClick,
                onBackClick = onBackClick,
            )
        }
        // weight(1f) gives the content all the height left over after the title and the button,
        // which keeps the button at the bottom of the sheet.
        Box(
            modifier = Modifier.weight(1f),
        ) {
            content()
        }
        // The button needs both showActionButton and a non-null customButton. If either is
        // missing, no button is drawn.
        if (uiConfiguration.showActionButton) {
            uiConfiguration.customButton?.let { customButton ->
                SaltButton(
                    style = customButton.style,
                    onClick = callback::onDismissClick,
                    modifier = Modifier
                        .padding(SaltTheme.spacing.medium)
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.button_height)),
                    text = customButton.text,
                    size = customButton.size,
                )
            }
        }
    }
}
