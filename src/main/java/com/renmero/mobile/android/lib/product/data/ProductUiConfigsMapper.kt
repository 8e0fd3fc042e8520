/*
 * Converts the generated configuration DTOs into the domain ProductUIConfigs model that describes
 * how a product card is laid out. mapConfigs assembles the whole model by unwrapping the required
 * item and handing each section to its own map function, and each of those functions can also be
 * called on its own. The class keeps no state, so one instance can serve any number of calls.
 * Depending on the function, an absent section becomes either null or a fully defaulted object,
 * and several enum-like fields are passed on as text.
 */
package com.renmero.mobile.android.lib.product.data

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.generated.dto.FopBottomAttributesDto
import com.renmero.mobile.android.generated.dto.FopConfigurationDto
import com.renmero.mobile.android.generated.dto.FopControlsContainerDto
import com.renmero.mobile.android.generated.dto.FopFooterContainer
import com.renmero.mobile.android.generated.dto.FopHeaderContainer
import com.renmero.mobile.android.generated.dto.FopImageDto
import com.renmero.mobile.android.generated.dto.FopProductCardContainer
import com.renmero.mobile.android.generated.dto.FopPromotionDto
import com.renmero.mobile.android.generated.dto.FopTitleDto
import com.renmero.mobile.android.generated.dto.FopTopAttributesDto
import com.renmero.mobile.android.generated.dto.PackSizeDto
import com.renmero.mobile.android.generated.dto.PaddingsDto
import com.renmero.mobile.android.lib.product.domain.model.BottomIconsVisibility
import com.renmero.mobile.android.lib.product.domain.model.ControlsContainerPosition
import com.renmero.mobile.android.lib.product.domain.model.ControlsContainerStyle
import com.renmero.mobile.android.lib.product.domain.model.ImageUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.MainPriceDirection
import com.renmero.mobile.android.lib.product.domain.model.PackSizeAndUnitCostPosition
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductCardBorder
import com.renmero.mobile.android.lib.product.domain.model.ProductCardContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardControlsContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardLeftContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings
import com.renmero.mobile.android.lib.product.domain.model.ProductCardRightContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigsSize
import com.renmero.mobile.android.lib.product.domain.model.ProductUIPaddingSize
import com.renmero.mobile.android.lib.product.domain.model.PromotionUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility

@StabilityInferred(parameters = 1)
public class ProductUiConfigsMapper {
    /**
     * A missing block yields BottomIconsVisibility() with the constructor's defaults, while a
     * present block with missing fields gets 0 and false here; these are separate paths, so
     * changing one default does not change the other.
     */
    public fun mapBottomIconsVisibility(dto: FopBottomAttributesDto?): BottomIconsVisibility = dto?.let {
        BottomIconsVisibility(
            maxAttributesCount = it.maxAttributesCount ?: 0,
            showAmount = it.showAmount ?: false,
        )
    } ?: BottomIconsVisibility()

    /**
     * Returns null only when the whole block is absent; a present block with a missing side still
     * builds that side, wrapping a null value.
     */
    public fun mapPaddings(dto: PaddingsDto?): ProductCardPaddings? = dto?.let {
        ProductCardPaddings(
            bottomPadding = ProductUIPaddingSize(it.bottom?.value),
            startPadding = ProductUIPaddingSize(it.start?.value),
            topPadding = ProductUIPaddingSize(it.top?.value),
            endPadding = ProductUIPaddingSize(it.end?.value),
        )
    }

    /**
     * Always returns an object: with no DTO, both the size and the paddings are null.
     */
    public fun mapImage(dto: FopImageDto?): ImageUIConfigs {
        val imageSize = dto?.resolution?.size
        val paddings = mapPaddings(dto?.paddings)
        return ImageUIConfigs(imageSize, paddings)
    }

    public fun mapLeftContainer(dto: FopHeaderContainer?): ProductCardLeftContainer =
        ProductCardLeftContainer(mapPaddings(dto?.paddings))

