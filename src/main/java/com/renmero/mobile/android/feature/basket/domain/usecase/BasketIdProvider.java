/*
 * Returns the current basket's shipping group type only while its checkout reports a positive
 * remaining amount to threshold, and null otherwise.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketTitleProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class BasketIdProvider implements BasketTitleProvider {
    public final BasketSnapshotProvider basketProvider;

    public BasketIdProvider(BasketSnapshotProvider basketProvider) {
        this.basketProvider = basketProvider;
    }

    /**
     * Each missing link yields null: no basket, no checkout, no remaining amount, or null money. A
     * zero or negative amount also yields null. Example: a remaining 0.00 gives null, while 2.50
     * gives the shipping group type.
     */
    @Override
    public String invoke() {
        Basket basket = this.basketProvider.invoke();
        if (basket != null) {
            Basket.Checkout checkout = basket.getCheckout();
            if (checkout != null) {
                TaxationMoney remainingAmountToThreshold = checkout.getRemainingAmountToThreshold();
                if (remainingAmountToThreshold != null) {
                    // component1 takes the first component of the TaxationMoney value.
                    org.joda.money.Money money = remainingAmountToThreshold.component1();
                    if (money != null && money.isPositive()) {
                        return basket.getShippingGroupType();
                    }
                }
            }
        }
        return null;
    }
}
