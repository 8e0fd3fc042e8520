/*
 * Converts the network ContentBlockDto into the domain ContentBlock, field by field, through small
 * private helpers. Background data becomes the block's details, and the optional text becomes its
 * text section. The target string is parsed to a uri only when present. Nullable DTO parts map to
 * null, while safeArea and widthRange on each image are required.
 */
package com.renmero.mobile.android.feature.contentblock.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImage
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageRange
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto.BackgroundDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto.ImageDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto.SafeAreaDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto.TextDto
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto.WidthRangeDto
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import java.util.Locale
import javax.inject.Inject

internal class ContentBlockMapper @Inject constructor(
    private val uriParser: StringToUriMapper
) {
    /**
     * id, name and linkType are passed through unchanged. A null targetUri yields a null uri
     * without calling the parser.
     */
    fun toDomain(contentBlock: ContentBlockDto): ContentBlock {
        return ContentBlock(
            id = contentBlock.contentBlockId,
            name = contentBlock.name,
            details = mapTextStyle(contentBlock.background),
            text = mapLink(contentBlock.text),
            uri = contentBlock.targetUri?.let { uriParser.parseUri(it) },
            linkType = contentBlock.linkType
        )
    }

    /**
     * Despite its name, this maps the background DTO into ContentBlockDetails: alt text,
     * alignment, color and images.
     */
    private fun mapTextStyle(background: BackgroundDto): ContentBlock.ContentBlockDetails =
        ContentBlock.ContentBlockDetails(
            altText = background.altText,
            alignment = mapAlignment(background.alignment),
            color = background.color,
            images = mapBannerImages(background.images)
        )

    /**
     * A null alignment stays null. Any other value, compared case-insensitively, maps to LEFT or
     * RIGHT only on an exact match; every other string falls back to CENTER. For example, "Right"
     * gives RIGHT, while "top" or "" give CENTER. Lowercasing with Locale.US keeps the comparison
     * the same whatever the device locale is.
     */
    private fun mapAlignment(alignment: String?): ContentBlock.ImageAlignment? = alignment?.run {
        when (lowercase(Locale.US)) {
            "left" -> ContentBlock.ImageAlignment.LEFT
            "right" -> ContentBlock.ImageAlignment.RIGHT
            else -> ContentBlock.ImageAlignment.CENTER
        }
    }

    /**
     * A null image list stays null, while an empty list maps to an empty list.
     */
    private fun mapBannerImages(images: List<ImageDto>?): List<BannerImage>? =
        images?.map {
            BannerImage(
                url = it.url,
                widthRange = mapImageSize(it.widthRange),
                safeArea = mapImageSource(it.safeArea)
            )
        }

    /**
     * Copies the safe area's width and height into a BannerImageSize.
     */
    private fun mapImageSource(safeArea: SafeAreaDto): BannerImageSize =
        BannerImageSize(
            width = safeArea.width,
            height = safeArea.height
        )

    /**
     * Copies min and max into a BannerImageRange in that order.
     */
    private fun mapImageSize(widthRange: WidthRangeDto): BannerImageRange =
        BannerImageRange(widthRange.min, widthRange.max)

    /**
     * A null text DTO gives null. When bodyText is present, value becomes the title and bodyText
     * the main text. Otherwise there is no title and value becomes the main text. For example,
     * value "Sale" with bodyText "Ends soon" gives title "Sale" and text "Ends soon". With
     * bodyText null, it gives no title and text "Sale".
     */
    private fun mapLink(content: TextDto?): ContentBlock.ContentBlockText? =
        content?.run {
            ContentBlock.ContentBlockText(
                titleText = if (bodyText != null) value else null,
                text = bodyText ?: value,
                color = color,
                colorCallToAction = callToActionColor,
                textCallToAction = callToActionText
            )
        }
}
