/*
 * Holds the already formatted price strings, display flags and font size settings for rendering
 * one product price as a single immutable value.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs

/**
 * Eight fields have no default and must be passed, from price through packSizeUIConfigs; the five
 * non-null text sizes default to XLarge for the price and Medium otherwise, while
 * oldPriceTextSizeConfig defaults to null.
 */
data class ProductPriceUIModel(
    val oldPrice: String? = null,
    val price: String,
    val referencePrice: ReferencePriceUIModel?,
    val grossPrice: String?,
    val isPromotionPrice: Boolean,
    val showTypicallyLabel: Boolean,
    val unitPrice: ProductUnitPriceUIModel,
    val packSizeText: String,
    val packSizeUIConfigs: PackSizeUIConfigs?,
    val priceInfoLabel: PriceInfoLabel? = null,
    val priceTextSizeConfig: FontSize = FontSize.XLarge,
    val unitPriceTextSizeConfig: FontSize = FontSize.Medium,
    val grossPriceTextSizeConfig: FontSize = FontSize.Medium,
    val referencePriceTextSizeConfig: FontSize = FontSize.Medium,
    val typicallyLabelTextSizeConfig: FontSize = FontSize.Medium,
    val oldPriceTextSizeConfig: FontSize? = null,
    val isOmnibusEnabled: Boolean = false,
    val originalPriceUIModel: ProductOriginalPriceUIModel? = null,
    val originalUnitPrice: String? = null,
    val originalUnitPriceConfigs: ProductCardOriginalPriceConfigs? = null,
)
