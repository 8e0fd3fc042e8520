/*
 * Maps one Cart to another Cart of the same type.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Cart;

public interface BasketProductMapper {
    Cart mapProduct(Cart cart);
}
