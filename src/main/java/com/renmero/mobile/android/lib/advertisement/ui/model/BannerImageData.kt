package com.renmero.mobile.android.lib.advertisement.ui.model

import androidx.annotation.DimenRes
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

/**
 * What an ad banner view loads: the chosen [bannerImageItem], and the dimension resource that caps
 * the banner's height (null for no cap).
 */
data class BannerImageData(
    val bannerImageItem: BannerImageItem,
    @DimenRes val maxHeightRes: Int? = null,
) {
    val imageUrl: String get() = bannerImageItem.url

    /** The image's safe area; null loads the image without cropping to one. */
    val safeArea: BannerImageSize? get() = bannerImageItem.safeArea
}
