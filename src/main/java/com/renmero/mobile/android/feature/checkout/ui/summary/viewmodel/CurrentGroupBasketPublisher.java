/*
 * Maps checkout summary data to a ToolbarBasket and publishes it, tagged
 * DisplayCurrentGroupBasket, into an injected MutableStateFlow. publishGroupBasket combines the
 * mapping with the write; mapToBasketModel can also be called on its own.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode;
import com.renmero.mobile.core.basket.domain.model.ToolbarBasket;
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig;

import kotlinx.coroutines.flow.MutableStateFlow;
import javax.inject.Inject;

public final class CurrentGroupBasketPublisher {

    public final MutableStateFlow<ToolbarBasketConfig> stateFlow;

    @Inject
    public CurrentGroupBasketPublisher(MutableStateFlow<ToolbarBasketConfig> stateFlow) {
        this.stateFlow = stateFlow;
    }

    /**
     * Each call overwrites the flow's single value, so collectors see only the most recent
     * summary.
     */
    public final void publishGroupBasket(CheckoutSummaryData data) {
        ToolbarBasket basket = mapToBasketModel(data);
        this.stateFlow.setValue(new ToolbarBasketConfig(BasketDisplayMode.DisplayCurrentGroupBasket, basket));
    }

    public final ToolbarBasket mapToBasketModel(CheckoutSummaryData data) {
        // data.getCheckout() is dereferenced directly to read the minimum checkout threshold.
        return new ToolbarBasket(data.getSynchronized(), data.getTotals(), data.getCheckout().getMinimumCheckoutThreshold(), data.isOrderEdit(), data.getOrderEditChangesBy());
    }
}
