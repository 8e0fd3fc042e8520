/*
 * Holds the display data for one product line on an order receipt: its identifiers, status, text,
 * prices, quantity, image, promotions and optional substitution details. As a data class, two
 * instances with equal fields compare equal.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

import com.renmero.mobile.android.core.common.domain.model.UnitPrice
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.lib.order.details.domain.model.PreferredSubstitute

/**
 * The banner, use-by label, preferred substitute and proposed substitutes default to null and may
 * be omitted, but the two Boolean flags have no default and must always be supplied.
 */
data class ReceiptProductUIModel(
    val productId: String,
    val retailerProductId: String,
    val itemType: ItemStatus,
    val title: String,
    val name: String,
    val price: ReceiptPricesUIModel,
    val quantity: Int,
    val packSize: String?,
    val unitPrice: UnitPrice?,
    val perItemPrice: String,
    val imageUrl: String?,
    val imageContentDescription: String?,
    val promotions: List<ReceiptPromotionUIModel>,
    val receiptBannerUIModel: ReceiptBannerUIModel? = null,
    val useByDateLabel: PrefixedCharSequence? = null,
    val preferredSubstitute: PreferredSubstitute? = null,
    val proposedSubstitutes: List<ProposedSubstituteUiModel>? = null,
    val requiresAgeVerification: Boolean,
    val shouldBlur: Boolean,
)
