/*
 * Converts one orientation's layout configuration DTO into the domain Product model that describes
 * how product cards are styled. mapProduct fills each Product field either by passing a raw value
 * to FontSize.map or by calling one of the member extension functions, each of which translates
 * one nested DTO. Some extensions return null when their receiver is null. The container
 * extensions always build an object and hand their padding data to mapPriceInfo, the shared
 * padding converter. Because the extensions are members, code outside this class can call them
 * only with a mapper instance in scope.
 */
package com.renmero.mobile.android.feature.product.data.mapper

import com.renmero.mobile.android.lib.product.data.dto.FopBottomAttributesDto
import com.renmero.mobile.android.lib.product.data.dto.FopControlsContainerDto
import com.renmero.mobile.android.lib.product.data.dto.FopFooterContainer
import com.renmero.mobile.android.lib.product.data.dto.FopHeaderContainer
import com.renmero.mobile.android.lib.product.data.dto.FopImageDto
import com.renmero.mobile.android.lib.product.data.dto.FopOrientationConfig
import com.renmero.mobile.android.lib.product.data.dto.FopOriginalPriceDto
import com.renmero.mobile.android.lib.product.data.dto.FopProductCardContainer
import com.renmero.mobile.android.lib.product.data.dto.FopPromotionDto
import com.renmero.mobile.android.lib.product.data.dto.FopTitleDto
import com.renmero.mobile.android.lib.product.data.dto.FopTopAttributesDto
import com.renmero.mobile.android.lib.product.data.dto.PackSizeDto
import com.renmero.mobile.android.lib.product.data.dto.PaddingsDto
import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.domain.model.FooterConfigs
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.model.ProductAmount
import com.renmero.mobile.android.lib.product.domain.model.ProductCardContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardControlsContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductCardPaddings
import com.renmero.mobile.android.lib.product.domain.model.ProductHeaderContainer
import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize
import com.renmero.mobile.android.lib.product.domain.model.ProductQuantity
import com.renmero.mobile.android.lib.product.domain.model.ProductSize
import com.renmero.mobile.android.lib.product.domain.model.ProductTitleConfigs
import com.renmero.mobile.android.lib.product.domain.model.PromotionConfigs
import com.renmero.mobile.android.lib.product.domain.model.TopIconsVisibility
import javax.inject.Inject

class ProductDetailsMapper @Inject constructor() {
    /**
     * Each Product field is mapped on its own, so a missing nested section affects only its own
     * field. Several FontSize.map calls receive the result of a safe call, which is null when the
     * parent section is absent, so the font size for a missing section comes from how FontSize.map
     * treats null.
     */
    fun mapProduct(productOrientationConfigDto: FopOrientationConfig): Product {
        return Product(
            categoryConfigs = productOrientationConfigDto.title?.mapCategory(),
            productCardContainer = productOrientationConfigDto.productCardContainer.mapQuantity(),
            productQuantity = productOrientationConfigDto.image.mapDiscount(),
            productSpecial = productOrientationConfigDto.controlsContainer?.mapSpecial(),
            productChargesDetails = productOrientationConfigDto.headerContainer.mapDiscountInfo(),
            itemPromotionLabel = productOrientationConfigDto.footerContainer.mapCharge(),
            countryOfOriginFontSize = FontSize.map(productOrientationConfigDto.countryOfOrigin),
            vatFontSize = FontSize.map(productOrientationConfigDto.taxCodes?.fontSize),
            packaging = productOrientationConfigDto.promotion?.mapPackaging(),
            label = productOrientationConfigDto.packSize?.mapLabel(),
            basePriceFontSize = FontSize.map(productOrientationConfigDto.unitPrice?.fontSize),
            priceFontSize = FontSize.map(productOrientationConfigDto.grossPrice?.fontSize),
            referencePriceFontSize = FontSize.map(productOrientationConfigDto.referencePrice?.fontSize),
            infoFontSize = FontSize.map(productOrientationConfigDto.catchWeightLabel),
            oldPriceFontSize = FontSize.map(productOrientationConfigDto.price?.strikethrough),
            flags = productOrientationConfigDto.topAttributes.mapFlags(),
            amount = productOrientationConfigDto.bottomAttributes.mapAmount(),
            newPriceFontSize = FontSize.map(productOrientationConfigDto.price?.fontSize),
            oldPriceConfigs = productOrientationConfigDto.originalPrice?.mapTaxInfo(),
            chargesDetailsFontSize = FontSize.map(productOrientationConfigDto.priceInfoLabel),
            oldBasePriceConfigs = productOrientationConfigDto.originalUnitPrice?.mapTaxInfo(),
        )
    }

    /**
     * Serves both originalPrice and originalUnitPrice. It yields null when the section is absent;
     * otherwise font size and price format are translated independently.
     */
    fun FopOriginalPriceDto?.mapTaxInfo(): ProductCardOriginalPriceConfigs? {
        val originalPriceConfigsDto = this ?: return null
        return ProductCardOriginalPriceConfigs(
            FontSize.map(originalPriceConfigsDto.fontSize),
            PriceFormat.map(originalPriceConfigsDto.format),
        )
    }

