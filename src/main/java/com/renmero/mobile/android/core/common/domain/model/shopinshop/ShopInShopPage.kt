/*
 * Immutable value holder pairing a page's identity with untyped product and component-section
 * lists, without behaviour.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

data class ShopInShopPage(
    val id: String,
    val label: String?,
    val name: String,
    val products: List<Any>,
    val totalProductCount: Int,
    val componentsSections: List<Any>,
    val isCompnentized: Boolean,
)
