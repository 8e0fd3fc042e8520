/*
 * Tells whether a delivery slot is home delivery with an on-demand slot type; both must hold.
 */
package com.renmero.mobile.android.core.common.domain.model;

public abstract class DeliveryChecks {
    public static final boolean isHomeDeliveryOnDemand(DeliverySlot deliverySlot) {
        return deliverySlot.getDeliveryMethod() == DeliveryMethod.HOME_DELIVERY && deliverySlot.getSlotType() == SlotType.ON_DEMAND;
    }
}