    /**
     * Throws IllegalArgumentException when dto.item is null, so the whole mapping fails rather
     * than producing partial configs.
     */
    public fun mapConfigs(dto: FopConfigurationDto): ProductUIConfigs = requireNotNull(dto.item).let {
        // Nullable variants are converted with a plain toString(), so a missing pieceCost,
        // mainPrice or variant reaches ProductUIConfigsSize as the text "null", while firstLine
        // uses ?.toString() and passes a real null. For example, a null mainPrice gives
        // mainPriceVariant, simpleActionVariant and mainPriceDirection the string "null".
        ProductUIConfigs(
            title = mapTitle(it.title),
            imageConfigs = mapImage(it.image),
            productCardStyle = it.productCardStyle,
            productCard = mapProductCardContainer(it.productCard),
            controlsContainerStyle = mapControlsContainer(it.controlsContainer),
            leftContainer = mapLeftContainer(it.header),
            rightContainer = mapRightContainer(it.footer),
            firstLineVariant = ProductUIConfigsSize(it.firstLine?.toString()),
            promotionConfigs = mapPromotion(it.promotion),
            packSize = mapPackSize(it.packSize),
            pieceCostVariant = ProductUIConfigsSize(it.pieceCost?.variant.toString()),
            pricePerKgVariant = ProductUIConfigsSize(it.pricePerKg?.variant.toString()),
            familyPriceVariant = ProductUIConfigsSize(it.familyPrice?.variant.toString()),
            descriptionStyle = ProductUIConfigsSize(it.description.toString()),
            simpleActionVariant = ProductUIConfigsSize(it.mainPrice?.simpleActionVariant.toString()),
            topIconsVisibility = mapTopIconsVisibility(it.topAttributes),
            bottomIconsVisibility = mapBottomIconsVisibility(it.bottomAttributes),
            mainPriceVariant = ProductUIConfigsSize(it.mainPrice?.variant.toString()),
            mainPriceDirection = MainPriceDirection(it.mainPrice?.direction.toString()),
        )
    }

    /**
     * Returns null when the pack size is absent; a present block with a null position or variant
     * passes on the text "null" under the same toString() rule.
     */
    public fun mapPackSize(dto: PackSizeDto?): PackSizeUIConfigs? = dto?.let {
        PackSizeUIConfigs(
            packSizeAndUnitCostPosition = PackSizeAndUnitCostPosition(
                it.position.toString(),
            ),
            packSizeVariant = ProductUIConfigsSize(it.variant.toString()),
        )
    }

    /**
     * Always builds a container and a border, even for a null DTO. The border colour goes through
     * semanticColor, so no colour name gives the fallback R.color.d0, ("primary", "500") gives
     * R.color.M, and ("primary", null) gives null.
     */
    public fun mapProductCardContainer(dto: FopProductCardContainer?): ProductCardContainer = ProductCardContainer(
        paddings = mapPaddings(dto?.paddings),
        fill = dto?.fill ?: false,
        border = ProductCardBorder(
            width = dto?.border?.width,
            color = semanticColor(dto?.border?.color, dto?.border?.tone),
            radius = dto?.border?.radius,
        ),
    )

    /**
     * Returns null for an absent block; otherwise each field takes the DTO's value property, which
     * is null when that field is missing.
     */
    public fun mapControlsContainer(dto: FopControlsContainerDto?): ProductCardControlsContainer? = dto?.let {
        ProductCardControlsContainer(
            buttonVariant = ProductUIConfigsSize(it.buttonSize?.value),
            position = ControlsContainerPosition(it.position?.value),
            visibilityStyle = ControlsContainerStyle(it.style?.value),
        )
    }

    /**
     * showTitle defaults to true when missing, but showOldPrice is passed on unchanged, including
     * null.
     */
    public fun mapPromotion(dto: FopPromotionDto?): PromotionUIConfigs? = dto?.let {
        PromotionUIConfigs(
            showTitle = it.showTitle ?: true,
            showOldPrice = it.showOldPrice,
            titleVariant = ProductUIConfigsSize(it.titleVariant.toString()),
        )
    }

    /**
     * Always returns a container; details are shown unless the footer explicitly sets showDetails
     * to false.
     */
    public fun mapRightContainer(dto: FopFooterContainer?): ProductCardRightContainer = ProductCardRightContainer(
        paddings = mapPaddings(dto?.paddings),
        showDetails = dto?.showDetails ?: true,
    )

    /**
     * maxLines is passed on as received, with no default.
     */
    public fun mapTitle(dto: FopTitleDto?): ProductTitleUIConfigs? = dto?.let {
        ProductTitleUIConfigs(
            maxLines = it.maxLines,
            titleVariant = ProductUIConfigsSize(it.variant.toString()),
        )
    }

    /**
     * A missing block uses the constructor's defaults, while each missing flag inside a present
     * block becomes false.
     */
    public fun mapTopIconsVisibility(dto: FopTopAttributesDto?): TopIconsVisibility = dto?.let {
        TopIconsVisibility(
            promotionTags = it.promotionTags ?: false,
            couponTag = it.couponTag ?: false,
            bogof = it.bogof ?: false,
        )
    } ?: TopIconsVisibility()
}
