/*
 * Records an address screen by passing the user action, together with the current basket's
 * checkout correlation id, to the address analytics emitter. The basket is read on each call, so
 * the id always reflects the basket at that moment.
 */
package com.renmero.mobile.android.feature.address.analytics;

import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsEmitter;
import com.renmero.mobile.android.lib.address.domain.analytics.AddressScreenTracker;
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class AddressAnalyticsReporter implements AddressScreenTracker {
    /**
     * Copies the emitter's EVENT_FLAGS constant as is.
     */
    public static final int VERSION = AddressAnalyticsEmitter.EVENT_FLAGS;
    public final AddressAnalyticsEmitter analyticsReporter;
    public final BasketSnapshotProvider basketProvider;

    public AddressAnalyticsReporter(AddressAnalyticsEmitter analyticsReporter, BasketSnapshotProvider basketProvider) {
        this.analyticsReporter = analyticsReporter;
        this.basketProvider = basketProvider;
    }

    @Override
    public void trackScreen(TriggerUserAction triggerUserAction) {
        AddressAnalyticsEmitter addressAnalyticsEmitter = this.analyticsReporter;
        // Read on every call rather than stored, so a basket created or replaced after
        // construction is still picked up.
        Basket basket = this.basketProvider.invoke();
        // With no basket, null is passed as the correlation id instead of skipping the call.
        addressAnalyticsEmitter.trackUpdate(triggerUserAction, basket == null ? null : basket.getCheckoutCorrelationId());
    }
}
