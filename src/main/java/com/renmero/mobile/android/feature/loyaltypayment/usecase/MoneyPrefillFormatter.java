package com.renmero.mobile.android.feature.loyaltypayment.usecase;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;

import org.joda.money.Money;

public final class MoneyPrefillFormatter {

    public final IsFeatureEnabledUseCase featureFlags;
    public final MoneyFormatter formatter;

    @javax.inject.Inject
    public MoneyPrefillFormatter(IsFeatureEnabledUseCase featureFlags, MoneyFormatter formatter) {
        this.featureFlags = featureFlags;
        this.formatter = formatter;
    }

    /**
     * The flag is checked first, so value.isPositive() is never called while the flag is off. Any other
     * outcome gives an empty string, not a formatted zero.
     */
    public final String formatMoneyPrefill(Money value) {
        if (featureFlags.isEnabled(FeatureFlag.LOYALTY_PAYMENT_PREFILL) && value.isPositive()) {
            return formatter.formatMoneyAsDecimal(value);
        }
        return "";
    }
}
