package com.renmero.mobile.android.lib.product.ui.model

/**
 * The id that the alternatives delegate pairs with each product of a list; its callers read only
 * the product's index in the list, which the card uses for its id and list position.
 */
public data class ProductId(val index: Int)
