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
 * Maps FailedPayments records onto the shared core OrderItem.
 */
public abstract class OrderHistoryUtils {
    /**
     * Only DELIVERED, CANCELLED and SCRATCHED count as inactive; every other status counts as
     * active, including any constant added later. A null status throws NullPointerException at the
     * switch.
     */
    public static final boolean isActive(FailedPayments failedPayments) {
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
     * Only UNDER_EDIT gives true; a null or any other edit status gives false.
     */
    public static final boolean isUnderEdit(FailedPayments failedPayments) {
        return failedPayments.getEditStatus() == EditStatus.UNDER_EDIT;
    }

    /**
     * args, and the slot and address inside it, are optional; when one is missing, the fields it
     * supplies stay null. The failure reason is reduced to a flag. Because isActive switches on
     * the status, a null status throws here.
     */
    public static final OrderItem toCoreOrderFromItem(FailedPayments failedPayments) {
        String orderId = failedPayments.getOrderId();
        boolean hasFailureReason = failedPayments.getFailureReason() != null;
        boolean isFailed = failedPayments.isFailed();
        FailedPayments.ArgsFactory args = failedPayments.getArgs();
        DeliveryMethod deliveryMethod = args != null ? args.getDeliveryMethod() : null;
        FailedPayments.ArgsFactory args2 = failedPayments.getArgs();
        FailedPayments.ArgsFactory.Slot slot4;
        ZonedDateTime placedAt = (args2 == null || (slot4 = args2.getSlot()) == null) ? null : slot4.getPlacedAt();
        FailedPayments.ArgsFactory args3 = failedPayments.getArgs();
        FailedPayments.ArgsFactory.Slot slot3;
        ZonedDateTime deliveryStart = (args3 == null || (slot3 = args3.getSlot()) == null) ? null : slot3.getDeliveryStart();
        FailedPayments.ArgsFactory args4 = failedPayments.getArgs();
        FailedPayments.ArgsFactory.Slot slot2;
        ZonedDateTime deliveryEnd = (args4 == null || (slot2 = args4.getSlot()) == null) ? null : slot2.getDeliveryEnd();
        org.joda.money.Money total = failedPayments.getTotal();
        boolean isUnderEdit = isUnderEdit(failedPayments);
        boolean isEditRestricted = failedPayments.isEditRestricted();
        boolean isActive = isActive(failedPayments);
        String addressName = failedPayments.getAddressName();
        ExternalAddress externalAddress = null;
        boolean isPickedOrFuture = failedPayments.isPickedOrFuture();
        OrderStatus status = failedPayments.getStatus();
        String statusMessage = failedPayments.getStatusMessage();
        FailedPayments.ArgsFactory args5 = failedPayments.getArgs();
        FailedPayments.ArgsFactory.Address address;
        String addressLine = (args5 == null || (address = args5.getAddress()) == null) ? null : address.getAddressLine();
        OrderTracking tracking = failedPayments.getTracking();
        FailedPayments.ArgsFactory args6 = failedPayments.getArgs();
        FailedPayments.ArgsFactory.Slot slot;
        SlotType cutoff = (args6 == null || (slot = args6.getSlot()) == null) ? null : slot.getCutoff();
        FailedPayments.ArgsFactory args7 = failedPayments.getArgs();
        CarrierInfo carrierInfo = args7 != null ? args7.getCarrierInfo() : null;
        FailedPayments.ArgsFactory args8 = failedPayments.getArgs();
        // If args is absent, externalAddress keeps its null initial value.
        if (args8 != null) {
            externalAddress = args8.getExternalAddress();
        }
        // Unlike toCoreOrder, this passes every argument explicitly, including tracking and
        // delivery tracking, and relies on no constructor defaults.
        return new OrderItem(isPickedOrFuture, orderId, isEditRestricted, isUnderEdit, addressName, status, statusMessage, total, hasFailureReason, isFailed, isActive, placedAt, deliveryStart, addressLine, deliveryEnd, tracking, cutoff, deliveryMethod, carrierInfo, externalAddress, failedPayments.getDeliveryTracking());
    }
}
