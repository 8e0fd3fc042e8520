/*
 * Pairs a receipt product with a nullable selection flag, allowing three states.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

data class ProposedSubstituteUiModel(
    val product: ReceiptProductUIModel,
    val isSelected: Boolean?,
)
