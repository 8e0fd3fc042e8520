/*
 * Declares four ways to render a Money value as text, plus a static helper that supplies a default
 * ignoreCents for callers that leave it out.
 */
package com.renmero.mobile.android.core.common.datamodel;


import org.joda.money.Money;

public interface MoneyFormatter {

    // Applies the default value of ignoreCents when bit 2 of the mask is set.
    static CharSequence formatMoneyAsWhole$default(MoneyFormatter moneyFormatter, Money money, boolean ignoreCents, int mask, Object handler) {
        // A non-null handler is rejected, so the helper serves direct calls only.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatMoneyAsWhole");
        }
        if ((mask & 2) != 0) {
            // When bit 2 is set, the passed flag is overridden, so mask 2 with true gives false.
            ignoreCents = false;
        }
        return moneyFormatter.formatMoneyAsWhole(money, ignoreCents);
    }

    CharSequence formatMoneyAsWhole(Money money, boolean ignoreCents);

    String formatMoneyAsDecimal(Money money);

    String formatMoneyPlain(Money money);

    String formatMoneyWithSymbol(Money money);
}
