/*
 * Row state for a refundable item; note accepts any CharSequence, and selection, age verification
 * and blur flags default to false, details to null.
 */
package com.renmero.mobile.android.lib.refund.ui.model

import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails

data class RefundUiModel(
    val productId: String,
    val itemId: String,
    val imageUrl: String?,
    val title: String,
    val price: String,
    val note: CharSequence?,
    val buttonText: String,
    val status: RefundStatus,
    val isSelected: Boolean = false,
    val details: RefundDetails? = null,
    val requiresAgeVerification: Boolean = false,
    val shouldBlur: Boolean = false,
)
