/*
 * Cart state for a bulk quick-add: cart and slot ids, an optional total price as joda Money, and
 * the per-product details.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

internal data class BulkQuickAddCartDetails(
    val cartId: String,
    val slotId: String,
    val cartTotalPrice: org.joda.money.Money?,
    val products: List<BulkQuickAddProductDetails>,
)
