/*
 * Maps the lowercase strings "saving" and "charge" to OrderSummaryLine.Type, and any other string,
 * including other casing, to null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine

object SummaryLineTypeMapper {
    fun toOrderSummaryLineType(type: String) =
        when (type) {
            "saving" -> OrderSummaryLine.Type.Saving
            "charge" -> OrderSummaryLine.Type.Charge
            else -> null
        }
}
