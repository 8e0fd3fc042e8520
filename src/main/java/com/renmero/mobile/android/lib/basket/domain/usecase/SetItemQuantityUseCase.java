/*
 * Sets a product's quantity in the basket identified by UUID, with a flag marking the change as an
 * increment.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.UUID;

public interface SetItemQuantityUseCase {
    void setQuantity(UUID basketId, ProductItem productItem, boolean isIncrement, int quantity);
}
