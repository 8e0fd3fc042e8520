/*
 * Gates earnings-summary text behind the LOYALTY_EARNINGS_SUMMARY feature flag. For formatted
 * amounts it also gates on the injected loyalty condition. summaryIfEnabled passes an
 * already-built string through, while formatEarnings builds one from a LoyaltyAmount with the
 * injected LoyaltyStringFormatter. Both methods return null whenever any gate fails, so null is
 * their only signal that nothing should be produced.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.common.domain.usecase.loyalty.LoyaltyCondition;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.LoyaltyUtils;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;

/**
 * Common logic for formatting `earningsSummary` fields in loyalty datamodels.
 *
 * Usage of this class requires passing feature flag checks at multiple levels.
 */
public final class EarningsSummaryFormatter {
    public static final int $stable = 0;

    public final LoyaltyCondition loyaltyUseCase;

    public final IsFeatureEnabledUseCase featureFlags;
    public final LoyaltyStringFormatter strings;

    @Inject
    public EarningsSummaryFormatter(
            LoyaltyCondition loyaltyUseCase,
            IsFeatureEnabledUseCase featureFlags,
            LoyaltyStringFormatter strings
    ) {
        this.loyaltyUseCase = loyaltyUseCase;
        this.featureFlags = featureFlags;
        this.strings = strings;
    }

    /**
     * Returns the input unchanged only when the flag is on and checkParent is true; a false
     * checkParent yields null even with the flag enabled.
     */
    public final String summaryIfEnabled(String earningsSummary, boolean checkParent) {
        if (!this.featureFlags.isEnabled(FeatureFlag.LOYALTY_EARNINGS_SUMMARY)) return null;
        if (checkParent) return earningsSummary;
        return null;
    }

    /**
     * Gates run in order (flag, loyalty condition, null amount, positive value) and the first
     * failure returns null. A null amount is rejected before it can reach LoyaltyUtils or the
     * formatter.
     */
    public final String formatEarnings(LoyaltyAmount earningsSummary) {
        if (!this.featureFlags.isEnabled(FeatureFlag.LOYALTY_EARNINGS_SUMMARY)) return null;
        if (!loyaltyUseCase.invoke()) return null;
        if (earningsSummary == null) return null;
        if (!LoyaltyUtils.hasPositiveValue(earningsSummary)) return null;
        // The text comes from the formatter's formatExpiry method.
        return strings.formatExpiry(earningsSummary);
    }
}
