package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans

/**
 * State of the product details instalments screen: the financing plans it lists.
 */
data class ProductDetailsUiState(
    val instalmentsData: FinancingPlans,
)
