/*
 * Registers two bottom-sheet destinations that open the same review details container, one for
 * each route type. Each reads its route, hands the page-view id to the shared view model and
 * collects that model's state. Each shows nothing until the requested review appears among the
 * reviews that have images.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.toRoute
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewsEventEffect
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.stefanoq21.material3.navigation.bottomSheet
import java.util.UUID

fun NavGraphBuilder.reviewDetails(
    viewModel: ReviewsViewModel,
    onClose: () -> Unit,
    onReviewClick: () -> Unit,
) {
    bottomSheet<ReviewDetails> {
        val route = it.toRoute<ReviewDetails>()
        // This runs on every recomposition. A route without a page-view id clears the view model's
        // id, and a malformed string makes UUID.fromString throw.
        viewModel.pageViewId = route.pageViewId?.let(UUID::fromString)
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Reviews with an empty image list are dropped, so a route naming one of them renders
        // nothing.
        val reviews = state.reviews.filter { review -> review.images.isNotEmpty() }
        // A sheet restored with its screen (new view model) loads the reviews again, as the list does, and waits for its
        // review: the container looks it up once.
        LaunchedEffect(viewModel) { viewModel.onScreenLaunched() }
        // Returning here skips the event effect and the container, so the sheet stays empty until
        // loading brings the review in.
        if (reviews.none { review -> review.id == route.reviewId }) return@bottomSheet

        ProductReviewsEventEffect(viewModel, onReviewClick)
        ReviewDetailsContainer(
            route.reviewId,
            route.imageIndex,
            state = state,
            reviews = reviews,
            actions = viewModel,
            onClose = onClose,
        )
    }
}

fun NavGraphBuilder.reviewDetailsFromCarousel(
    viewModel: ReviewsViewModel,
    onClose: () -> Unit,
    onReviewClick: () -> Unit,
) {
    bottomSheet<ReviewDetailsFromCarousel> {
        val route = it.toRoute<ReviewDetailsFromCarousel>()
        viewModel.pageViewId = route.pageViewId?.let(UUID::fromString)
        val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
        // Takes the state's ready-made list instead of filtering state.reviews.
        val reviews = state.reviewsWithImages
        // A sheet restored with its screen (new view model) loads the reviews again and waits for its review.
        LaunchedEffect(viewModel) { viewModel.onScreenLaunched() }
        if (reviews.none { review -> review.id == route.reviewId }) return@bottomSheet

        ProductReviewsEventEffect(viewModel, onReviewClick)
        ReviewDetailsContainer(
            route.reviewId,
            route.imageIndex,
            state = state,
            reviews = reviews,
            actions = viewModel,
            onClose = onClose,
        )
    }
}
