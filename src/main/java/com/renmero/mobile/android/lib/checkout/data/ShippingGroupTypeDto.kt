/*
 * Serializable holder of one shipping group type string, kept mutable through var.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class ShippingGroupTypeDto(
    var shippingGroupType: String
)
