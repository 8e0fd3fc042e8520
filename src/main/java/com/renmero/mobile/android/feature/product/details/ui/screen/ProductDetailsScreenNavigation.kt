package com.renmero.mobile.android.feature.product.details.ui.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewsEventEffect
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.lib.product.card.ProductCardEventEffect

/**
 * Two activity providers are passed: reviews effects use activityProvider, product card effects
 * use cardActivityProvider.
 */
public fun NavGraphBuilder.productDetails(viewModel: ProductDetailsViewModel, reviewsViewModel: ReviewsViewModel, cardActivityProvider: () -> AppCompatActivity, onEvent: (AnalyticsEvent) -> Unit, activityProvider: () -> AppCompatActivity) {
    composable<ProductDetailsScreen> {
        ProductReviewsEventEffect(reviewsViewModel, activityProvider)
        val cardStateDelegate = viewModel.getProductCardDelegate()
        ProductCardEventEffect(
            cardActivityProvider,
            { cardActivityProvider().supportFragmentManager },
            cardStateDelegate,
            { viewModel.getPageViewId() },
        )
        ProductDetailsScreen(viewModel, reviewsViewModel, cardActivityProvider, onEvent)
    }
}
