/*
 * Holds one named group's summary entries with optional totals; taxDetails defaults to null, so
 * callers may omit it.
 */
package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.basket.Totals

data class SummaryPerGroup(
    val groupName: String,
    val totals: Totals?,
    val summary: List<Any>,
    val taxDetails: TaxDetails? = null,
)
