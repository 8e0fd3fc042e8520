package com.renmero.mobile.android.lib.product.domain.model

/**
 * The product card configuration (the server's FOP configuration): each section's settings, or
 * null where the configuration leaves the card's defaults.
 */
data class Product(
    val categoryConfigs: ProductTitleConfigs? = null,
    val productCardContainer: ProductCardContainer? = null,
    val productQuantity: ProductQuantity? = null,
    val productSpecial: ProductCardControlsContainer? = null,
    val productChargesDetails: ProductHeaderContainer? = null,
    val itemPromotionLabel: FooterConfigs? = null,
    val countryOfOriginFontSize: FontSize? = null,
    val vatFontSize: FontSize? = null,
    val packaging: PromotionConfigs? = null,
    val label: PackSizeUIConfigs? = null,
    val basePriceFontSize: FontSize? = null,
    val priceFontSize: FontSize? = null,
    val referencePriceFontSize: FontSize? = null,
    val infoFontSize: FontSize? = null,
    val oldPriceFontSize: FontSize? = null,
    val flags: TopIconsVisibility = TopIconsVisibility(),
    val amount: ProductAmount = ProductAmount(),
    val newPriceFontSize: FontSize? = null,
    val oldPriceConfigs: ProductCardOriginalPriceConfigs? = null,
    val chargesDetailsFontSize: FontSize? = null,
    val oldBasePriceConfigs: ProductCardOriginalPriceConfigs? = null,
)

/** The screens' name for the product card configuration. */
typealias ProductUIConfigs = Product
