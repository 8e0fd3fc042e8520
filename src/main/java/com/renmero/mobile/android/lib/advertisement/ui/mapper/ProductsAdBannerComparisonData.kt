package com.renmero.mobile.android.lib.advertisement.ui.mapper

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.AdBannerPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdFormat
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget
import com.renmero.mobile.android.lib.advertisement.domain.model.Alignment

/**
 * Subset of fields for comparing [ProductsAdBanner] in [HorizontalBannerMapper].
 */
data class ProductsAdBannerComparisonData(
    val id: String,
    val moduleItemId: String,
    val altText: String,
    val name: String,
    val images: List<Any>,
    val placement: AdBannerPlacement?,
    val contentSource: ContentSource,
    val segments: List<Any>,
    val format: AdFormat?,
    val position: Int?,
    val alignment: Alignment?,
    val adTarget: AdTarget?,
)
