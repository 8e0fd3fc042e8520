/*
 * Holds the values the product details description shows, built from a product item plus settings
 * and prices the caller has already worked out. The factory copies most fields straight from the
 * item and takes the price flags, unit prices, legal info, tax codes and financing plans as given,
 * deriving none of them. Only two values are reshaped on the way in: the country of origin, kept
 * behind a flag, and the seller, reduced to its name.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description

import com.renmero.mobile.android.core.common.domain.model.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.UnitPrice
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel

import org.joda.money.Money

/**
 * As a data class, equality and copy cover every constructor property, so an updated state is made
 * by copying with the changed fields rather than by mutating this one. The nullable fields carry
 * whatever the item or caller supplied, null included.
 */
data class ProductDetailsDescriptionState(
    val description: String,
    val available: Boolean,
    val showOldPrice: Boolean,
    val isPromotionPrice: Boolean,
    val showTypicallyLabel: Boolean,
    val price: Price,
    val unitPrice: ProductUnitPriceUIModel,
    val lowestPrice: ReferencePriceUIModel?,
    val productRatingSummary: ProductRatingSummary?,
    val depositPrice: Money?,
    val additionalProductCharge: Money?,
    val guaranteedProductLife: GuaranteedLife?,
    val productSize: String,
    val isCatchWeightItem: Boolean,
    val catchWeightProductDetailsInfo: CarrierInfo?,
    val ageRestriction: Int,
    val isAgeAlertFontEnhanced: Boolean,
    val isAgeConfirmationEnabled: Boolean,
    val grossPrice: Money?,
    val countryOfOrigin: String?,
    val taxCodes: ProductTaxCodesUIModel?,
    val legalBadge: LegalInfo?,
    val financingPlans: FinancingPlans?,
    val textBasedOriginalPriceEnabled: Boolean,
    val originalUnitPrice: UnitPrice?,
    val seller: String?,
    // The title's accessibility suffix is read out unless this is set.
    val isTitleSuffixHidden: Boolean = false,
    // Pack size shown through the pack size format rather than as given.
    val useShortPackSizeValue: Boolean = false,
) {
    /**
     * Keeps the factory with the state so callers map a product item without naming every
     * constructor argument.
     */
    companion object {
        /**
         * Named arguments keep the mapping independent of parameter order. legalInfo lands in
         * legalBadge, and the item's catchweightProductDetailsInfo fills
         * catchWeightProductDetailsInfo. If showCountryOfOrigin is false, countryOfOrigin becomes
         * null even when the item has one. If it is true, the item's value passes through, null
         * included. The seller is null when the item has none, otherwise just its name.
         * isTitleSuffixHidden and useShortPackSizeValue are not set here, so they stay false. A
         * caller that needs either one applies copy to the result.
         */
        fun create(
            productItem: ProductItem,
            unitPrice: ProductUnitPriceUIModel,
            legalInfo: LegalInfo?,
            lowestPrice: ReferencePriceUIModel?,
            showCountryOfOrigin: Boolean,
            financingPlans: FinancingPlans?,
            isAgeAlertFontEnhanced: Boolean,
            isAgeConfirmationEnabled: Boolean,
            taxCodes: ProductTaxCodesUIModel?,
            textBasedOriginalPriceEnabled: Boolean,
            originalUnitPrice: UnitPrice?,
            showOldPrice: Boolean,
            isPromotionPrice: Boolean,
            showTypicallyLabel: Boolean,
        ) = ProductDetailsDescriptionState(
            description = productItem.description,
            available = productItem.available,
            price = productItem.price,
            unitPrice = unitPrice,
            lowestPrice = lowestPrice,
            showOldPrice = showOldPrice,
            isPromotionPrice = isPromotionPrice,
            showTypicallyLabel = showTypicallyLabel,
            productRatingSummary = productItem.productRatingSummary,
            depositPrice = productItem.depositPrice,
            additionalProductCharge = productItem.additionalProductCharge,
            guaranteedProductLife = productItem.guaranteedProductLife,
            productSize = productItem.productSize,
            isCatchWeightItem = productItem.isCatchWeightItem,
            catchWeightProductDetailsInfo = productItem.catchweightProductDetailsInfo,
            ageRestriction = productItem.ageRestriction,
            isAgeAlertFontEnhanced = isAgeAlertFontEnhanced,
            isAgeConfirmationEnabled = isAgeConfirmationEnabled,
            grossPrice = productItem.grossPrice,
            countryOfOrigin = productItem.countryOfOrigin.takeIf { showCountryOfOrigin },
            taxCodes = taxCodes,
            legalBadge = legalInfo,
            financingPlans = financingPlans,
            textBasedOriginalPriceEnabled = textBasedOriginalPriceEnabled,
            originalUnitPrice = originalUnitPrice,
            seller = productItem.seller?.name,
        )
    }
}
