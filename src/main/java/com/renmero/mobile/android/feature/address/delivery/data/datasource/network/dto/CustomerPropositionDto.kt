/*
 * Network payload tying a proposition type to a region, with an optional proposition id.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto

import com.renmero.mobile.android.lib.address.domain.model.PropositionType
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The UUID is marked contextual, so decoding needs a UUID serializer registered at runtime; an
 * absent id becomes null.
 */
@Serializable
data class CustomerPropositionDto(
    @Contextual
    val deliveryPropositionId: UUID? = null,
    val propositionType: PropositionType,
    val regionId: String,
)
