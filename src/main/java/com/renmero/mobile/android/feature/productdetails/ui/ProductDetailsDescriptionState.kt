/*
 * Immutable snapshot of what the product description section shows. It covers text and
 * availability, pricing (price, reference lowest price, gross price, deposit and additional
 * charge), and the rating summary. It also holds pack size, catch-weight details, age restriction,
 * country of origin and legal badge. Nullable fields mark data a product may not have, while
 * description and productSize are always present. As a data class, two snapshots with equal fields
 * compare equal.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.lib.product.domain.model.LegalBadge
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel
import org.joda.money.Money

data class ProductDetailsDescriptionState(
    val description: String,
    val available: Boolean,
    val leadPromotion: ItemPromotion?,
    val price: Price,
    val lowestPrice: ReferencePriceUIModel?,
    val productRatingSummary: ProductRatingSummary?,
    val depositPrice: Money?,
    val additionalProductCharge: Money?,
    val guaranteedProductLife: GuaranteedLife?,
    val productSize: String,
    val isCatchWeightItem: Boolean,
    val catchWeightProductDetailsInfo: CarrierInfo?,
    val ageRestriction: Int,
    val grossPrice: Money?,
    val countryOfOrigin: String?,
    val legalBadge: LegalBadge?,
)
