/*
 * Describes a supported delivery proposition as decoded from the network, giving its type,
 * delivery method, default flag and optional details.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class SupportedPropositionDto(
    @Contextual
    val deliveryPropositionId: UUID? = null,
    val propositionType: PropositionType,
    val deliveryMethod: DeliveryMethod,
    val isDefault: Boolean,
    val details: PropositionDetailsDto? = null,
)
