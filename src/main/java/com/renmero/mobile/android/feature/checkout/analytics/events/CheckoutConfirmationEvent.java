/*
 * An analytics event that carries one checkout type and also builds its own Firebase parameters
 * through getConfig. Equality and the hash code depend only on checkoutType, so two events for the
 * same checkout type compare equal. In getConfig only the first argument varies per instance. The
 * remaining arguments are fixed literals.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.CheckoutType;
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig;
import com.renmero.mobile.android.googleanalytics.EventCategory;
import com.renmero.mobile.android.googleanalytics.FirebaseEventParams;

/**
 * Fired when the confirmation screen after a completed checkout is shown.
 */
public final class CheckoutConfirmationEvent extends AnalyticsEvent implements FirebaseReporterConfig {

    public final CheckoutType checkoutType;

    public CheckoutConfirmationEvent(CheckoutType checkoutType) {
        super();
        this.checkoutType = checkoutType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CheckoutConfirmationEvent)) return false;

        CheckoutConfirmationEvent event = (CheckoutConfirmationEvent) obj;
        // The class is final, so the instanceof check above admits only this exact type before
        // checkoutType is compared by reference.
        return checkoutType == event.checkoutType;
    }

    @Override
    public int hashCode() {
        // This matches equals, since both use checkoutType alone.
        return checkoutType.hashCode();
    }

    @Override
    public FirebaseEventParams getConfig() {
        // The layout matches PaymentSelectedEvent.getConfig except for "6" here versus "5" there
        // and the event name "checkout_confirmation".
        return new FirebaseEventParams(
            checkoutType.getAnalyticsValue(),
            "6",
            null,
            null,
            "checkout_confirmation",
            EventCategory.Order,
            null,
            null,
            null,
            460,
            null
        );
    }

    @Override
    public String toString() {
        return "CheckoutConfirmationEvent(checkoutType=" + checkoutType + ')';
    }
}
