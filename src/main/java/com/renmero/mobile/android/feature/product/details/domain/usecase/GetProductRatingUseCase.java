/*
 * Loads the rating of one product by handing the id straight to
 * ProductDetailsRepository.getProductRating, with no logic of its own.
 */
package com.renmero.mobile.android.feature.product.details.domain.usecase;

import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository;

import kotlin.coroutines.Continuation;

public final class GetProductRatingUseCase {
    public static final int $stable = ProductDetailsRepository.$stable;
    public final ProductDetailsRepository repository;

    public GetProductRatingUseCase(ProductDetailsRepository productDetailsRepository) {
        this.repository = productDetailsRepository;
    }

    /**
     * Suspending call in Kotlin's continuation-passing form: the continuation goes on to the
     * repository, and the Object returned is either the repository's result or the coroutine
     * suspension marker.
     */
    public final Object invoke(String productId, Continuation continuation) {
        return this.repository.getProductRating(productId, continuation);
    }
}
