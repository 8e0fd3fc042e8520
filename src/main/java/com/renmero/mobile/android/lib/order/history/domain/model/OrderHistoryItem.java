/*
 * Immutable record of one order as returned for order history: its identity, status, flags,
 * optional snapshot details, message, total and slot text. OrderHistoryConverter.toCoreOrder reads
 * it through the getters to build a core OrderItem.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;

public final class OrderHistoryItem {
    public final boolean cancellable;
    public final boolean editable;
    public final String label;
    public final String orderId;
    /**
     * May be null; every value the converter takes from the snapshot then becomes null.
     */
    public final OrderSnapshot snapshot;
    public final OrderStatus state;
    /**
     * Only whether this is null matters when converting.
     */
    public final String statusMessage;
    public final String slotDescription;
    public final String slotTitle;
    public final org.joda.money.Money total;

    /**
     * Its parameter order differs from the constructor's: statusMessage comes before total here,
     * while the constructor takes total first. An implementation that delegates must reorder these
     * two arguments.
     */
    public interface Factory {
        OrderHistoryItem create(String orderId, OrderStatus state, String label, boolean editable, boolean cancellable, OrderSnapshot snapshot, String statusMessage, org.joda.money.Money total, String slotTitle, String slotDescription);
    }

    /**
     * Stores each argument as given, with no checks. The converter copes with a null snapshot or
     * statusMessage.
     */
    public OrderHistoryItem(String orderId, OrderStatus state, String label, boolean editable, boolean cancellable, OrderSnapshot orderSnapshot, org.joda.money.Money total, String statusMessage, String slotTitle, String slotDescription) {
        this.orderId = orderId;
        this.state = state;
        this.label = label;
        this.editable = editable;
        this.cancellable = cancellable;
        this.snapshot = orderSnapshot;
        this.total = total;
        this.statusMessage = statusMessage;
        this.slotTitle = slotTitle;
        this.slotDescription = slotDescription;
    }

    public final OrderSnapshot getSnapshot() {
        return this.snapshot;
    }

    public final String getStatusMessage() {
        return this.statusMessage;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getSlotTitle() {
        return this.slotTitle;
    }

    public final OrderStatus getState() {
        return this.state;
    }

    public final String getLabel() {
        return this.label;
    }

    public final org.joda.money.Money getTotal() {
        return this.total;
    }

    public final boolean isCancellable() {
        return this.cancellable;
    }
}
