/*
 * Formats a fraction as a locale-aware percentage, building a fresh percent NumberFormat for the
 * current locale on each call.
 */
package com.renmero.mobile.android.feature.common.formatters;

import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.lib.common.formatters.NumberFormatter;

import java.text.NumberFormat;

public final class PercentFormatter implements NumberFormatter {
    public final LocaleProvider locale;

    @javax.inject.Inject
    public PercentFormatter(LocaleProvider locale) {
        this.locale = locale;
    }

    @Override
    public String format(double value, int minimumFractionDigits, int maximumFractionDigits) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance(this.locale.invoke());
        // The percent format multiplies by 100, so 0.125 with limits 1 and 1 gives 12.5% in a US
        // locale. If the minimum exceeds the maximum, the later maximum call wins.
        numberFormat.setMinimumFractionDigits(minimumFractionDigits);
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);
        return numberFormat.format(value);
    }
}
