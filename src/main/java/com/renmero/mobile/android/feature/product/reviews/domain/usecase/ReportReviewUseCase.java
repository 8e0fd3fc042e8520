/*
 * Wraps one repository call for a single review id. reportReview forwards the id and continuation
 * and returns whatever that repository call returns, with no extra handling.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository;

import kotlin.coroutines.Continuation;

public final class ReportReviewUseCase {
    public final ProductReviewsRepository repository;

    public final Object reportReview(String reviewId, Continuation continuation) {
        return this.repository.fetchReview(reviewId, continuation);
    }

    @Inject
    public ReportReviewUseCase(ProductReviewsRepository productReviewsRepository) {
        this.repository = productReviewsRepository;
    }
}
