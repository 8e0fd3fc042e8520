/*
 * Turns an AmountDto's string value into a two-decimal amount text with '.' as separator, such as
 * "12.50". A blank value, an unknown currency code or an unparsable number gives "0.00".
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.data;

import com.renmero.mobile.android.core.common.data.payment.AmountDto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.joda.money.CurrencyUnit;
import javax.inject.Inject;

public final class AmountFormatter {
    @Inject
    public AmountFormatter() {
    }

    /**
     * Its toString is "0.00", returned for every fallback case.
     */
    private static final BigDecimal ZERO_VALUE = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    @NotNull
    public final String formatAmount(@NotNull AmountDto amount) {
        if (StringsKt.isBlank(amount.getValue())) {
            return ZERO_VALUE.toString();
        }
        try {
            // Used only to check the currency code: joda-money reports an unknown code with an
            // IllegalArgumentException subtype, which the catch below turns into "0.00".
            CurrencyUnit.of(amount.getCurrency());
            // Rounding to two places happens here, HALF_UP, so "12.345" becomes 12.35 and "7"
            // becomes 7.00. A non-numeric value throws NumberFormatException, also caught below.
            BigDecimal decimalValue = new BigDecimal(amount.getValue()).setScale(2, RoundingMode.HALF_UP);
            // Locale.ROOT keeps the decimal separator as '.' whatever the device locale.
            DecimalFormat format = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ROOT));
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            // The value already has scale 2, so this HALF_EVEN mode has no rounding left to do.
            format.setRoundingMode(RoundingMode.HALF_EVEN);
            return format.format(decimalValue);
        } catch (IllegalArgumentException e) {
            return ZERO_VALUE.toString();
        }
    }
}
