/*
 * One display line pairing a label with an amount; the icon and charge subtype are optional and
 * default to null.
 */
package com.renmero.mobile.android.lib.summarywidget.model

import com.renmero.mobile.android.core.common.domain.model.SummaryItem

data class SummaryLineUI(
    val label: LabelData,
    val amount: AmountData,
    val icon: IconData? = null,
    val subtype: SummaryItem.ChargeKind? = null
)
