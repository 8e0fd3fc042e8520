/*
 * Submits a review for a product by passing the product id and the SubmitProductReview data to the
 * repository unchanged. This class does not check the review content before passing it on.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.usecase;

import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository;
import com.renmero.mobile.android.feature.product.reviews.domain.model.SubmitProductReview;

import kotlin.coroutines.Continuation;

public final class SubmitReviewUseCase {
    public final ProductReviewsRepository repository;

    public final Object submitReview(String productId, SubmitProductReview submitProductReview, Continuation continuation) {
        return this.repository.submitReview(productId, submitProductReview, continuation);
    }

    @javax.inject.Inject
    public SubmitReviewUseCase(ProductReviewsRepository productReviewsRepository) {
        this.repository = productReviewsRepository;
    }
}
