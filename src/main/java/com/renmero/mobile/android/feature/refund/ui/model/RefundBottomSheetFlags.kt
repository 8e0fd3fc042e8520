package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason

/**
 * What the refund request page shows: the product, the chosen quantity, category and reason with
 * their labels, the options of each dropdown, and the comment, step and category that the sheet
 * state sets later.
 */
data class RefundBottomSheetFlags(
    val productName: String,
    val productImageUrl: String?,
    val selectedQuantity: Int,
    val quantityLabel: String,
    val categoryName: String,
    val categoryLabel: String,
    val selectedReason: String?,
    val reasonLabel: String?,
    val quantityOptions: List<Int> = emptyList(),
    val refundCategories: List<RefundCategory> = emptyList(),
    val refundReasons: List<RefundReason> = emptyList(),
    val refundComment: String? = null,
    val step: RefundStep? = null,
    val selectedCategory: RefundCategory? = null,
    val pendingAction: RefundPendingAction? = null,
    val errorMessage: String? = null,
)
