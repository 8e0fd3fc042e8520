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
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState

/**
 * Hosts the loaded product page: the event effect, a reviews reload, the restriction blur over the
 * content, and the bottom bar only in compact layouts.
 */
@Composable
fun ProductDetailSuccessScreen(
    requireActivity: () -> AppCompatActivity,
    viewModel: ProductDetailsViewModel,
    onLoaded: () -> Unit,
    reviewsCallbacks: ProductReviewsActions,
    viewState: ProductDetailsViewState,
    carousel: ProductCarouselComposable,
    data: ProductDetailsSuccessUIData,
    navigateTo: (AnalyticsEventProvider) -> Unit
) {
    val ratingSummary = data.item.ratingSummary
    ProductDetailsEventEffect(
        viewModel = viewModel,
        requireActivity = requireActivity,
        navigateTo = navigateTo
    )
    // Reruns whenever the callbacks instance or the rating summary changes. Reviews are reloaded
    // only when a summary exists; a null summary does nothing.
    LaunchedEffect(reviewsCallbacks, ratingSummary) {
        if (data.item.ratingSummary != null) {
            reviewsCallbacks.onRetry()
        }
    }

    // Only a Manual restriction source blurs the content; any other type renders it unblurred.
    val isVerifyRestricted = data.verifyMode == InfoSource.Manual

    Column {
        // weight(1f) gives the content the height the bottom bar leaves over, so the bar stays
        // pinned below it.
        ProductRestrictionBlurBox(
            isVerifyRestricted = isVerifyRestricted,
            modifier = Modifier.weight(1f),
            content = {
                ProductDetailsSuccessContent(
                    detailsCallbacks = viewModel,
                    urlBuilder = viewModel.imageUrlProvider,
                    onRatingsVisible = onLoaded,
                    reviewsActions = reviewsCallbacks,
                    carousel = carousel,
                    viewState = viewState,
                    onSectionClick = navigateTo,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )

        // Outside compact layouts no bottom bar is shown, so none of these quantity or basket
        // actions are offered here.
        if (viewModel.getViewStateConfig().isCompact()) {
            ProductDetailsBottomBar(
                isRestrictedByAge = data.isRestrictedByAge,
                quantity = viewState.basketQuantity,
                counterState = viewState.counterState,
                item = data.getDetailsItem().getName(),
                onQuantityChanged = { validateQuantity(viewModel, data, it) },
                onAddProduct = { onAddToCart(viewModel, data) },
                onChangeQuantityProduct = viewModel.productCardDelegate::onMaxQuantity,
                onRemoveProduct = { onProductCardClicked(data, viewModel) },
                productAction = viewModel.productCardDelegate::onAlternativesRemoveOnly,
                isFavouriteProduct = viewModel.getViewStateConfig().value(),
                onFavouriteClicked = { onReplacementClicked(viewModel, data) }
            )
        }
    }
}

private fun validateQuantity(
    viewModel: ProductDetailsViewModel,
    item: ProductDetailsSuccessUIData,
    quantity: Int
) = viewModel.checkBasketMaxNumberItemsReachedUseCase(quantity, item.item)

private fun onAddToCart(
    viewModel: ProductDetailsViewModel,
    item: ProductDetailsSuccessUIData
) {
    viewModel.addProductToBasketFromCarousel(item.item)
}

private fun onProductCardClicked(
    item: ProductDetailsSuccessUIData,
    viewModel: ProductDetailsViewModel
) {
    // A product with no brand makes this a no-op.
    item.getBrand()?.let { viewModel.productCardDelegate.onRegularUpdated(it) }
}

private fun onReplacementClicked(viewModel: ProductDetailsViewModel, item: ProductDetailsSuccessUIData) {
    viewModel.showProductError(item.item.retailerProductId)
}

@Composable
fun ProductDetailsEventEffect(
    viewModel: ProductDetailsViewModel,
    requireActivity: () -> AppCompatActivity,
    navigateTo: (AnalyticsEventProvider) -> Unit
) {
    // Captured during composition so event handling can make accessibility announcements through
    // the hosting view.
    val view = LocalView.current
    val navHelper = viewModel.navHelper
    // Must be registered during composition. Age verification is launched through it, and its
    // result is not used.
    val refreshLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(), onResult = ::onActivityResult)

    // Keyed only on viewModel, so the collector keeps the requireActivity, navHelper and
    // navigateTo captured at launch until the view model instance changes. Collection stops when
    // this leaves composition.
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
