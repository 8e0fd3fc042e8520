/*
 * Registers the product details destination in a Compose navigation graph. Each time the
 * destination is composed, it installs the reviews and product card event effects and then shows
 * the screen content.
 */
package com.renmero.mobile.android.feature.product.details.ui.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewsEventEffect
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect

/**
 * Reviews effects go to login through showDialog; product card effects use cardActivityProvider.
 */
public fun NavGraphBuilder.productDetails(viewModel: ProductDetailsViewModel, reviewsViewModel: ReviewsViewModel, cardActivityProvider: () -> AppCompatActivity, onEvent: (AnalyticsEventProvider) -> Unit, showDialog: () -> Unit) {
    // The destination is keyed by the serializable ProductDetailsScreen object.
    composable<ProductDetailsScreen> {
        ProductReviewsEventEffect(reviewsViewModel, showDialog)
        val cardStateDelegate = viewModel.productCardDelegate
        // The fragment manager and the page view id are passed as lambdas, so each one is read
        // from the activity provider or the view model when the effect calls it, not once at
        // composition.
        ProductCardEventEffect(
            cardActivityProvider,
            { cardActivityProvider().supportFragmentManager },
            cardStateDelegate,
            { viewModel.currentPageViewId },
        )
        ProductDetailsScreen(viewModel, reviewsViewModel, cardActivityProvider, onEvent)
    }
}
