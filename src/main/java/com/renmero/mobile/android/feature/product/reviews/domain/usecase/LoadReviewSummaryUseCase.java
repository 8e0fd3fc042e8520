/*
 * Fetches the review summary for one product by handing the product id to the repository's
 * getReview and returning its result. As a compiled suspend call, that result may be the
 * suspension marker.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository;

import kotlin.coroutines.Continuation;

public final class LoadReviewSummaryUseCase {
    public final ProductReviewsRepository repository;

    public final Object loadReviewSummary(String productId, Continuation continuation) {
        return this.repository.getReview(productId, continuation);
    }

    @Inject
    public LoadReviewSummaryUseCase(ProductReviewsRepository productReviewsRepository) {
        this.repository = productReviewsRepository;
    }
}
