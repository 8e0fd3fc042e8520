/*
 * Immutable summary text attached to an order snapshot. Only the subtitle has a getter, and
 * OrderHistoryConverter passes it on as the converted order's subtitle.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

public final class OrderLabel {
    public final String note;
    public final String orderId;
    public final String subtitle;

    public interface Factory {
        OrderLabel create(String orderId, String subtitle, String note);
    }

    public OrderLabel(String orderId, String subtitle, String note) {
        this.orderId = orderId;
        this.subtitle = subtitle;
        this.note = note;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }
}
