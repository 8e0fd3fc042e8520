/*
 * Holds the active group's checkout restrictions and whether its delivery price changed.
 */
package com.renmero.mobile.android.feature.cow.domain.model

data class CartCheckoutWalkActiveGroup(
    val checkoutRestrictions: List<*>,
    val deliveryPriceChanged: Boolean,
)
