/*
 * Builds a BasketItemProcessor from three steps: promotion enrichment, quantity enrichment and the
 * basket limit check. Each create call makes new instances of all three. They share the injected
 * updater, cache, selection and quantity updaters, both quantity trackers and the config.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;
import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterUseCaseFactory;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.product.domain.usecase.QuantityUpdater;
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionUpdater;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

public final class BasketUseCaseFactory implements FilterUseCaseFactory {
    /**
     * Bitwise OR of the stable flags of the two product updaters and BasketUpdater.
     */
    public static final int FLAGS = QuantityUpdater.STABILITY | SelectionUpdater.STABILITY | BasketUpdater.$stable;
    /**
     * Passed to BasketLimitReachedUseCase together with cartLimits. It picks between them by
     * AvailabilityScope, BASKET for this one and CART for the other.
     */
    public final BasketQuantities basketLimits;
    public final BasketQuantities cartLimits;
    public final SelectionUpdater productDetails;
    public final QuantityUpdater productRepository;
    public final BasketUpdater basketRepository;
    public final BasketCache basketMapper;
    public final ConfigModel config;

    @Inject
    public BasketUseCaseFactory(@NotNull ConfigModel config, @NotNull BasketUpdater basketRepository, @NotNull BasketCache basketMapper, @NotNull BasketQuantities basketLimits, @NotNull BasketQuantities cartLimits, @NotNull SelectionUpdater productDetails, @NotNull QuantityUpdater productRepository) {
        this.config = config;
        this.basketRepository = basketRepository;
        this.basketMapper = basketMapper;
        this.basketLimits = basketLimits;
        this.cartLimits = cartLimits;
        this.productDetails = productDetails;
        this.productRepository = productRepository;
    }

    @Override
    @NotNull
    public FilterItemsUseCase create(@NotNull BasketDataSource basketType) {
        // The same BasketUpdater goes to both the promotion enricher and the quantity enricher, so
        // both read from one basket holder.
        return new BasketItemProcessor(
                new PromotionEnrichmentUseCase(basketRepository, basketMapper, productDetails, productRepository),
                new BasketQuantityEnricher(basketRepository),
                new BasketLimitReachedUseCase(basketLimits, cartLimits, config)
        );
    }
}
