/*
 * Serializable holder pairing the active checkout group's restriction strings with optional
 * delivery details.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CartCheckoutWalkActiveGroupDto(
    val checkoutRestrictions: List<String>,
    val delivery: CartCheckoutWalkDeliveryDto?,
)
