/*
 * Serializable delivery details whose price-change flag is nullable, so null stays distinct from
 * false.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CartCheckoutWalkDeliveryDto(
    val deliveryPriceChanged: Boolean?,
)
