/*
 * Stores quantities by product id, sets or adds item lists, and updates a quantity with a boolean
 * result.
 */
package com.renmero.mobile.android.lib.basket.domain.model;

import java.util.List;

public interface BasketQuantities {
    double getQuantity(String productId);

    void setQuantity(String productId, double quantity);

    void setItems(List items);

    void addItems(List items);

    boolean updateQuantityIfChanged(String productId, double newQuantity);
}
