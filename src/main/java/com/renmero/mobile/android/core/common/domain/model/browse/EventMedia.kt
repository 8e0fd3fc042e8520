/*
 * Describes one event media item by its URL, MediaSize and BannerImageSize safe area.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

data class EventMedia(
    val url: String,
    val size: MediaSize,
    val safeArea: BannerImageSize,
)
