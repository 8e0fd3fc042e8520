/*
 * Formats summary item amounts with an injected MoneyFormatter. A Charge becomes a decimal string,
 * optionally prefixed with a plus, and a Saving becomes the decimal of its negated amount.
 * formatMoney renders plain Money through formatMoneyAsWhole.
 */
package com.renmero.mobile.android.lib.summarywidget.datamodel;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;

import org.joda.money.Money;

public final class SummaryAmountFormatter {
    public final MoneyFormatter formatter;

    @Inject
    public SummaryAmountFormatter(MoneyFormatter formatter) {
        formatter.getClass();
        this.formatter = formatter;
    }

    /**
     * Default-argument bridge: when bit 2 of i is set, displaySign is replaced by false, and obj
     * is not read.
     */
    public static CharSequence formatAmount$default(SummaryAmountFormatter summaryAmountFormatter, SummaryItem summaryItem, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        return summaryAmountFormatter.formatAmount(summaryItem, z);
    }

    public final CharSequence formatAmount(SummaryItem $this$formatAmount, boolean displaySign) {
        String formatMoneyAsDecimal;
        $this$formatAmount.getClass();
        SummaryItem.ChargeType chargeType = $this$formatAmount.getChargeType();
        switch (chargeType) {
            case Charge:
                formatMoneyAsDecimal = this.formatter.formatMoneyAsDecimal($this$formatAmount.getAmount());
                if (displaySign) {
                    // The plus is prepended whatever the amount's sign, so a Charge of 4.50 with
                    // displaySign gives "+" followed by the formatter's output for 4.50.
                    formatMoneyAsDecimal = "+" + formatMoneyAsDecimal;
                }
                return formatMoneyAsDecimal;
            case Saving:
                MoneyFormatter moneyFormatter = this.formatter;
                // Savings are formatted from amount.negated(), not from the stored amount, and never get
                // a sign.
                Money amount = $this$formatAmount.getAmount().negated();
                amount.getClass();
                return moneyFormatter.formatMoneyAsDecimal(amount);
            default:
                // Any other ChargeType ends here with null after si.a(), and a null charge type
                // throws NullPointerException at the switch.
                si.a();
                return null;
        }
    }

    public final CharSequence formatMoney(Money g) {
        Money g2 = g;
        g2.getClass();
        return this.formatter.formatMoneyAsWhole(g2, true);
    }
}
