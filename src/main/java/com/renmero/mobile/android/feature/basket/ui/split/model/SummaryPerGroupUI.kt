/*
 * Holds one group's name, its summary lines and an optional subtotal line.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI

data class SummaryPerGroupUI(
    val groupName: String,
    val summaryLines: List<SummaryLineUI>,
    val subtotal: SummaryLineUI?,
)
