package com.renmero.mobile.android.feature.orderdetails.composedui.components

import androidx.compose.runtime.Immutable
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ExpansionState
import com.renmero.mobile.android.feature.orderdetails.composedui.model.GroupedProductsUiModel
import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel

/**
 * Contains everything needed to render the products sections.
 */
@Immutable
data class ProductSectionsUiState(
    val refunds: List<RefundUiModel>?,
    val groupedProducts: GroupedProductsUiModel?,
    val expansionState: ExpansionState,
    val isOrderCancellable: Boolean,
    val optOutMessageText: String,
    val isProposedSubstitutesVisible: Boolean,
)
