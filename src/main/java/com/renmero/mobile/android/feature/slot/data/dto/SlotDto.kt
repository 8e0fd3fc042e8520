/*
 * Serializable delivery slot carrying its window, optional on-demand properties, price, attributes
 * and badges, plus derived flags; a Booked slot still counts as available.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto
import com.renmero.mobile.android.core.common.domain.model.SlotAttribute
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class SlotDto(
    val slotId: String,
    val slotWindow: TimeWindowDto?,
    val onDemandProperties: OnDemandPropertiesDto?,
    @Contextual val deliveryPrice: Money? = null,
    val attributes: List<SlotAttribute>,
    val orderId: String? = null,
    val carrierId: String? = null,
    val badges: List<SlotBadgeNameDto>,
) {

    // Computed getters, so they are not part of the serialized form
    val hasAvailableAttributes: Boolean
        get() = attributes.any { it in listOf(SlotAttribute.Available, SlotAttribute.Booked) }

    val hasOnDemandProperties: Boolean
        get() = onDemandProperties != null
}
