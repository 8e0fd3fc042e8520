/*
 * Registers a nested navigation graph that starts at the product details screen and holds the
 * review screens, image details and a write-review bottom sheet, all driven by one NavController.
 * Product details and the review destinations share the view models passed in by the caller. Their
 * forward navigation requests go through navigateWithOptions, which reports analytics before
 * navigating. Close and dismiss callbacks go back with navigateUp, and review clicks open login
 * through the shared showDialog lambda.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.renmero.mobile.android.feature.product.details.ui.screen.ProductDetailsScreen
import com.renmero.mobile.android.feature.product.details.ui.screen.productDetails
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.imagedetails.ui.addImageDetailsWithDataRoute
import com.renmero.mobile.android.feature.product.reviews.details.ui.reviewDetails
import com.renmero.mobile.android.feature.product.reviews.details.ui.reviewDetailsFromCarousel
import com.renmero.mobile.android.feature.product.reviews.filters.ui.reviewFilters
import com.renmero.mobile.android.feature.product.reviews.list.ui.reviewsList
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.feature.product.reviews.write.ui.writeProductReviewScreen
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.ReviewWriteViewModel
import com.stefanoq21.material3.navigation.bottomSheet

@Suppress("LongMethod")
fun NavGraphBuilder.productDetailsGraph(
    navController: NavController,
    activityProvider: () -> Activity,
    viewModel: ProductDetailsViewModel,
    reviewsViewModel: ReviewsViewModel
) {
    // One lambda is shared by product details and both review-details destinations. It asks the
    // provider for the activity only when it is invoked, not when the graph is built.
    val showDialog: () -> Unit = { viewModel.navHelper.goToLogin(activityProvider(), null) }
    navigation<ProductDetailsGraph>(startDestination = ProductDetailsScreen) {
        // The activity provider's result is cast to AppCompatActivity on every call, so a host
        // activity of any other type throws ClassCastException.
        productDetails(
            viewModel = viewModel,
            reviewsViewModel = reviewsViewModel,
            cardActivityProvider = { activityProvider() as AppCompatActivity },
            onEvent = { navConfig ->
                navController.navigateWithOptions(navConfig, viewModel.navigationAnalytics)
            },
            showDialog = showDialog
        )
        reviewDetails(
            viewModel = reviewsViewModel,
            onClose = navController::navigateUp,
            onReviewClick = showDialog
        )
        reviewDetailsFromCarousel(
            viewModel = reviewsViewModel,
            onClose = navController::navigateUp,
            onReviewClick = showDialog
        )
        reviewFilters(
            viewModel = reviewsViewModel,
            onDismiss = navController::navigateUp
        )
        // The reviews list shares the product screen's reviews view model and uses its pageViewId,
        // so both screens work on the same review state.
        reviewsList(
            reviewViewModel = reviewsViewModel,
            pageViewId = viewModel.pageViewId,
            onReviewFilterNavRequest = { navConfig ->
                navController.navigateWithOptions(navConfig, viewModel.navigationAnalytics)
            },
        )
        addImageDetailsWithDataRoute()
        bottomSheet<WriteProductReview> {
            // Because remember is keyed on navController, the same back lambda is kept across
            // recompositions until the controller changes.
            val onBackPressed: () -> Unit = remember(navController) { { navController.navigateUp() } }
            // This view model comes from Hilt, scoped to the bottom sheet's back stack entry,
            // instead of being passed in like the others.
            val vm: ReviewWriteViewModel = hiltViewModel()
            writeProductReviewScreen(
                viewModel = vm,
                onBackPressed = onBackPressed
            )
        }
    }
}

/** Reports the destination to [analytics], if given, then navigates to it. */
fun NavController.navigateWithOptions(
    config: AnalyticsEventProvider,
    analytics: ProductDetailsAnalyticsReporter? = null
) {
    // Tracking runs before navigate, so the event is recorded even if navigation then fails.
    analytics?.trackEvent(config)
    navigate(config)
}
