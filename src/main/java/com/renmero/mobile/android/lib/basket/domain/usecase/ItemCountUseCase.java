/*
 * Returns an Integer count for the given product id.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface ItemCountUseCase {
    Integer countItems(String productId);
}
