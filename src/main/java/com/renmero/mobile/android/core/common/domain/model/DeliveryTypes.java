/*
 * Maps a delivery method to a fixed snake_case name; any other method, or null, gives "unknown".
 */
package com.renmero.mobile.android.core.common.domain.model;

public abstract class DeliveryTypes {
    public static final String toApiName(DeliveryMethod deliveryMethod) {
        return deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION ? "click_and_collect" : deliveryMethod == DeliveryMethod.HOME_DELIVERY ? "home_delivery" : "unknown";
    }
}
