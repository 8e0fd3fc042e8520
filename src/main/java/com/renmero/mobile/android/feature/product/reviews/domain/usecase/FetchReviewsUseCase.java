/*
 * Passes a paged review query to the product reviews repository and returns its result unchanged.
 * The Continuation parameter and Object return follow the compiled form of a Kotlin suspend call.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository;
import com.renmero.mobile.android.feature.product.reviews.domain.model.ReviewFilterType;

import kotlin.coroutines.Continuation;

public final class FetchReviewsUseCase {
    public final ProductReviewsRepository repository;

    // Bits 4, 8 and 16 of the mask leave the optional parameters at null.
    public static Object fetchReviews$default(FetchReviewsUseCase useCase, String productId, int page, String sortBy, String cursor, ReviewFilterType filterType, Continuation continuation, int mask, Object marker) {
        // Example: mask 12 sets bits 4 and 8, so sortBy and cursor become null while filterType
        // keeps the caller's value. productId and page have no bit checks and always pass through.
        if ((mask & 4) != 0) {
            sortBy = null;
        }
        if ((mask & 8) != 0) {
            cursor = null;
        }
        if ((mask & 16) != 0) {
            filterType = null;
        }
        return useCase.fetchReviews(productId, page, sortBy, cursor, filterType, continuation);
    }

    /**
     * The argument order changes here: this method takes page before sortBy, but the repository
     * call takes sortBy before page. Keep both matched when editing either signature.
     */
    public final Object fetchReviews(String productId, int page, String sortBy, String cursor, ReviewFilterType filterType, Continuation continuation) {
        return this.repository.fetchReviews(productId, sortBy, page, cursor, filterType, continuation);
    }

    @Inject
    public FetchReviewsUseCase(ProductReviewsRepository productReviewsRepository) {
        this.repository = productReviewsRepository;
    }
}
