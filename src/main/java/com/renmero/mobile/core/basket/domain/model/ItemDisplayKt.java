/*
 * Names a basket by its active checkout group id, or by its order id when that id is null.
 */
package com.renmero.mobile.core.basket.domain.model;

public abstract class ItemDisplayKt {
    public static final String displayName(Basket $this$displayName) {
        String activeCheckoutGroupId = $this$displayName.getActiveCheckoutGroupId();
        return activeCheckoutGroupId == null ? $this$displayName.getOrderId() : activeCheckoutGroupId;
    }
}
