/*
 * Maps one cart checkout group and two mode flags into the CheckoutDetails UI model.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails;
import com.renmero.mobile.core.basket.domain.model.Cart;

public interface BasketMapper {
	CheckoutDetails map(Cart.CheckoutGroup group, boolean isFavoritesCheckout, boolean isOrderEditingEnabled);
}
