/*
 * The formatter under test is given a MoneyFormatter that prints bare plain amounts. Any sign in
 * the output therefore comes from SummaryAmountFormatter and not from locale or currency
 * formatting.
 */
package com.renmero.mobile.android.lib.summarywidget.datamodel

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The sign rules of the order summary lines: a charge may take a leading plus, a saving is shown
 * from its negated amount and never takes a sign.
 */
class SummaryAmountFormatterTest {

    /**
     * The three plain-printing methods return amount.toPlainString(), so 2.50 euros prints as
     * 2.50. Only the symbol variant includes the currency.
     */
    private val plainFormatter = object : MoneyFormatter {
        override fun formatMoneyAsWhole(money: Money, ignoreCents: Boolean): CharSequence = money.amount.toPlainString()
        override fun formatMoneyAsDecimal(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyPlain(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyWithSymbol(money: Money): String = money.toString()
    }

    private val formatter = SummaryAmountFormatter(plainFormatter)

    /**
     * Only the amount and the charge type vary; the title and the other fields stay fixed.
     */
    private fun item(amount: String, type: SummaryItem.ChargeType) =
        SummaryItem("line", null, Money.of(CurrencyUnit.EUR, amount.toBigDecimal()), type, null)

    @Test
    fun chargeGetsPlusOnlyWhenSignIsAsked() {
        assertEquals("+2.50", formatter.formatAmount(item("2.50", SummaryItem.ChargeType.Charge), true).toString())
        // Without the flag, a charge prints as its plain amount with no plus.
        assertEquals("2.50", formatter.formatAmount(item("2.50", SummaryItem.ChargeType.Charge), false).toString())
    }

    @Test
    fun savingIsNegatedAndNeverSigned() {
        // A 3.00 saving prints as -3.00 even with the sign asked for: the amount is negated and no
        // plus is added.
        assertEquals("-3.00", formatter.formatAmount(item("3.00", SummaryItem.ChargeType.Saving), true).toString())
        // A stored -3.00 saving negates to 3.00, which shows the result is a negation and not an
        // absolute value.
        assertEquals("3.00", formatter.formatAmount(item("-3.00", SummaryItem.ChargeType.Saving), false).toString())
    }
}
