/*
 * Declares the callbacks a product reviews screen can send: product selection, review text,
 * paging, filters, sorting, search, refresh and retry, image and review clicks, helpfulness votes,
 * item impressions, login, writing a review and back navigation. Each is a void call, so an
 * implementer reacts to the event and returns nothing to the caller.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel;

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;

public interface ProductReviewsActions {

    void onProductSelected(ProductRatingSummary product);

    void onReviewTextChanged(String text);

    void onReviewClicked(String reviewId);

    void onLoadMore();

    void onFilterSelected(String filterId);

    void onImageClicked(ProductReviewUiModel model, int index);

    void onBackClicked();

    void onRefresh();

    void onSearchQueryChanged(String query);

    void onRetry();

    void onWriteReviewClicked();

    void onLoginClicked();

    void onReviewHelpfulnessClick(String reviewId);

    void onReviewItemImpression(ProductReviewUiModel review, int index);

    void onSortOptionSelected(String sortOptionId);
}
