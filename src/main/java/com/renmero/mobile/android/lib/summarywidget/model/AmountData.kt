/*
 * Pre-formatted money text plus a sign flag that defaults to positive.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class AmountData(val formattedMoney: String, val isPositiveValue: Boolean = true)
