/*
 * Selection state while creating a refund for one product. The quantity starts at 1, and
 * shouldShowReason is false unless set.
 */
package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem

data class ProductRefundCreationState(
    val product: RefundableItem,
    val selectedQuantity: Int = 1,
    val selectedCategory: RefundCategory,
    val selectedReason: RefundReason,
    val shouldShowReason: Boolean = false,
)
