/*
 * Shows one product review on a detail screen and picks between two layouts based on the scaffold
 * padding class that RootContentScreen provides. On COMPACT padding the layout is stacked. On any
 * other padding it is side by side. Both layouts pair ReviewDetailImageCarousel, driven by the
 * caller's PagerState, with ProductReviewRow, whose helpfulness clicks and error snackbars go to
 * the shared ProductReviewsCallbacks. The top-level screen sizes the content column and adds
 * previous/next buttons beneath the content. In the stacked layout the image click is forwarded
 * under the name onBackClick.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import com.renmero.mobile.android.feature.product.reviews.ui.item.ProductReviewRow
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ProductReviewsCallbacks
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Both isFirstReview and isLastReview being true means the review is the only one currently
 * loaded.
 */
@Composable
fun ReviewDetailScreen(
    review: ProductReviewUiModel,
    pagerState: PagerState,
    isLastReview: Boolean,
    hasMoreReviewsToLoad: Boolean,
    isFirstReview: Boolean,
    callbacks: ProductReviewsCallbacks,
    onImageClick: () -> Unit,
    onPreviousClick: () -> Unit,
    onNextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LaunchedEffect(isLastReview) {
        if (isLastReview && hasMoreReviewsToLoad) {
            callbacks.onWriteReviewClicked()
        }
    }
    // Only the third lambda argument, the scaffold padding class, is used here. The first two are
    // ignored.
    RootContentScreen(
        modifier = modifier,
    ) { _, _, scaffoldInnerPadding ->
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.SPACE_10),
            modifier = Modifier
                .padding(SaltTheme.spacing.SPACE_10)
                .run {
                    // In compact mode the column fills the screen, so the weighted content below
                    // can take all the height the buttons leave. Otherwise the column wraps its
                    // content.
                    if (scaffoldInnerPadding == ScaffoldInnerPadding.COMPACT) {
                        fillMaxSize()
                    } else {
                        this
                    }
                },
        ) {
            if (scaffoldInnerPadding == ScaffoldInnerPadding.COMPACT) {
                // weight(1f) gives this content every bit of height not used by the buttons. Its
                // own vertical scroll handles longer reviews.
                ReviewDetailsContentVertical(
                    pagerState = pagerState,
                    review = review,
                    callbacks = callbacks,
                    onBackClick = onImageClick,
                    modifier = Modifier.weight(1f),
                )
            } else {
                // With fill = false the row may be shorter than the remaining space, so the
                // buttons sit directly under the content instead of being pushed to the bottom.
                ReviewDetailContentHorizontal(
                    review = review,
                    pagerState = pagerState,
                    callbacks = callbacks,
                    onImageClick = onImageClick,
                    modifier = Modifier
                        .weight(1f, fill = false),
                )
            }

            // Buttons appear unless this is the only review and nothing more can be loaded. Their
            // last-review state also needs more to load.
            if (!isFirstReview || !isLastReview || hasMoreReviewsToLoad) {
                // For example, with isFirstReview false, isLastReview true and
                // hasMoreReviewsToLoad false, the buttons still show but receive false for
                // isLastReview.
                ReviewDetailNavigationButtonsContent(
                    isLastReview = isLastReview && hasMoreReviewsToLoad,
                    onPreviousClick = onPreviousClick,
                    onNextClick = onNextClick,
                )
            }
        }
    }
}

@Composable
fun ReviewDetailContentHorizontal(
    review: ProductReviewUiModel,
    pagerState: PagerState,
    callbacks: ProductReviewsCallbacks,
    onImageClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The carousel keeps a fixed 328dp square, and the review text fills the rest of the row.
    Row(
        modifier = modifier,
    ) {
        ReviewDetailImageCarousel(
            pagerState = pagerState,
            review = review,
            onImageClick = onImageClick,
            modifier = Modifier
                .size(328.dp),
        )

        Spacer(Modifier.width(SaltTheme.spacing.SPACE_10))

        // Only the review text scrolls here, through its own scroll state, so the carousel stays
        // in view while reading.
        ProductReviewRow(
            review,
            false,
            callbacks::onReviewHelpfulnessClick,
            Modifier
                .verticalScroll(rememberScrollState())
                .testTag("review_detail_screen_content"),
            callbacks::showReviewErrorSnackbar,
            {
                // no-op
            },
        )
    }
}

@Composable
fun ReviewDetailsContentVertical(
    pagerState: PagerState,
    review: ProductReviewUiModel,
    callbacks: ProductReviewsCallbacks,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Here the whole column scrolls, carousel included. fillMaxHeight follows verticalScroll so
    // the column still spans the weighted height given by the screen.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight(),
    ) {
        ReviewDetailImageCarousel(
            pagerState = pagerState,
            review = review,
            onImageClick = onBackClick,
            modifier = Modifier
                .height(328.dp)
                .fillMaxWidth(),
        )
        // The same test tag is used in both layouts, so tests find the review content whichever
        // layout is shown.
        ProductReviewRow(
            review,
            false,
            callbacks::onReviewHelpfulnessClick,
            Modifier
                .padding(
                    vertical = SaltTheme.spacing.SPACE_10,
                )
                .testTag("review_detail_screen_content"),
            callbacks::showReviewErrorSnackbar,
            {
                // no-op
            },
        )
    }
}
