/*
 * An analytics event for a chosen payment during checkout, holding the checkout type and building
 * its Firebase parameters in getConfig. It does not override equals or hashCode, so two instances
 * compare by identity, unlike CheckoutConfirmationEvent.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.CheckoutType;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.googleanalytics.EventCategory;
import com.renmero.mobile.android.googleanalytics.FirebaseEventParams;

/**
 * Fired when the user selects a payment within the checkout flow.
 */
public final class PaymentSelectedEvent extends AnalyticsEvent implements FirebaseReporterConfig {

    public final CheckoutType checkoutType;

    public PaymentSelectedEvent(CheckoutType checkoutType) {
        super();
        this.checkoutType = checkoutType;
    }

    @Override
    public FirebaseEventParams getConfig() {
        // checkoutType must be non-null because getAnalyticsValue is called on it. The other
        // arguments are fixed, with "5" and "payment_selected" set apart from the confirmation
        // event.
        return new FirebaseEventParams(
            checkoutType.getAnalyticsValue(),
            "5",
            null,
            null,
            "payment_selected",
            EventCategory.Order,
            null,
            null,
            null,
            460,
            null
        );
    }
}
