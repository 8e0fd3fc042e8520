/*
 * Produces the loyalty line for an order. When earnings are present they are formatted into a
 * description, and the summary formatter then receives that description together with the enabled
 * flag and returns the text.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;

public final class LoyaltyTextMapper {
    public static final int DEFAULT_LOYALTY_VALUE = EarningsSummaryFormatter.$stable;
    public final EarningsSummaryFormatter loyaltyUseCase;
    public final LoyaltyStringFormatter loyaltyFormatter;

    @javax.inject.Inject
    public LoyaltyTextMapper(LoyaltyStringFormatter loyaltyFormatter, EarningsSummaryFormatter loyaltyUseCase) {
        loyaltyFormatter.getClass();
        loyaltyUseCase.getClass();

        this.loyaltyFormatter = loyaltyFormatter;
        this.loyaltyUseCase = loyaltyUseCase;
    }

    /**
     * Null loyalty info and null earnings are handled the same way: a null description is passed
     * on, so the summary formatter is called with the enabled flag in every case and decides the
     * result.
     */
    public final String formatLoyaltyText(OrderDetails2.OrderLoyaltyInfo loyaltyInfo, boolean isLoyaltyEnabled) {
        String description;
        if (loyaltyInfo != null) {
            LoyaltyAmount amount = loyaltyInfo.getEarnings();
            if (amount != null) {
                description = loyaltyFormatter.formatDescription(amount);
                return this.loyaltyUseCase.summaryIfEnabled(description, isLoyaltyEnabled);
            }
        }
        description = null;
        return this.loyaltyUseCase.summaryIfEnabled(description, isLoyaltyEnabled);
    }
}
