/*
 * Pairs the unavailable product rows with the summed basket quantity of exactly those rows.
 */
package com.renmero.mobile.android.feature.quickadd.ui.summary

import com.renmero.mobile.android.core.ui.productview.ProductItem

internal data class UnavailableProductViewContentsWithQuantity(
    val unavailableProductViewContents: List<ProductItem>,
    val unavailableProductQuantity: Int,
)
