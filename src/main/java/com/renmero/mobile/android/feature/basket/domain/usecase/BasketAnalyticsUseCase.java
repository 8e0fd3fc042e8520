/*
 * Builds order analytics data from the current basket snapshot, using its order id and its
 * checkout correlation id. When the snapshot provider yields no basket, invoke returns null rather
 * than data with empty ids, so callers must handle null.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketAnalyticsProvider;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class BasketAnalyticsUseCase implements BasketAnalyticsProvider {
    public final BasketSnapshotProvider basketSource;

    @Inject
    public BasketAnalyticsUseCase(BasketSnapshotProvider basketSnapshotProvider) {
        this.basketSource = basketSnapshotProvider;
    }

    @Override
    public BasketOrderAnalyticsData invoke() {
        Basket basket = this.basketSource.invoke();
        if (basket != null) {
            return new BasketOrderAnalyticsData(basket.getOrderId(), basket.getCheckoutCorrelationId());
        }
        return null;
    }
}
