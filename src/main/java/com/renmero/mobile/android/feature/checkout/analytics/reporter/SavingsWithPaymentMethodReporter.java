/*
 * Reports the amount saved through the chosen payment method as a parameterized analytics event.
 * reportSavings reads the saving from the summary widget content. When a saving exists, it
 * registers a listener on the PageViewTracker. The listener builds the event with
 * buildSavingsEvent from the UUID the tracker passes in, so the event object is created by the
 * tracker's call and not by reportSavings itself.
 */
package com.renmero.mobile.android.feature.checkout.analytics.reporter;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.ParameterizedEvent;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class SavingsWithPaymentMethodReporter {

    public final PageViewTracker analytics;

    @Inject
    public SavingsWithPaymentMethodReporter(PageViewTracker analytics) {
        this.analytics = analytics;
    }

    /**
     * Sends three parameters, each a one-element list: the order id, the BigDecimal text of the
     * amount and the currency code. For example, a saving of 2.50 EUR gives "2.50" and "EUR".
     */
    public static AnalyticsEvent buildSavingsEvent(String orderId, org.joda.money.Money amount, UUID uuid) {
        return new ParameterizedEvent(
            uuid,
            CollectionsKt.listOf(new ParameterizedEvent.EventParameter[]{
                new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.SAVINGS_WITH_PAYMENT_METHOD_ORDER_ID, CollectionsKt.listOf(orderId)),
                new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.SAVINGS_WITH_PAYMENT_METHOD_AMOUNT, CollectionsKt.listOf(amount.getAmount().toString())),
                new ParameterizedEvent.EventParameter(ParameterizedEvent.EventParameter.EventParameterKey.SAVINGS_WITH_PAYMENT_METHOD_CURRENCY, CollectionsKt.listOf(amount.getCurrencyUnit().toString()))
            })
        );
    }

    public final void reportSavings(SummaryWidgetContent summaryWidgetContent, String orderId) {
        org.joda.money.Money savingByPaymentMethod = summaryWidgetContent.getSavingByPaymentMethod();
        // With no saving, the tracker is not touched at all.
        if (savingByPaymentMethod == null) {
            return;
        }

        // The lambda captures orderId and the saving, so the values given to this call are the
        // ones reported whenever the tracker invokes it.
        analytics.setEventListener(uuid -> buildSavingsEvent(orderId, savingByPaymentMethod, uuid));
    }
}
