/*
 * Supplies loyalty texts from Android string resources and builds the checkout loyalty card from
 * the summary's redeemed amount. Optional strings fall back to other strings: a blank button text
 * falls back to the subtitle, and a blank error message falls back to the title. mapCheckout
 * formats through the injected LoyaltyStringFormatter only when a positive redeemed amount exists.
 */
package com.renmero.mobile.android.feature.loyalty.domain;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings;
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyCheckoutInfo;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;

import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class LoyaltyInfoProvider implements LoyaltyStrings {
    public final LoyaltyStringFormatter loyaltyUi;
    public final Resources resources;

    @Inject
    public LoyaltyInfoProvider(LoyaltyStringFormatter loyaltyStringFormatter, Resources resources) {
        this.loyaltyUi = loyaltyStringFormatter;
        this.resources = resources;
    }

    @Override
    public String getTitle() {
        return this.resources.getString(ResourceIds.loyalty_title);
    }

    @Override
    public String getSubtitle() {
        String string = this.resources.getString(ResourceIds.loyalty_subtitle);
        // Only an empty string becomes null; a string of spaces is still returned, unlike the
        // blank checks used below.
        if (string.length() > 0) {
            return string;
        }
        return null;
    }

    @Override
    public String getButtonText() {
        String string = this.resources.getString(ResourceIds.loyalty_button_text);
        String buttonText = !StringsKt.isBlank(string) ? string : null;
        // The fallback subtitle can itself be null, so the button text may end up null.
        return buttonText != null ? buttonText : getSubtitle();
    }

    @Override
    public String getErrorMessage() {
        String string = this.resources.getString(ResourceIds.loyalty_error_message);
        String errorMessage = !StringsKt.isBlank(string) ? string : null;
        // Blank error text falls back to the title text.
        return errorMessage != null ? errorMessage : getTitle();
    }

    @Override
    public LoyaltyCheckoutInfo mapCheckout(CheckoutSummaryData checkoutSummaryData) {
        LoyaltyAmount loyaltyAccount = getLoyaltyAccount(checkoutSummaryData);
        // For example, a redeemed amount of zero or less, or a summary with no loyalty at all,
        // gives null here.
        if (loyaltyAccount == null || !loyaltyAccount.getMoney().isPositive()) {
            return null;
        }
        return new LoyaltyCheckoutInfo(this.loyaltyUi.formatCardLabel(loyaltyAccount), this.loyaltyUi.formatEarnedSubtitle(loyaltyAccount));
    }

    public final LoyaltyAmount getLoyaltyAccount(CheckoutSummaryData checkoutSummaryData) {
        Loyalty loyalty = checkoutSummaryData.getLoyalty();
        if (loyalty != null) {
            return loyalty.getRedeemed();
        }
        return null;
    }
}
