package com.renmero.mobile.android.core.di;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.common.datamodel.currency.CurrencyFormat;
import com.renmero.mobile.android.core.common.datamodel.currency.PointsCurrency;

import org.joda.money.CurrencyUnit;

public final class CurrencyModule {

    public static final CurrencyModule INSTANCE = new CurrencyModule();

    @NonNull
    public final CurrencyFormat provideCurrency() {
        // Registers GBX with 2 fraction digits before building the currency, so later
        // CurrencyUnit.of("GBX") calls succeed.
        ensureCurrency("GBX", 2);
        return new PointsCurrency();
    }

    /**
     * Ensures a currency exists in Joda-Money internal cache, registering it
     * without a numeric code when it is missing.
     *
     * @param currencyCode 3-letter currency code (e.g: "USD")
     * @param defaultFractionDigits The default number of fraction digits used
     * with this currency. For example, the default number of fraction digits for
     * the Euro is 2, while for the Japanese Yen it's 0.
     */
    public final void ensureCurrency(
        @NonNull final String currencyCode,
        final int defaultFractionDigits
    ) {
        // CurrencyUnit.of throws for an unknown code, and that failure is treated as the signal
        // that the currency is missing.
        try {
            CurrencyUnit.of(currencyCode);
        } catch (Throwable e) {
            // -1 means no numeric code; true forces the registration through.
            CurrencyUnit.registerCurrency(currencyCode, -1, defaultFractionDigits, true);
        }
    }
}
