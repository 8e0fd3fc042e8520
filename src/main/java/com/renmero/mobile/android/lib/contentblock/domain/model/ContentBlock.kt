package com.renmero.mobile.android.lib.contentblock.domain.model

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImage

/**
 * A content block as the content block mapper builds it: its background details, its optional
 * text, and where a tap leads (uri, linkType).
 */
data class ContentBlock(
    val id: String,
    val name: String,
    val details: ContentBlockDetails,
    val text: ContentBlockText?,
    val uri: Uri?,
    val linkType: String?,
) {
    data class ContentBlockDetails(
        val altText: String?,
        val alignment: ImageAlignment?,
        val color: String?,
        val images: List<BannerImage>?,
    )

    data class ContentBlockText(
        val color: String?,
        val titleText: String? = null,
        val text: String,
        val textCallToAction: String? = null,
        val colorCallToAction: String? = null,
    )

    enum class ImageAlignment {
        LEFT,
        CENTER,
        RIGHT,
    }
}
