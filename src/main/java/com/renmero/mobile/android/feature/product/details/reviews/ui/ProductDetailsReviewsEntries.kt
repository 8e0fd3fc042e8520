package com.renmero.mobile.android.feature.product.details.reviews.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import java.util.UUID

/**
 * The Kotlin entry of OverallRatingsKt.overallRatings (compiled form): the product's overall rating and its
 * number of ratings.
 */
@Composable
internal fun overallRatings(
    rating: Float,
    reviewsCount: Int,
    modifier: Modifier = Modifier,
) {
    OverallRatingsKt.overallRatings(rating, reviewsCount, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}

/**
 * The Kotlin entry of ProductDetailsReviewsList.ProductDetailsReviewsListContent (compiled form): the first
 * reviews of the product with their sort and filter, write-a-review and show-more actions.
 */
@Composable
internal fun ProductDetailsReviewsListContent(
    state: ProductReviewsState,
    numberOfReviews: Int,
    initialNumberOfReviews: Int,
    pageViewGuid: UUID?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onLoadMoreReviews: () -> Unit,
    onReviewHelpfulnessClick: (String) -> Unit,
    onReviewSelected: (String) -> Unit,
    onReviewItemImpression: (ProductReviewUiModel, Int) -> Unit,
    onSortOptionSelected: (String) -> Unit,
    onFilterSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    ProductDetailsReviewsList.ProductDetailsReviewsListContent(
        state, numberOfReviews, initialNumberOfReviews, pageViewGuid, onFirstClick, onSecondClick, onLoadMoreReviews,
        onReviewHelpfulnessClick, onReviewSelected, onReviewItemImpression, onSortOptionSelected, onFilterSelected,
        androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0, 0,
    )
}

/**
 * The Kotlin entry of ProductDetailsReviewsSkeleton.ProductDetailsReviewsSkeletonContent (compiled form): the
 * placeholder rows shown while the reviews load.
 */
@Composable
internal fun ProductDetailsReviewsSkeletonContent(
    imagesInReviewsEnabled: Boolean,
    numberOfReviews: Int,
    modifier: Modifier = Modifier,
) {
    ProductDetailsReviewsSkeleton.ProductDetailsReviewsSkeletonContent(
        imagesInReviewsEnabled, numberOfReviews, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of ProductReviewRowSkeletonKt.ProductReviewRowSkeleton (compiled form): one
 * review's placeholder, with image placeholders when [showImages].
 */
@Composable
fun ProductReviewsSkeleton(showImages: Boolean) {
    ProductReviewRowSkeletonKt.ProductReviewRowSkeleton(showImages, r.of(currentComposer), 0)
}
