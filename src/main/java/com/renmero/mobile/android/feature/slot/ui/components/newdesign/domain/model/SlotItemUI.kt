/*
 * Holds one slot cell's display state as an immutable value: its date, column, hours, price,
 * flags, impression data and order link.
 */
package com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model

import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData
import java.time.LocalDateTime

public data class SlotItemUI(
    val day: LocalDateTime,
    val columnId: String,
    val daySection: String? = null,
    val slotHours: CharSequence? = null,
    val price: String? = null,
    val isGreenVan: Boolean = false,
    val isFirstAvailable: Boolean = false,
    val accessibility: String,
    val impression: SlotImpressionData? = null,
    val isAvailable: Boolean = true,
    val isBooked: Boolean = false,
    val orderId: String? = null,
    val isSaverSlot: Boolean = false,
) {
    /**
     * Both derived values are computed once at construction; a null slotHours makes slotHoursText
     * the string "null".
     */
    val hasOrderId: Boolean = orderId != null
    val slotHoursText: String = slotHours.toString()
}
