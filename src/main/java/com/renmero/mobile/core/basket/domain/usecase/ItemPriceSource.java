/*
 * Looks up a price, as a double, for an item id.
 */
package com.renmero.mobile.core.basket.domain.usecase;

public interface ItemPriceSource {
    double priceOf(String itemId);
}
