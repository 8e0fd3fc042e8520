/*
 * Picks the analytics page id for the slot-booking flow from the delivery method and two flags.
 */
package com.renmero.mobile.android.feature.slot.analytics;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;

public final class SlotBookingPageResolver {
    /**
     * Each handled method has four outcomes from the two flags. For example, HOME_DELIVERY with
     * isOrderEdit true and isAddressSelect false gives EDIT_ORDER_HOME_DELIVERY_SLOTBOOKING, while
     * both flags true give the edit-order address-select page.
     */
    public final PageId getSlotBookingPageId(DeliveryMethod deliveryMethod, boolean isOrderEdit, boolean isAddressSelect) {
        // A null method and any method beyond the two handled ones both fall back to the
        // delivery-type selection page.
        if (deliveryMethod == null) {
            return PageId.DELIVERY_TYPE_SELECTION;
        }
        switch (deliveryMethod) {
            case CUSTOMER_COLLECTION:
                if (!isAddressSelect && isOrderEdit) {
                    return PageId.EDIT_ORDER_COLLECT_SLOTBOOKING;
                }
                if (!isAddressSelect && !isOrderEdit) {
                    return PageId.COLLECT_SLOTBOOKING;
                }
                if (isAddressSelect && isOrderEdit) {
                    return PageId.EDIT_ORDER_COLLECT_ADDRESS_SELECT;
                }
                // Reached only when isAddressSelect is true and isOrderEdit is false, since the
                // three checks above cover the other combinations.
                return PageId.COLLECT_ADDRESS_SELECT;
            case HOME_DELIVERY:
                if (!isAddressSelect && isOrderEdit) {
                    return PageId.EDIT_ORDER_HOME_DELIVERY_SLOTBOOKING;
                }
                if (!isAddressSelect && !isOrderEdit) {
                    return PageId.HOME_DELIVERY_SLOTBOOKING;
                }
                if (isAddressSelect && isOrderEdit) {
                    return PageId.EDIT_ORDER_HOME_DELIVERY_ADDRESS_SELECT;
                }
                // As for collection, only address select without order edit reaches this line.
                return PageId.HOME_DELIVERY_ADDRESS_SELECT;
            default:
                return PageId.DELIVERY_TYPE_SELECTION;
        }
    }
}
