/*
 * Builds a core OrderItem from an Order. isActive classifies the status and isUnderEdit checks the
 * edit state. toCoreOrderFromItem calls both, reads the optional delivery with its slot and
 * address null-safely, and passes everything to the OrderItem constructor.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;

import java.time.ZonedDateTime;

/**
 * Maps upcoming Order records onto the shared core OrderItem.
 */
public abstract class OrderHistoryUtils {
    /**
     * A DELIVERED, CANCELLED or SCRATCHED order gives false; every other constant falls to the
     * default branch and gives true. A null status makes the switch throw NullPointerException.
     */
    public static final boolean isActive(Order failedPayments) {
        OrderStatus status = failedPayments.getStatus();
        switch (status) {
            case DELIVERED:
            case CANCELLED:
            case SCRATCHED:
                return false;
            default:
                return true;
        }
    }

    /**
     * Compares enum identity, so a null edit state gives false.
     */
    public static final boolean isUnderEdit(Order failedPayments) {
        return failedPayments.getUnderEditMessage() == OrderEditState.UNDER_EDIT;
    }

    /**
     * Several local names differ from the getters they hold. placedAt holds the slot start,
     * deliveryStart the slot end, deliveryEnd the cutoff time, isEditRestricted isEditable(),
     * addressName the retailer region id, isPickedOrFuture isExternal() and isFailed the
     * pending-payment restriction. Follow the getter, not the variable, when changing an argument.
     */
    public static final OrderItem toCoreOrderFromItem(Order failedPayments) {
        String orderId = failedPayments.getId();
        // Only whether a failed-payment message exists is passed on.
        boolean hasFailureReason = failedPayments.getFailedPaymentMessage() != null;
        boolean isFailed = failedPayments.isEditRestrictedDueToPendingPayment();
        Order.Delivery args = failedPayments.getDelivery();
        DeliveryMethod deliveryMethod = args != null ? args.getDeliveryMethod() : null;
        Order.Delivery args2 = failedPayments.getDelivery();
        Order.Delivery.Slot slot4;
        // Each slot value fetches the delivery again; a null delivery or slot gives null.
        ZonedDateTime placedAt = (args2 == null || (slot4 = args2.getSlot()) == null) ? null : slot4.getStart();
        Order.Delivery args3 = failedPayments.getDelivery();
        Order.Delivery.Slot slot3;
        ZonedDateTime deliveryStart = (args3 == null || (slot3 = args3.getSlot()) == null) ? null : slot3.getEnd();
        Order.Delivery args4 = failedPayments.getDelivery();
        Order.Delivery.Slot slot2;
        ZonedDateTime deliveryEnd = (args4 == null || (slot2 = args4.getSlot()) == null) ? null : slot2.getCutoffTime();
        org.joda.money.Money total = failedPayments.getTotalPrice();
        boolean isUnderEdit = isUnderEdit(failedPayments);
        boolean isEditRestricted = failedPayments.isEditable();
        boolean isActive = isActive(failedPayments);
        String addressName = failedPayments.getRetailerRegionId();
        // Stays null unless a delivery is present.
        ExternalAddress externalAddress = null;
        boolean isPickedOrFuture = failedPayments.isExternal();
        OrderStatus status = failedPayments.getStatus();
        String statusMessage = failedPayments.getStatusMessage();
        Order.Delivery args5 = failedPayments.getDelivery();
        Order.Delivery.Address address;
        String addressLine = (args5 == null || (address = args5.getAddress()) == null) ? null : address.getName();
        OrderTracking tracking = failedPayments.getOrderTracking();
        Order.Delivery args6 = failedPayments.getDelivery();
        Order.Delivery.Slot slot;
        SlotType cutoff = (args6 == null || (slot = args6.getSlot()) == null) ? null : slot.getSlotType();
        Order.Delivery args7 = failedPayments.getDelivery();
        CarrierInfo carrierInfo = args7 != null ? args7.getCarrierDetails() : null;
        Order.Delivery args8 = failedPayments.getDelivery();
        if (args8 != null) {
            externalAddress = args8.getExternalAddress();
        }
        // Unlike OrderHistoryConverter.toCoreOrder, which passes fixed false flags and no
        // tracking, this call fills the edit, failure and active flags plus order and delivery
        // tracking from the order.
        return new OrderItem(isPickedOrFuture, orderId, isEditRestricted, isUnderEdit, addressName, status, statusMessage, total, hasFailureReason, isFailed, isActive, placedAt, deliveryStart, addressLine, deliveryEnd, tracking, cutoff, deliveryMethod, carrierInfo, externalAddress, failedPayments.getDeliveryTracking());
    }
}
