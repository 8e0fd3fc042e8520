/*
 * Serializable quick-cart state: identifiers, product quantity, cart and product prices, and an
 * optional unsuccessful change.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Contextual Money fields need a serializer registered in the Json module.
 */
@Serializable
internal data class QuickCartDto(
    val quickCartId: String,
    val cartId: String,
    val slotId: String,
    val productId: String,
    val productQuantity: Int,
    @Contextual val cartTotalPrice: Money,
    @Contextual val productPrice: Money?,
    val unsuccessfulChange: UnsuccessfulChange?
)
