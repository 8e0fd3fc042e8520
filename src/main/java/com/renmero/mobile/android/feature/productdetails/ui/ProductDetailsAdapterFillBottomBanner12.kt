/*
 * Turns a bottom-banner image click into a no-argument Function0 that reports the held banner
 * together with the held image item's URL.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.ui.model.BannerImageItem

private class ProductDetailsAdapterFillBottomBanner12(
    private val callback: (ProductsAdBanner, String) -> Unit,
    private val banner: ProductsAdBanner,
    private val item: BannerImageItem
) : Function0<Unit> {

    /**
     * item.url is read when invoked, not when this object is built.
     */
    override fun invoke() = callback(banner, item.url)
}
