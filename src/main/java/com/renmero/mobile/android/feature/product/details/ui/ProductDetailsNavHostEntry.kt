package com.renmero.mobile.android.feature.product.details.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel

/**
 * The Kotlin entry of ProductDetailsNavGraph.renderNavHost (compiled form): the product details
 * nav host, starting at the details graph, with sideways slide transitions.
 */
@Composable
internal fun ProductDetailsNavHost(
    navController: NavHostController,
    activityProvider: () -> Activity,
    viewModel: ProductDetailsViewModel,
    reviewsViewModel: ReviewsViewModel,
    modifier: Modifier = Modifier,
) {
    ProductDetailsNavGraph.renderNavHost(
        navController, activityProvider, viewModel, reviewsViewModel, androidx.compose.ui.r.of(modifier),
        r.of(currentComposer), 0, 0,
    )
}
