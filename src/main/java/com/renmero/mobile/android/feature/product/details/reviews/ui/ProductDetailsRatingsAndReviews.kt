/*
 * Renders the ratings-and-reviews section of a product details screen: an overall rating summary,
 * then one body chosen from the current reviews state. The summary always comes from the passed
 * ProductRatingSummary, while the body reads the state supplied by stateProvider. User actions in
 * the body go either to the ProductReviewsActions view model or to the caller's lambdas. Errors
 * show a retry screen wired back to the view model.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.GenericErrorScreen
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsActions
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.util.UUID

@Composable
fun ProductDetailsRatingsAndReviews(
    ratingSummary: ProductRatingSummary,
    stateProvider: () -> ProductReviewsState,
    viewModel: ProductReviewsActions,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onReviewSelected: (String) -> Unit,
    onFilterSelected: (String) -> Unit,
    pageViewGuid: UUID?,
    modifier: Modifier = Modifier,
) {
    // The state is read once, here, and that one snapshot drives every branch below, so all of
    // them see the same flags.
    val state = stateProvider()
    SaltBox(
        modifier = modifier.testTag("product_details_ratings_and_reviews"),
    ) {
        Column(
            modifier = Modifier.testTag("product_details_rating_review"),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing6),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The summary is drawn in every state, including loading and error. Its impression
            // callback passes the whole ratingSummary to viewModel.onProductSelected.
            overallRatings(
                rating = ratingSummary.overallRating,
                reviewsCount = ratingSummary.count,
                modifier =
                    Modifier
                        .focusable(enabled = true)
                        .impressionFast(
                            key = "product_details_rating_dashboard_key-",
                        ) { viewModel.onProductSelected(ratingSummary) },
            )
            // Branches are checked in order and the first true flag wins. If isIdle and loading
            // are both true, the list is shown rather than the skeleton. When no flag is true,
            // nothing appears below the summary.
            when {
                state.isIdle -> {
                    // The total count comes from ratingSummary.count rather than from the state,
                    // and the list starts from an initial value of 5.
                    ProductDetailsReviewsListContent(
                        state = state,
                        numberOfReviews = ratingSummary.count,
                        initialNumberOfReviews = 5,
                        pageViewGuid = pageViewGuid,
                        onFirstClick = onFirstClick,
                        onSecondClick = onSecondClick,
                        onLoadMoreReviews = viewModel::onLoadMore,
                        onReviewHelpfulnessClick = viewModel::onReviewHelpfulnessClick,
                        onReviewSelected = onReviewSelected,
                        onReviewItemImpression = viewModel::onReviewItemImpression,
                        onSortOptionSelected = viewModel::onSortOptionSelected,
                        onFilterSelected = onFilterSelected,
                    )
                }

                state.loading -> {
                    val loadingScreenDescription = stringResource(ResourceIds.reviewsLoadingContentDescription)
                    // The skeleton always shows 5 placeholder rows, the same number passed as
                    // initialNumberOfReviews in the idle branch.
                    ProductDetailsReviewsSkeletonContent(
                        imagesInReviewsEnabled = state.imagesInReviewsEnabled,
                        numberOfReviews = 5,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("product_details_rating_review_loading_screen")
                                .semantics {
                                    // A polite live region lets screen readers announce the
                                    // loading description without interrupting the speech already
                                    // in progress.
                                    liveRegion = LiveRegionMode.Polite
                                    contentDescription = loadingScreenDescription
                                },
                    )
                }

                state.error -> {
                    // Only the view model's onRetry is wired here. None of the caller's lambdas
                    // take part in error recovery.
                    GenericErrorScreen(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .testTag("product_details_rating_review_error_screen"),
                        onRetry = viewModel::onRetry,
                    )
                }

                else -> {
                    // Nothing to show
                }
            }
        }
    }
}
