/*
 * Serializable pairing of a product id with whether it is selected.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FreeGiftProductDto(
    val productId: String,
    val selected: Boolean,
)
