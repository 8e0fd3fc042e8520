package com.renmero.mobile.android.lib.advertisement.ui.banner.doubletile

import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner

/**
 * A double tile advert as a grid item: the products ad banner and the side it takes.
 */
data class DoubleTileBanner(
    val banner: ProductsAdBanner,
    val alignment: Alignment,
)
