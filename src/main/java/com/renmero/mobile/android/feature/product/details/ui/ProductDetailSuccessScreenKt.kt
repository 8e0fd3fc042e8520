/*
 * Draws the loaded product-details screen. The content sits in a restriction blur box that takes
 * the remaining height, with an optional bottom bar below it. Side effects start one-shot event
 * handling and request a reviews retry. Bottom-bar actions go through small private helpers to the
 * view model, and view-model events are collected for as long as the same view model stays in
 * composition.
 */
@file:JvmName("ProductDetailSuccessScreenKt")

package com.renmero.mobile.android.feature.product.details.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBox
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsSuccessUIData
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsActions
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState

@Composable
fun ProductDetailSuccessScreen(
    requireActivity: () -> AppCompatActivity,
    viewModel: ProductDetailsViewModel,
    reviewsState: () -> ProductReviewsState,
    reviewsCallbacks: ProductReviewsActions,
    viewState: ProductDetailsViewState,
    carousel: ProductCarouselComposable,
    data: ProductDetailsSuccessUIData,
    navigateTo: (AnalyticsEventProvider) -> Unit
) {
    // Read only to key the effect below, so a new rating summary restarts it.
    val ratingSummary = data.item.productRatingSummary
    ProductDetailsEventEffect(
        viewModel = viewModel,
        requireActivity = requireActivity,
        navigateTo = navigateTo
    )
    // Runs on first composition and again whenever the callbacks object or the rating summary
    // changes. A retry is requested only when a summary exists.
    LaunchedEffect(reviewsCallbacks, ratingSummary) {
        if (data.item.productRatingSummary != null) {
            reviewsCallbacks.onRetry()
        }
    }

    // Only a Manual verify source counts as restricted. The flag goes to the blur box and also
    // disables adding to the cart in the bottom bar.
    val isVerifyRestricted = data.verifyMode == InfoSource.Manual

    Column {
        ProductRestrictionBlurBox(
            isVerifyRestricted = isVerifyRestricted,
            modifier = Modifier.weight(1f),
            content = {
                ProductDetailsSuccessContent(
                    detailsCallbacks = viewModel,
                    itemCallbacks = viewModel.callbacks,
                    urlBuilder = viewModel.imageUrlProvider,
                    reviewsState = reviewsState,
                    reviewsActions = reviewsCallbacks,
                    carousel = carousel,
                    viewState = viewState,
                    onSectionClick = navigateTo,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )

        // Read from the view model's config at composition time. When it is false, the content box
        // fills the whole column.
        if (viewModel.viewStateConfig.showBottomBar) {
            ProductDetailsBottomBar(
                canProductBeAddedToCart = !isVerifyRestricted,
                quantity = viewState.basketQuantity,
                counterState = viewState.counterState,
                quantityContentDescription = data.item.description,
                onCounterChange = { validateQuantity(viewModel, data, it) },
                onQuickAdd = { onAddToCart(viewModel, data) },
                onQuantityPlus = {},
                onQuantityMinus = { onProductCardClicked(data, viewModel) },
                onQuantityClick = {},
                customButton = viewModel.viewStateConfig.customButton,
                onCustomButtonClick = { onReplacementClicked(viewModel, data) }
            )
        }
    }
}

private fun validateQuantity(
    viewModel: ProductDetailsViewModel,
    item: ProductDetailsSuccessUIData,
    quantity: Int
) = viewModel.updateFavoriteSimple(quantity, item.item)

private fun onAddToCart(
    viewModel: ProductDetailsViewModel,
    item: ProductDetailsSuccessUIData
) {
    viewModel.updateFavoriteSimple(1, item.item)
}

private fun onProductCardClicked(
    item: ProductDetailsSuccessUIData,
    viewModel: ProductDetailsViewModel
) {
    // A product with no time-restriction text makes this a no-op.
    item.timeRestrictedNotificationText?.let { viewModel.onWebLinkClicked(it) }
}

private fun onReplacementClicked(viewModel: ProductDetailsViewModel, item: ProductDetailsSuccessUIData) {
    viewModel.openProduct(item.item.productId)
}

/**
 * Links view-model events to UI actions. During composition it reads the hosting view and
 * navigator and registers an activity-result launcher, then collects events in a coroutine scoped
 * to the view model.
 */
@Composable
fun ProductDetailsEventEffect(
    viewModel: ProductDetailsViewModel,
    requireActivity: () -> AppCompatActivity,
    navigateTo: (AnalyticsEventProvider) -> Unit
) {
    val view = LocalView.current
    val navHelper = viewModel.navHelper
    // Must be registered during composition, before the effect starts, because the collector
    // launches age-verification intents with it.
    val refreshLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = ::onActivityResult)

    // Keyed only on the view model, so collection restarts when that instance changes. Changes to
    // navigateTo or requireActivity do not restart it, and the collector keeps the values it
    // captured at launch.
    LaunchedEffect(key1 = viewModel) {
        ArchValueFlow(viewModel.uiEvent).collect(
            ProductDetailEventCollector(
                requireActivity,
                navHelper,
                viewModel,
                navigateTo,
                view,
                refreshLauncher
            )
        )
    }
}

@Suppress("EmptyFunctionBlock")
private fun onActivityResult(result: ActivityResult) {
}
