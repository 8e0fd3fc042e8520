/*
 * Builds CheckoutDetails from a finished checkout's CheckoutResultArgs rather than from a basket
 * group. The loyalty label is formatted with formatDescription and kept or dropped by
 * summaryIfEnabled, with enablement taken from LoyaltyCondition at call time instead of from a
 * caller's flag. The total price's money is formatted as a decimal and paired with its taxation.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.CheckoutResultArgs;
import com.renmero.mobile.android.lib.checkout.ui.model.CheckoutDetails;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.EarningsSummaryFormatter;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;

public final class CheckoutResultDetailsUseCase {

    public static final int LOYALTY_FLAGS = EarningsSummaryFormatter.$stable;

    public final MoneyFormatter repository;
    public final LoyaltyStringFormatter loyaltyFormatter;
    public final LoyaltyCondition loyaltyCoreUseCase;
    public final EarningsSummaryFormatter loyaltyUseCase;

    @Inject
    public CheckoutResultDetailsUseCase(
            MoneyFormatter repository,
            LoyaltyStringFormatter loyaltyFormatter,
            LoyaltyCondition loyaltyCoreUseCase,
            EarningsSummaryFormatter loyaltyUseCase
    ) {
        this.repository = repository;
        this.loyaltyFormatter = loyaltyFormatter;
        this.loyaltyCoreUseCase = loyaltyCoreUseCase;
        this.loyaltyUseCase = loyaltyUseCase;
    }

    public String resolveLoyaltyLabel(CheckoutResultArgs checkoutResult) {
        Loyalty loyalty = checkoutResult.getLoyalty();
        LoyaltyAmount earnings = loyalty != null ? loyalty.getEarnings() : null;
        String profitNumber = earnings != null ? loyaltyFormatter.formatDescription(earnings) : null;
        // loyaltyCoreUseCase.invoke() runs on every call, so enablement is read afresh each time;
        // profitNumber is null when loyalty or earnings is missing.
        return loyaltyUseCase.summaryIfEnabled(profitNumber, loyaltyCoreUseCase.invoke());
    }

    public CheckoutDetails getCheckoutDetails(CheckoutResultArgs checkoutResult) {
        Logs.logBreadcrumb(timber.log.Timber.Forest, "checkout: getting checkout details from result");

        // The editing flag is fixed to false and fulfillment to null for result-based details;
        // getTotalPrice() is read twice and must be non-null, and the breadcrumb above is logged
        // on every call before mapping.
        return new CheckoutDetails(
                repository.formatMoneyAsDecimal(checkoutResult.getTotalPrice().getMoney()),
                checkoutResult.getTotalPrice().getTaxation(),
                resolveLoyaltyLabel(checkoutResult),
                false,
                null
        );
    }
}
