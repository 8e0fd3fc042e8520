/*
 * Implements BasketMapper to build CheckoutDetails from a basket CheckoutGroup. The group's
 * loyalty earnings become a points subtitle, which the earnings summary formatter keeps or drops
 * by the loyalty flag. The group's total is formatted as a decimal money string and paired with
 * its taxation and fulfillment.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.usecase;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails;
import com.renmero.mobile.android.lib.checkout.usecase.BasketMapper;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.core.basket.domain.model.Cart.CheckoutGroup;

import javax.inject.Inject;

public final class CheckoutDetailsUseCase implements BasketMapper {

    public static final int LOYALTY_FLAGS = EarningsSummaryFormatter.$stable;

    public final MoneyFormatter repository;
    public final EarningsSummaryFormatter loyaltyUseCase;
    public final LoyaltyStringFormatter loyaltyFormatter;

    @Inject
    public CheckoutDetailsUseCase(MoneyFormatter repository, LoyaltyStringFormatter loyaltyFormatter, EarningsSummaryFormatter loyaltyUseCase) {
        this.repository = repository;
        this.loyaltyFormatter = loyaltyFormatter;
        this.loyaltyUseCase = loyaltyUseCase;
    }

    @Override
    public CheckoutDetails map(CheckoutGroup checkoutGroup, boolean isEditingOrder, boolean loyaltyEnabled) {
        // Null when the group has no loyalty or no earnings; summaryIfEnabled receives that null
        // together with loyaltyEnabled.
        var loyaltyEarnings = resolveLoyaltyNumber(checkoutGroup);
        var loyaltySummary = loyaltyUseCase.summaryIfEnabled(loyaltyEarnings, loyaltyEnabled);

        return new CheckoutDetails(
                repository.formatMoneyAsDecimal(checkoutGroup.getTotals().getTotal()),
                checkoutGroup.getTotals().getTaxation(),
                loyaltySummary,
                isEditingOrder,
                checkoutGroup.getCheckout().getFulfillment()
        );
    }

    /**
     * Returns the formatted points subtitle, or null if either getLoyalty() or its getEarnings()
     * is null, so a group without loyalty data gives no subtitle rather than failing.
     */
    public String resolveLoyaltyNumber(CheckoutGroup checkoutGroup) {
        var loyalty = checkoutGroup.getLoyalty();
        var earnings = loyalty != null ? loyalty.getEarnings() : null;

        if (earnings != null) {
            return loyaltyFormatter.formatPointsSubtitle(earnings);
        }

        return null;
    }
}
