/*
 * Holds one product item decoded from serialized data, with each display section (title, image,
 * attributes, several price kinds, controls, containers) as its own nullable DTO.
 */
package com.renmero.mobile.android.lib.product.data.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings the generated serializer requires
 * every key to be present, though any may be JSON null.
 */
@Serializable
data class FopItemDto(
    val title: FopTitleDto?,
    val image: FopImageDto?,
    val topAttributes: FopTopAttributesDto?,
    val bottomAttributes: FopBottomAttributesDto?,
    val promotion: FopPromotionDto?,
    val countryOfOrigin: FopDto?,
    val price: FopPriceDto?,
    val unitPrice: FopPriceDto?,
    val originalUnitPrice: FopOriginalPriceDto?,
    val grossPrice: FopPriceDto?,
    val referencePrice: FopSmallPriceDto?,
    val taxCodes: FopTaxCodesDto?,
    val controlsContainer: FopControlsContainerDto?,
    val packSize: PackSizeDto?,
    val catchWeightLabel: FopDto?,
    val productCardContainer: FopProductCardContainer?,
    val footerContainer: FopFooterContainer?,
    val headerContainer: FopHeaderContainer?,
    val originalPrice: FopOriginalPriceDto?,
    val priceInfoLabel: FopDto?
)
