/*
 * Publishes one cart to two stores. The incoming cart is first run through BasketProductMapper,
 * then its original items are logged. The mapped cart is written to BasketRepository2 and then to
 * BasketUpdater.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.feature.basket.logging.BasketLogger;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketProductMapper;
import com.renmero.mobile.core.basket.domain.model.Cart;

public final class EmitCartUseCase {
    public static final int FLAGS = BasketUpdater.$stable | BasketRepository2.$stable;
    public final BasketRepository2 basketRepository;
    public final BasketUpdater cartRepository;
    public final BasketProductMapper cartTransformer;

    @Inject
    public EmitCartUseCase(
        BasketRepository2 basketRepository,
        BasketUpdater cartRepository,
        BasketProductMapper cartTransformer
    ) {
        this.basketRepository = basketRepository;
        this.cartRepository = cartRepository;
        this.cartTransformer = cartTransformer;
    }

    public final void emit(Cart basket) {
        Cart updatedConfig = this.cartTransformer.mapProduct(basket);
        // Logs the items of the cart as received, before mapping, so the log line shows the input
        // rather than what gets stored.
        BasketLogger.logValues(timber.log.Timber.Forest, "Emitting cart", basket.getItems());
        // Both stores receive the same mapped instance, and BasketRepository2 is always written
        // before BasketUpdater.
        this.basketRepository.saveSettings(updatedConfig);
        this.cartRepository.setGroups(updatedConfig);
    }
}