    /**
     * A missing section takes TopIconsVisibility's own defaults. Within a present section a flag
     * is true only when the DTO holds exactly true, so featured = null and favorite = true give
     * false, true, false, false.
     */
    fun FopTopAttributesDto?.mapFlags(): TopIconsVisibility {
        val topAttributesDto = this ?: return TopIconsVisibility()
        return TopIconsVisibility(
            topAttributesDto.featured == true,
            topAttributesDto.favorite == true,
            topAttributesDto.list == true,
            topAttributesDto.regulars == true,
        )
    }

    /**
     * A missing section takes ProductAmount's defaults. Within a present section a missing icon
     * count becomes 0 and a missing badge flag becomes false.
     */
    fun FopBottomAttributesDto?.mapAmount(): ProductAmount {
        val bottomAttributesDto = this ?: return ProductAmount()
        return ProductAmount(
            amount = bottomAttributesDto.maxLifestyleIcons ?: 0,
            tags = bottomAttributesDto.ratingBadgeOrBoughtDate ?: false,
        )
    }

    /**
     * Only the size is carried over; it is translated by ProductSize.map.
     */
    fun FopControlsContainerDto?.mapSpecial(): ProductCardControlsContainer? {
        val controlsContainerDto = this ?: return null
        return ProductCardControlsContainer(ProductSize.map(controlsContainerDto.size))
    }

    /**
     * Missing values take these defaults: 2 description lines, icon shown, and image not expanded.
     * For the promotion count, 3 stays 3, while 0 or null becomes 1; any other value, negatives
     * included, passes through unchanged.
     */
    fun FopPromotionDto?.mapPackaging(): PromotionConfigs? {
        val promotionConfigsProductDto = this ?: return null
        return PromotionConfigs(
            shortDescriptionLines = promotionConfigsProductDto.numberOfLines ?: 2,
            // A missing or zero promotion count falls back to a single promotion
            labels = promotionConfigsProductDto.numberOfPromotions
                ?.takeIf { it != 0 } ?: 1,
            showIcon = promotionConfigsProductDto.icon ?: true,
            fontSize = FontSize.map(promotionConfigsProductDto.fontSize),
            showImage = promotionConfigsProductDto.expand ?: false,
            pricingFontSize = FontSize.map(promotionConfigsProductDto.pricingFontSize),
        )
    }

    /**
     * This always returns a FooterConfigs, even for a null receiver; in that case paddings is null
     * and backgroundVisibility is true.
     */
    fun FopFooterContainer?.mapCharge(): FooterConfigs? {
        return FooterConfigs(
            paddings = this?.paddings.mapPriceInfo(),
            backgroundVisibility = this?.inBasketBackground ?: true,
        )
    }

    /**
     * This always returns a container object; paddings is null when either the container or its
     * paddings are missing.
     */
    fun FopProductCardContainer?.mapQuantity(): ProductCardContainer? {
        return ProductCardContainer(
            paddings = this?.paddings.mapPriceInfo(),
        )
    }

    /**
     * The line count is passed through as it is, null included; only the font size goes through
     * FontSize.map.
     */
    fun FopTitleDto?.mapCategory(): ProductTitleConfigs? {
        val titleConfigsProductDto = this ?: return null
        return ProductTitleConfigs(
            lines = titleConfigsProductDto.numberOfLines,
            fontSize = FontSize.map(titleConfigsProductDto.fontSize),
        )
    }

    fun PackSizeDto?.mapLabel(): PackSizeUIConfigs? {
        val labelConfigsProductDto = this ?: return null
        return PackSizeUIConfigs(FontSize.map(labelConfigsProductDto.fontSize))
    }

    /**
     * This always returns an object. imageWidth is null when the image or its resolution is
     * missing, and paddings follows the same rule as the other containers.
     */
    fun FopImageDto?.mapDiscount(): ProductQuantity? {
        return ProductQuantity(
            imageWidth = this?.resolution?.width,
            paddings = this?.paddings.mapPriceInfo(),
        )
    }

    /**
     * Like the other container mappers, this builds an object even when the header is missing,
     * with null paddings.
     */
    fun FopHeaderContainer?.mapDiscountInfo(): ProductHeaderContainer? {
        return ProductHeaderContainer(this?.paddings.mapPriceInfo())
    }

    /**
     * Shared by the image, header, footer and product card containers. Each side goes through
     * ProductPaddingSize.map separately, so a DTO with only top set still produces an object whose
     * other sides depend on how ProductPaddingSize.map handles their values.
     */
    fun PaddingsDto?.mapPriceInfo(): ProductCardPaddings? {
        val paddingsProductDto = this ?: return null
        return ProductCardPaddings(
            ProductPaddingSize.map(paddingsProductDto.top),
            ProductPaddingSize.map(paddingsProductDto.bottom),
            ProductPaddingSize.map(paddingsProductDto.left),
            ProductPaddingSize.map(paddingsProductDto.right),
        )
    }
}
