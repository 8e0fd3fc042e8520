/*
 * Turns a RefundPrice into a display pair: a main formatted price, wrapped in an average hint when
 * the price asks for one, and an optional price with tax. A feature flag chooses which amounts
 * fill the two slots. MoneyFormatter formats the main amount, PriceFormatter the tax-inclusive
 * one, and Resources supplies the hint text.
 */
package com.renmero.mobile.android.lib.refund.domain;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.PriceFormatter;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.joda.money.Money;

public final class RefundPriceFormatter {
    public final IsFeatureEnabledUseCase featureFlagChecker;
    public final MoneyFormatter priceSource;
    public final PriceFormatter resourceHelper;
    public final Resources resources;

    @javax.inject.Inject
    public RefundPriceFormatter(MoneyFormatter priceSource, PriceFormatter resourceHelper, Resources resources, IsFeatureEnabledUseCase featureFlagChecker) {
        this.priceSource = priceSource;
        this.resourceHelper = resourceHelper;
        this.resources = resources;
        this.featureFlagChecker = featureFlagChecker;
    }

    /**
     * Static helper that inserts an already formatted price as the format argument of the
     * averagePriceHint string resource.
     */
    public static String formatAverageHint(RefundPriceFormatter formatter, String price) {
        return formatter.resources.getString(ResourceIds.averagePriceHint, price);
    }

    public final Pair<String, CharSequence> formatPrice(RefundPrice price) {
        Money amount;
        // The flag is read once per call and drives both branches below, so the two elements
        // always reflect the same setting.
        boolean isNetGrossEnabled = this.featureFlagChecker.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_NETGROSS);
        // Lambda that delegates to formatAverageHint with this instance; it is applied only when a
        // formatted price exists.
        Function1<String, String> localiser = it -> formatAverageHint(this, it);
        // With net/gross enabled the main price is the net one and the gross price is returned second.
        if (isNetGrossEnabled) {
            amount = price.getNet();
        } else {
            amount = price.getGross();
        }
        // A missing amount skips formatting, so the average hint is never applied to a null price.
        String formattedPrice = amount != null ? this.priceSource.formatMoneyAsDecimal(amount) : null;
        if (formattedPrice != null && price.getAverageHint()) {
            formattedPrice = localiser.invoke(formattedPrice);
        }
        // The first element is never null: a missing amount becomes an empty string, e.g. a null
        // net amount with the flag on gives "".
        if (formattedPrice == null) {
            formattedPrice = "";
        }
        // Stays null when the flag is off or the gross amount is missing, so callers must handle a
        // null second element.
        CharSequence priceWithTax = null;
        if (isNetGrossEnabled) {
            Money gross = price.getGross();
            if (gross != null) {
                priceWithTax = this.resourceHelper.formatPriceWithTax(gross);
            }
        }
        return new Pair<>(formattedPrice, priceWithTax);
    }
}
