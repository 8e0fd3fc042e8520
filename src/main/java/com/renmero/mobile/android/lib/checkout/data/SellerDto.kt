/*
 * Serializable wrapper that carries a single seller ID string.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
data class SellerDto(val sellerId: String)
