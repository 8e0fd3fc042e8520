/*
 * Collects Boolean discount toggle values and, for each one, remaps the grouped products and the
 * substitutes section in the view model's state through the composed item mapper. A null tab, null
 * grouped products or null substitutes stay null and are not mapped.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import kotlinx.coroutines.flow.FlowCollector

internal class DiscountToggleCollector(private val viewModel: OrderDetailsViewModel) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = toggleDiscount(showWithDiscounts = value)

    private fun toggleDiscount(showWithDiscounts: Boolean) {
        viewModel.updateState { it.run {
            val mapper = viewModel.composedItemMapper()
            // Both mappers get the inverted flag, so emitting true maps with false and emitting
            // false maps with true.
            copy(
                orderDetailsTab = orderDetailsTab?.copy(
                    groupedProducts = orderDetailsTab.groupedProducts?.let { data ->
                        mapper.mapGroup(data, showWithDiscounts.not())
                    },
                ),
                selectSubstitutesUiModel = selectSubstitutesUiModel?.let { data ->
                    mapper.mapSection(data, showWithDiscounts.not())
                },
            )
        } }
    }
}
