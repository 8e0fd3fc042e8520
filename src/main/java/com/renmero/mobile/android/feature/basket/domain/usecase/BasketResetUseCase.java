package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketCache;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketRetryUseCase;
import com.renmero.mobile.core.basket.domain.model.Basket;

/**
 * Saves the basket with a reset checkout, then clears the cache.
 */
public final class BasketResetUseCase implements BasketRetryUseCase {
    public static final int repositoryFlags = BasketRepository2.$stable;

    public final BasketRepository2 basketRepository;
    public final BasketCache basketMapper;

    public BasketResetUseCase(BasketRepository2 basketRepository, BasketCache basketMapper) {
        this.basketRepository = basketRepository;
        this.basketMapper = basketMapper;
    }

    @Override
    public void invoke() {
        Basket basket = this.basketRepository.getBasket();
        if (basket != null) {
            BasketRepository2 basketRepository2 = this.basketRepository;
            Basket basket2 = basket;
            Basket.Checkout checkout = basket2.getCheckout();
            // saves the basket with a reset copy of its checkout
            basketRepository2.saveBasket(Basket.copy$default(basket, false, null, null, Basket.Checkout.copy$default(checkout, null, null, null, null, false, 23, null), null, null, false, false, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 4194295, null));
        }
        // The cache is cleared even when there is no stored basket to save.
        this.basketMapper.clear();
    }
}
