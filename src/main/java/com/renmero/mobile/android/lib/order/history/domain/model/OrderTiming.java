/*
 * Immutable holder for an order's placement time, delivery window start and end, and a cutoff slot
 * type, any of which may be null. OrderHistoryConverter copies all four into the core order
 * through the snapshot.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

import com.renmero.mobile.android.core.common.domain.model.SlotType;

import java.time.ZonedDateTime;

public final class OrderTiming {
    /**
     * A SlotType, not a timestamp, although it sits beside the times.
     */
    public final SlotType cutoff;
    public final ZonedDateTime deliveryEnd;
    public final ZonedDateTime deliveryStart;
    public final ZonedDateTime placedAt;

    /**
     * Its parameter order matches the constructor, so an implementation can pass its arguments
     * straight through.
     */
    public interface Factory {
        OrderTiming create(ZonedDateTime placedAt, ZonedDateTime deliveryStart, ZonedDateTime deliveryEnd, SlotType cutoff);
    }

    public OrderTiming(ZonedDateTime placedAt, ZonedDateTime deliveryStart, ZonedDateTime deliveryEnd, SlotType cutoff) {
        this.placedAt = placedAt;
        this.deliveryStart = deliveryStart;
        this.deliveryEnd = deliveryEnd;
        this.cutoff = cutoff;
    }

    public final ZonedDateTime getDeliveryEnd() {
        return this.deliveryEnd;
    }

    public final ZonedDateTime getDeliveryStart() {
        return this.deliveryStart;
    }

    public final SlotType getCutoff() {
        return this.cutoff;
    }

    public final ZonedDateTime getPlacedAt() {
        return this.placedAt;
    }
}
