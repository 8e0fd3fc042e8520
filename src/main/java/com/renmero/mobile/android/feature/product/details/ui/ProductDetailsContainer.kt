/*
 * Builds the product-details screen. The page view id from ProductDetailsViewModel is collected as
 * state and handed to ProvideImpressionFastState. Inside it, a bottom-sheet navigator and a nav
 * controller tied to that navigator wrap ProductDetailsNavHost in a ModalBottomSheetLayout, so
 * sheet destinations show over the screen.
 */
package com.renmero.mobile.android.feature.product.details.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.stefanoq21.material3.navigation.ModalBottomSheetLayout
import com.stefanoq21.material3.navigation.rememberBottomSheetNavigator

@Composable
internal fun ProductDetailsContainer(
    activityProvider: () -> AppCompatActivity,
    reviewsViewModel: ReviewsViewModel,
    productDetailsViewModel: ProductDetailsViewModel = viewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, and the last value stays readable.
    val pageViewIdState = productDetailsViewModel.pageViewId.collectAsStateWithLifecycle()
    ProvideImpressionFastState(pageViewIdState) {
        // With skipPartiallyExpanded set, sheets open straight to full height, with no
        // half-expanded stop.
        val bottomSheetNavigator = rememberBottomSheetNavigator(skipPartiallyExpanded = true)
        // The same navigator must also go to ModalBottomSheetLayout, or sheet destinations have
        // nowhere to render.
        val navController = rememberNavController(bottomSheetNavigator)

        ModalBottomSheetLayout(
            bottomSheetNavigator = bottomSheetNavigator,
        ) {
            ProductDetailsNavHost(navController, activityProvider, productDetailsViewModel, reviewsViewModel)
        }
    }
}
