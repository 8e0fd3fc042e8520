/*
 * Turns a payment selection into a PaymentSelectedEvent, which is handed to
 * EventIdProvider.createEventId. The checkout type comes from the edit-order flag.
 */
package com.renmero.mobile.android.feature.checkout.analytics.reporter;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.CheckoutType;
import com.renmero.mobile.android.feature.checkout.analytics.events.PaymentSelectedEvent;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import javax.inject.Inject;

/**
 * Reports a {@link PaymentSelectedEvent} for each non-null payment selection. Cancelled
 * selections ({@code null}) are dropped.
 */
public final class PaymentSelectedReporter {

    public final EventIdProvider analytics;

    @Inject
    public PaymentSelectedReporter(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    /**
     * true maps to EDIT_ORDER and false to NEW_ORDER; no other type is produced.
     */
    public final CheckoutType checkoutTypeFor(boolean isEditOrder) {
        if (isEditOrder) {
            return CheckoutType.EDIT_ORDER;
        }

        return CheckoutType.NEW_ORDER;
    }

    /**
     * Returns whether an event was sent. A null selection creates nothing and yields false. The
     * selection is only null-checked and its contents are never read.
     */
    public final boolean reportPaymentSelected(PaymentSelection selection, boolean isEditOrder) {
        if (selection != null) {
            analytics.createEventId(new PaymentSelectedEvent(checkoutTypeFor(isEditOrder)));
            return true;
        }

        return false;
    }
}
