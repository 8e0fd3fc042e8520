/*
 * The plain MoneyFormatter makes formatted amounts read back as bare numbers, and Robolectric
 * supplies the resources for row labels. createRow's flag decides whether a zero amount still
 * yields a row. createSavingsRow's flag decides whether a saving row exists at all.
 * buildSingleRowSummary makes the one-row refund summary.
 */
package com.renmero.mobile.android.lib.summarywidget.mapper

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The payment delta rows under the summary total: which amounts give a row, how a saving is
 * shown, and when a summary exists at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SummaryWidgetMapperTest {

    private val plainFormatter = object : MoneyFormatter {
        override fun formatMoneyAsWhole(money: Money, ignoreCents: Boolean): CharSequence = money.amount.toPlainString()
        override fun formatMoneyAsDecimal(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyPlain(money: Money): String = money.amount.toPlainString()
        override fun formatMoneyWithSymbol(money: Money): String = money.toString()
    }

    private val mapper = SummaryWidgetMapper(plainFormatter, RuntimeEnvironment.getApplication().resources)

    /**
     * Builds a euro amount from a decimal string, so the scale is kept exactly as written, for
     * example 0.00.
     */
    private fun eur(amount: String) = Money.of(CurrencyUnit.EUR, amount.toBigDecimal())

    @Test
    fun zeroAmountGivesRowOnlyWhenAskedAndNullNever() {
        assertNotNull(mapper.createRow("fee", eur("1.00"), false))
        // A zero amount gives no row unless the flag asks for one.
        assertNull(mapper.createRow("fee", eur("0.00"), false))
        assertNotNull(mapper.createRow("fee", eur("0.00"), true))
        // A null amount never gives a row, even with the flag set.
        assertNull(mapper.createRow("fee", null, true))
    }

    @Test
    fun savingIsShownNegatedAndOnlyWithItsFlag() {
        // Without its flag, a saving gives no row whatever the amount.
        assertNull(mapper.createSavingsRow(eur("2.00"), false))
        // A 2.00 saving is shown as -2.00 through the plain formatter.
        assertEquals("-2.00", mapper.createSavingsRow(eur("2.00"), true)!!.amount.formattedMoney)
    }

    @Test
    fun refundSummaryUsesItsOneRowCollapsedAndExpandedAndNeedsAPositiveAmount() {
        val summary = mapper.buildSingleRowSummary(eur("3.00"))!!
        assertEquals(1, summary.collapsedLines.size)
        // The collapsed and expanded views hold the same single row.
        assertEquals(summary.collapsedLines, summary.expandedLines)
        // A zero refund builds no summary; only a positive amount does.
        assertNull(mapper.buildSingleRowSummary(eur("0.00")))
        // With every amount null, buildSummary returns null even though all its flags are true.
        assertNull(mapper.buildSummary(null, true, null, true, null, true))
    }
}
