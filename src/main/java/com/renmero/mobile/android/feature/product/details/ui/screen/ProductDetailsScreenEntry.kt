package com.renmero.mobile.android.feature.product.details.ui.screen

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel

/**
 * The Kotlin entry of ProductDetailsScreenKt.productDetailsScreen (compiled form): the loading,
 * success or error page of the product, with its lifecycle and quick-add result effects.
 */
@Composable
internal fun ProductDetailsScreen(
    viewModel: ProductDetailsViewModel,
    reviewsViewModel: ReviewsViewModel,
    activity: () -> AppCompatActivity,
    onEvent: (AnalyticsEventProvider) -> Unit,
) {
    ProductDetailsScreenKt.productDetailsScreen(viewModel, reviewsViewModel, activity, onEvent, r.of(currentComposer), 0)
}
