/*
 * One summary row pairing a title with its formatted amount.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class DeltaLine(val title: String, val amount: AmountData)
