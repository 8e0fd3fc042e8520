/*
 * Turns money, date-times and fractional rates into display text, using toString for the first
 * two.
 */
package com.renmero.mobile.android.core.common.domain.model.instalments

import java.time.OffsetDateTime
import java.util.Locale
import org.joda.money.Money

class FinancingFormatter : InstalmentFormatter {

    override fun formatMoney(money: Money): String = money.toString()

    /**
     * Scales a fraction to a percentage with two decimals in the default locale, so 0.0525 gives
     * 5.25% (or 5,25% where comma is the decimal mark).
     */
    override fun formatAmount(amount: Double): String = "%.2f%%".format(Locale.getDefault(), amount * 100)

    override fun formatDateTime(time: OffsetDateTime): String = time.toString()
}
