package com.renmero.mobile.android.core.ui.productview

/**
 * A product as ProductView shows it: its [title] (the quantity label and name) and the URL of its
 * image.
 */
public data class ProductItem(
    val title: String,
    val imageUrl: String?,
)
