/*
 * Applies a given Basket model and returns nothing to the caller.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Basket;

public interface ApplyBasketUseCase {
    void apply(Basket basket);
}
