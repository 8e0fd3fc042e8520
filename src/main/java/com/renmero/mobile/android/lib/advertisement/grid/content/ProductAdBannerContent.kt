/*
 * Grid item that shows a products banner in a given view state, with impression and click
 * callbacks and padding of half spacing_item_small on every side.
 */
package com.renmero.mobile.android.lib.advertisement.grid.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState

data class ProductAdBannerContent internal constructor(
    internal val banner: ProductsAdBanner,
    @get:JvmName("getBannerViewState") internal val bannerViewState: BannerViewState,
    val onImpression: (Any?, Any?, Any?) -> Unit,
    val onClick: (Any?, Any?) -> Unit
) : GridContent {
    override val key = "product_ad_${banner.id}"

    @Composable
    override fun getComponentPadding() = PaddingValues(all = dimensionResource(DimenIds.spacing_item_small) / 2)
}
