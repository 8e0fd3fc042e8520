/*
 * Immutable snapshot the simple slot layout renders, empty by default.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData

/**
 * titleAccessibility takes the title given at construction; a copy that changes only title leaves
 * it as it was, so both view-model paths set both.
 */
data class SimpleSlotViewState(
    val slotId: String? = null,
    val address: DeliveryLocation? = null,
    val price: String = "",
    val title: String = "",
    val titleAccessibility: String = title,
    val description: String? = null,
    val impression: SlotImpressionData? = null,
)
