/*
 * Carries what the UI needs to show one banner image: its URL, an optional safe area, its size, a
 * tracking id and alt text.
 */
package com.renmero.mobile.android.lib.advertisement.ui.model

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize

data class BannerImageItem(
    val url: String,
    val safeArea: BannerImageSize?,
    val resolution: BannerSize,
    val trackId: String,
    val altText: String,
)
