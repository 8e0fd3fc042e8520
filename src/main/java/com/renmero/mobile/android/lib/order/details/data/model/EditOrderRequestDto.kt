/*
 * Serializable request body holding one boolean, sent under the key mergeBaseBasketToOrderEdition.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EditOrderRequestDto(
    val mergeBaseBasketToOrderEdition: Boolean,
)
