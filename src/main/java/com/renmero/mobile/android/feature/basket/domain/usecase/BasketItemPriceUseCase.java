/*
 * Answers the item price source from the basket quantities model.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.domain.model.BasketQuantities;
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource;

public final class BasketItemPriceUseCase implements ItemPriceSource {
    public final BasketQuantities basketModel;

    public BasketItemPriceUseCase(BasketQuantities basketModel) {
        this.basketModel = basketModel;
    }

    /**
     * The result is the model's getQuantity for the product id, widened to double with no other
     * calculation.
     */
    @Override
    public double priceOf(String productId) {
        return this.basketModel.getQuantity(productId);
    }
}
