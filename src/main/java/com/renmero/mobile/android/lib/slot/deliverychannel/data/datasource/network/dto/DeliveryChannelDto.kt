package com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import kotlinx.serialization.Serializable

/**
 * A delivery channel as the API sends it; the title and subtext may be missing.
 */
@Serializable
data class DeliveryChannelDto(
    val deliveryMethod: DeliveryMethod,
    val title: String? = null,
    val subtext: String? = null,
)
