/*
 * Shows one review in a container whose title bar gives the review's position and the total count,
 * above a nested navigation host that switches between the review detail screen and an image
 * details screen. A remembered index state holds the selected review. The detail destination
 * changes that index on previous and next clicks, which recomposes the container and swaps the
 * review shown. The title's back button appears only while image details is on top. Close reports
 * the current review id through the callbacks before calling onClose. The slide transitions bring
 * forward screens in from the right and popped-back screens in from the left.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetails
import com.renmero.mobile.android.feature.product.imagedetails.ui.ImageDetailsData
import com.renmero.mobile.android.feature.product.imagedetails.ui.addImageDetailsRoute
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsCallbacks
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel

import kotlinx.coroutines.launch

@Composable
internal fun ReviewDetailsContainer(
    reviewId: String,
    pageIndex: Int,
    state: ProductReviewsState,
    reviews: List<ProductReviewUiModel>,
    actions: ProductReviewsCallbacks,
    onClose: () -> Unit,
) {
    // Remembered without keys, so the index is computed from reviewId only on first composition
    // and later reviewId changes do not reset it. reviewId must be present in reviews, because
    // indexOfFirst yields -1 otherwise and the lookup below would fail.
    val currentIndex = remember {
        mutableIntStateOf(reviews.indexOfFirst { it.id == reviewId })
    }
    // Read on every recomposition, so when the detail destination changes currentIndex, both the
    // review shown and the id reported on close follow it.
    val review = reviews[currentIndex.intValue]
    val navController = rememberNavController()
    // Observed as state so the title bar recomposes whenever the nav host changes destination.
    val backStackEntry by navController.currentBackStackEntryAsState()

    // The title shows a one-based position: index 2 out of 10 reviews gives the arguments 3 and
    // 10.
    Scaffold(
        topBar = {
            BottomSheetTitle(
                modifier = Modifier.testTag("review_detail_screen_title"),
                title = stringResource(
                    R.string.account_reviews_place_and_pagination,
                    currentIndex.intValue + 1,
                    state.reviewsCount,
                ),
                onCloseClick = {
                    actions.onCloseReview(review.id)
                    onClose()
                },
                // Back navigation is only offered while the image details screen is shown
                onBackClick = if (backStackEntry?.destination?.hasRoute<ImageDetails>() == true) {
                    { navController.popBackStack() }
                } else {
                    null
                },
            )
        },
    ) { paddingValues ->
        NavHost(
            modifier = Modifier.padding(paddingValues),
            navController = navController,
            startDestination = ReviewDetailsScreen,
            enterTransition = { forwardEnterTransition() },
            exitTransition = { backwardExitTransition() },
            popEnterTransition = { backwardEnterTransition() },
            popExitTransition = { forwardExitTransition() },
        ) {
            // pageIndex becomes the initial page of the image carousel inside the detail
            // destination.
            addReviewDetailsDestination(
                reviewIndex = pageIndex,
                review = review,
                reviews = reviews,
                state = state,
                actions = actions,
                navController = navController,
                currentIndex = currentIndex,
            )
        }
    }
}

/**
 * The offset lambda receives the full content width, so the incoming screen starts one width to
 * the right.
 */
private fun forwardEnterTransition(): EnterTransition = slideInHorizontally(
    initialOffsetX = { it },
)

/**
 * On forward navigation the outgoing screen leaves to the left.
 */
private fun backwardExitTransition(): ExitTransition = slideOutHorizontally(
    targetOffsetX = { -it },
)

/**
 * On pop, the revealed screen comes back in from the left.
 */
private fun backwardEnterTransition(): EnterTransition = slideInHorizontally(
    initialOffsetX = { -it },
)

/**
 * On pop, the departing screen exits to the right.
 */
private fun forwardExitTransition(): ExitTransition = slideOutHorizontally(
    targetOffsetX = { it },
)

private fun NavGraphBuilder.addReviewDetailsDestination(
    reviewIndex: Int,
    review: ProductReviewUiModel,
    reviews: List<ProductReviewUiModel>,
    state: ProductReviewsState,
    actions: ProductReviewsCallbacks,
    navController: NavHostController,
    currentIndex: MutableIntState,
) {
    composable<ReviewDetailsScreen> {
        // pageCount is read through a lambda, so it follows the image count of the current review.
        val imageCarouselPagerState = rememberPagerState(
            initialPage = reviewIndex,
            pageCount = { review.images.size },
        )
        val coroutineScope = rememberCoroutineScope()
        // The pager state survives switching reviews, so each switch scrolls the image carousel
        // back to the first image.
        val launchPagerScroll = { coroutineScope.launch { imageCarouselPagerState.scrollToPage(0) } }
        val disablePrevious = currentIndex.intValue == reviews.lastIndex
        val disableNext = state.lastPageReached

        // Image details opens at the carousel's current image, so the full view starts at the same
        // position.
        val openImageDetailsUseCase: () -> Unit = {
            navController.navigate(
                ImageDetails(startingPosition = imageCarouselPagerState.currentPage),
            )
        }

        // Previous and next wrap around at both ends of the list
        val goToPrevious = {
            if (currentIndex.intValue == 0) {
                // Example: with 5 reviews, previous from index 0 goes to index 4.
                currentIndex.intValue = reviews.lastIndex
            } else {
                currentIndex.intValue = currentIndex.intValue - 1
            }
            launchPagerScroll()
            actions.onPreviousReview()
        }

        // As in goToPrevious, the index changes first, then the carousel resets and the callback
        // fires.
        val goToNext = {
            if (currentIndex.intValue == reviews.lastIndex) {
                // Example: with 5 reviews, next from index 4 goes back to index 0.
                currentIndex.intValue = 0
            } else {
                currentIndex.intValue = currentIndex.intValue + 1
            }
            launchPagerScroll()
            actions.onNextReview()
        }

        ReviewDetailScreen(
            review = review,
            pagerState = imageCarouselPagerState,
            isLastReview = disablePrevious,
            hasMoreReviewsToLoad = !disableNext,
            isFirstReview = currentIndex.intValue == 0,
            callbacks = actions,
            onImageClick = openImageDetailsUseCase,
            onPreviousClick = { goToPrevious() },
            onNextClick = { goToNext() },
        )
    }
    // The lambda maps each of the review's images to its url and caption for the image details
    // screen.
    addImageDetailsRoute {
        review.images.map { ImageDetailsData(it.url, it.caption) }
    }
}
