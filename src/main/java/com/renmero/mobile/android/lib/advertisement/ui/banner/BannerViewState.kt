/*
 * Bundles an advertisement with the image item and alt text used to render it as a banner.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageItem

internal data class BannerViewState(
    val banner: Advertisement,
    val bannerImageItem: BannerImageItem,
    val bannerAltText: String,
)
