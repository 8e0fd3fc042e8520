package com.renmero.mobile.android.core.common.data.datasource.network.dto

import com.renmero.mobile.android.generated.dto.SummaryLineSubType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * The price summary of a basket, checkout or order: its [lines] and, for orders paid in parts,
 * the [split] lines. PriceListMapper turns each line into a SummaryItem (title, note, amount,
 * "charge"/"saving" type, subtype).
 */
@Serializable
data class OrderSummaryDto(
    val lines: List<LinesDto>,
    val split: List<LinesDto>? = null,
) {
    /** Only id and note may be absent from a line. */
    @Serializable
    data class LinesDto(
        val id: String? = null,
        val title: String,
        val note: String? = null,
        @Contextual
        val amount: Money,
        val type: String,
        val subType: SummaryLineSubType,
    )
}
