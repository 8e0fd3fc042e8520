package com.renmero.mobile.android.core.common.datamodel;

import kotlinx.io.s;

import org.joda.money.g;

public interface MoneyFormatter {

    // Applies the default value of ignoreCents when bit 2 of the mask is set.
    static CharSequence formatMoneyAsWhole$default(MoneyFormatter moneyFormatter, g money, boolean ignoreCents, int mask, Object handler) {
        if (handler != null) {
            s.a("Super calls with default arguments not supported in this target, function: formatMoneyAsWhole");
            return null;
        }
        // The caller's ignoreCents is discarded here. For example, mask 2 with ignoreCents true
        // still formats with false.
        if ((mask & 2) != 0) {
            ignoreCents = false;
        }
        return moneyFormatter.formatMoneyAsWhole(money, ignoreCents);
    }

    CharSequence formatMoneyAsWhole(g money, boolean ignoreCents);

    String formatMoneyAsDecimal(g money);

    String formatMoneyPlain(g money);

    String formatMoneyWithSymbol(g money);
}
