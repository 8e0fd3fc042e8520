package com.renmero.mobile.android.feature.product.reviews.viewmodel;

import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;

/**
 * What the reviews list and review details screens report back: the list's launch, paging, retry,
 * impressions, votes and order, and the details' close and previous/next moves.
 */
public interface ProductReviewsCallbacks {

    void onScreenLaunched();

    void loadMoreReviews();

    void onRetryReviews();

    void onReviewItemImpression(ProductReviewUiModel review, int index);

    void onReviewHelpfulnessClick(String reviewId);

    void onSortOptionSelected(String sortOptionId);

    void onWriteReviewClicked();

    void showReviewErrorSnackbar(String message);

    void onCloseReview(String reviewId);

    void onPreviousReview();

    void onNextReview();
}
