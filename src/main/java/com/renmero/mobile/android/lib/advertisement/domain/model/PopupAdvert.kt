package com.renmero.mobile.android.lib.advertisement.domain.model

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import kotlinx.serialization.Serializable

/**
 * An advert shown as a popup over the screen. It is shown again after [pageCountToReset] page
 * changes; [entryId], when set, is the entry the advert was published as.
 */
@Serializable
data class PopupAdvert(
    override val id: String,
    val campaignId: String,
    override val name: String,
    val segments: List<AdvertSegmentId>,
    val target: AdTarget?,
    val altText: String,
    val contentSource: ContentSource,
    val entryId: String? = null,
    val image: PopupAdvertImage,
    val pageCountToReset: Int,
) : Advertisement {

    override val layoutType: AdPlacement2 get() = AdPlacement2.POPUP
    override val format: AdFormat? get() = null
    override val imageUrl: String get() = image.url
    override val action: AdTarget? get() = target
    override val description: String? get() = target?.link
    override val analyticsName: String get() = altText
    override val analyticsInfo: ContentSource get() = contentSource
    override val deeplink: String? get() = target?.link
    override val productIds: List<AdvertSegmentId> get() = segments

    @Serializable
    data class PopupAdvertImage(
        val url: String,
        val resolution: PopupAdvertResolution,
    ) {
        @Serializable
        data class PopupAdvertResolution(
            val width: Int,
            val height: Int,
        )
    }
}
