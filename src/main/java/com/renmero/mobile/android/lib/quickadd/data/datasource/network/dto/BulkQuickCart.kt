/*
 * Serializable cart with a slot, products and a nullable Money total; decoding needs a contextual
 * Money serializer to be registered.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
internal data class BulkQuickCart(
    val cartId: String,
    val slotId: String,
    @Contextual val cartTotalPrice: Money?,
    val products: List<BulkQuickAddProductDto>,
)
