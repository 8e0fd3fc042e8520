/*
 * Looks up related products for a product id, limited to a count read from ConfigModel. The
 * Continuation makes this a coroutine-style call that returns the repository's result or its
 * suspension.
 */
package com.renmero.mobile.android.feature.product.recommend.domain;

import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

import javax.inject.Inject;
import kotlin.coroutines.Continuation;

public final class RecommendedProductsUseCase {

    public static final int $stable = ProductDetailsRepository.$stable;

    public final ProductDetailsRepository repository;
    public final ConfigModel configuration;

    @Inject
    public RecommendedProductsUseCase(
            ProductDetailsRepository repository,
            ConfigModel configuration) {
        this.repository = repository;
        this.configuration = configuration;
    }

    public final Object getRecommendedProducts(String productId, Continuation continuation) {
        // The limit is read on every call, so a changed configuration applies to the next request.
        int limit = configuration.getRecommendedProductsLimit();
        return repository.getRelatedProductsWithLimit(productId, limit, continuation);
    }
}
