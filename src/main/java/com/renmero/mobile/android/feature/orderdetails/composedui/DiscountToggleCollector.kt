package com.renmero.mobile.android.feature.orderdetails.composedui

import kotlinx.coroutines.flow.FlowCollector

class DiscountToggleCollector(private val viewModel: OrderDetailsViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = toggleDiscount(showWithDiscounts = value)

    private fun toggleDiscount(showWithDiscounts: Boolean) {
        viewModel.updateState {
            val mapper = viewModel.composedItemMapper()
            // The mapper takes the inverse flag, showWithoutDiscounts, so true here becomes false
            // there. A null tab, null grouped products or null substitutes section stays null.
            copy(
                orderDetailsTab = orderDetailsTab?.copy(
                    groupedProducts = orderDetailsTab.groupedProducts?.let { data ->
                        mapper.mapGroup(data, showWithoutDiscounts = showWithDiscounts.not())
                    },
                ),
                selectSubstitutesUiModel = selectSubstitutesUiModel?.let { data ->
                    mapper.mapSection(data, showWithoutDiscounts = showWithDiscounts.not())
                },
            )
        }
    }
}
