package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import java.time.LocalDate

/**
 * Substitutes are OrderItem2 lines (a product with its status). size and preferredSubstitute default to
 * null, while restrictedVisibility is nullable but must be passed.
 */
data class ReceiptProductItem(
    val productId: String,
    val type: String,
    val retailerProductId: String,
    val name: String,
    val image: HeaderModel?,
    val quantity: Int,
    val prices: ReceiptPrices,
    val packInfo: ReceiptPackInfo,
    val isInCurrentCatalog: Boolean,
    val promotions: List<ReceiptPromotion>,
    val substitutes: List<OrderItem2>,
    val proposedSubstitutes: List<OrderItem2>,
    override val expirationDate: LocalDate?,
    val size: String? = null,
    val preferredSubstitute: PreferredSubstitute? = null,
    val restrictedVisibility: RestrictedVisibility?,
) : ExpiringItem
