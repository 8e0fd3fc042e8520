/*
 * Formats money amounts, fractional percentages and date-times from Joda types into display
 * strings.
 */
package com.renmero.mobile.android.lib.instalments.ui

import org.joda.money.Money
import org.joda.time.DateTime

interface NumberFormatter {
    fun formatMoney(money: Money): String
    fun formatPercentage(fraction: Double): String
    fun formatDateTime(dateTime: DateTime): String
}
