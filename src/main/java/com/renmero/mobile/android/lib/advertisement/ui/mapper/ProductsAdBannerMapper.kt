/*
 * Converts a product banner into a displayable image item and picks spacing dimension resources
 * for banner layouts.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerFormat
import com.renmero.mobile.android.core.common.domain.model.advertisement.ProductsAdBanner
import com.renmero.mobile.android.core.common.ui.model.BannerImageItem
import com.renmero.mobile.android.core.common.ui.model.Resolution
import com.renmero.mobile.android.lib.advertisement.R

class ProductsAdBannerMapper {

    /**
     * Every image field comes from the first image; an empty image list makes first() throw.
     */
    fun toBannerImageItem(item: ProductsAdBanner): BannerImageItem = BannerImageItem(
        item.images.first().url,
        item.images.first().safeArea,
        Resolution(
            item.images.first().resolution.width,
            item.images.first().resolution.height
        )
    )

    /**
     * A single-column layout or a double-tile banner is each enough on its own to return null;
     * every other combination shares one dimension resource.
     */
    fun getSpacingRes(isSingleColumnLayout: Boolean, format: BannerFormat): Int? = when {
        isSingleColumnLayout || format == BannerFormat.DOUBLE_TILE -> null
        else -> R.dimen.p
    }

    fun getDefaultSpacingRes(): Int = R.dimen.r
}
