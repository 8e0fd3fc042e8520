/*
 * Tells whether an order's slot id matches a customer's slot id.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface SlotMatcher {
    boolean matches(String orderSlotId, String customerSlotId);
}
