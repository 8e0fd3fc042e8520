/*
 * Formats instalment dates, money and plain amounts by handing each to an injected formatter, so
 * the output style follows whichever MoneyFormatter, DateTimeFormatter2 and NumberFormatter the
 * graph binds.
 */
package com.renmero.mobile.android.feature.common.formatters;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.lib.common.formatters.NumberFormatter;

import java.time.OffsetDateTime;

import org.joda.money.Money;

public final class InstalmentFormatter implements com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter {
    public static final int DEFAULT_STYLE = DateTimeFormatter2.STABILITY;
    public final MoneyFormatter moneyFormatter;
    public final DateTimeFormatter2 dateFormatter;
    public final NumberFormatter numberFormatter;

    @javax.inject.Inject
    public InstalmentFormatter(MoneyFormatter moneyFormatter, DateTimeFormatter2 dateFormatter, NumberFormatter numberFormatter) {
        this.moneyFormatter = moneyFormatter;
        this.dateFormatter = dateFormatter;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public String formatDateTime(OffsetDateTime odt) {
        // Every date goes through the FUTURE_SHORT style; no other style can be chosen through
        // this class.
        return this.dateFormatter.format(odt, DateTimeFormatter2.FormatStyle.FUTURE_SHORT);
    }

    @Override
    public String formatMoney(Money amount) {
        // Calls formatMoneyAsDecimal rather than formatMoneyWithSymbol, so with CurrencyFormatter
        // bound, a zero amount prints as a number instead of the zero label.
        return this.moneyFormatter.formatMoneyAsDecimal(amount);
    }

    @Override
    public String formatAmount(double amount) {
        // The minimum and maximum fraction digits are both 2, which fixes the output at exactly
        // two decimals.
        return this.numberFormatter.format(amount, 2, 2);
    }
}
