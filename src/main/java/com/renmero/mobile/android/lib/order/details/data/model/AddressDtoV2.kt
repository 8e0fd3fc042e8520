/*
 * Serializable address model whose fields other than id default to null, so JSON that lacks them
 * still decodes.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressDtoV2(
    val id: String,
    val name: String? = null,
    val address: String? = null,
    val additionalInformation: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
)
