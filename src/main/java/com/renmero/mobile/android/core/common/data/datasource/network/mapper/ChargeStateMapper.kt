/*
 * Converts a charge-state string to a summary charge type.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.SummaryItem

internal object ChargeStateMapper {

    /**
     * Matching is exact and case-sensitive, so "Saving" or any unknown value gives null.
     */
    fun map(value: String): SummaryItem.ChargeType? = when (value) {
        "saving" -> SummaryItem.ChargeType.Saving
        "charge" -> SummaryItem.ChargeType.Charge
        else -> null
    }
}
