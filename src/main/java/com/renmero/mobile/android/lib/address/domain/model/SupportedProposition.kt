/*
 * Describes one proposition: its type, delivery method and default flag, plus optional locale
 * details, optional slot data and a nullable, three-state availability.
 */
package com.renmero.mobile.android.lib.address.domain.model

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

data class SupportedProposition(
    val propositionId: String,
    val propositionType: PropositionType,
    val deliveryMethod: DeliveryMethod,
    val isDefault: Boolean,
    val details: AddressLocale?,
    val slotData: SlotData?,
    val isAvailable: Boolean?
)
