/*
 * Implements ApplyBasketUseCase by forwarding each applied basket to BasketEmitter.emit with false
 * as the second argument; the basket is neither checked nor transformed here.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.basket.domain.usecase.ApplyBasketUseCase;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class ItemUpdateUseCase implements ApplyBasketUseCase {
    public static final int FLAGS = BasketEmitter.mask;
    public final BasketEmitter updater;

    @Inject
    public ItemUpdateUseCase(BasketEmitter updater) {
        this.updater = updater;
    }

    @Override
    public void apply(Basket basket) {
        this.updater.emit(basket, false);
    }
}
