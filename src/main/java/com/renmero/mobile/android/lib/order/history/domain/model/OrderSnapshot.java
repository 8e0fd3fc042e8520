/*
 * Immutable bundle of an order's optional details: a summary label, timing, delivery method,
 * external address and carrier info. OrderHistoryConverter.toCoreOrder unpacks it into a core
 * OrderItem and null-checks both the snapshot and the summary and timing inside it.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;

public final class OrderSnapshot {
    public final OrderLabel summary;
    /**
     * Holds the CarrierInfo argument, which becomes the converted order's carrier argument.
     */
    public final CarrierInfo slotInfo;
    /**
     * Despite its name, holds the DeliveryMethod argument.
     */
    public final DeliveryMethod status;
    /**
     * Holds the ExternalAddress argument. It is the converted order's address when the snapshot
     * exists.
     */
    public final ExternalAddress slot;
    public final OrderTiming timing;

    public interface Factory {
        OrderSnapshot create(OrderLabel orderLabel, OrderTiming orderTiming, DeliveryMethod deliveryMethod, ExternalAddress externalAddress, CarrierInfo carrierInfo);
    }

    /**
     * The constructor's first two arguments go into summary and timing. Any argument may be null,
     * and the converter treats each as optional.
     */
    public OrderSnapshot(OrderLabel orderLabel, OrderTiming timing, DeliveryMethod deliveryMethod, ExternalAddress externalAddress, CarrierInfo carrierInfo) {
        this.summary = orderLabel;
        this.timing = timing;
        this.status = deliveryMethod;
        this.slot = externalAddress;
        this.slotInfo = carrierInfo;
    }

    public final OrderLabel getSummary() {
        return this.summary;
    }

    public final CarrierInfo getSlotInfo() {
        return this.slotInfo;
    }

    public final DeliveryMethod getStatus() {
        return this.status;
    }

    public final ExternalAddress getSlot() {
        return this.slot;
    }

    public final OrderTiming getTiming() {
        return this.timing;
    }
}
