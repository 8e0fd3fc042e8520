/*
 * Supplies the loyalty feature's title, subtitle, button and error texts, and maps checkout
 * summary data into LoyaltyCheckoutInfo.
 */
package com.renmero.mobile.android.lib.loyalty.domain;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyCheckoutInfo;

public interface LoyaltyStrings {
    String getButtonText();

    String getErrorMessage();

    LoyaltyCheckoutInfo mapCheckout(CheckoutSummaryData checkoutSummaryData);

    String getSubtitle();

    String getTitle();
}
