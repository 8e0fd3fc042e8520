/*
 * Turns each emitted Cart into new screen state. The view model's mapper builds display groups
 * from the checkout groups and unassigned products. A feature flag, picked by the shape of those
 * groups, decides the summary view. The state flow is then updated from its previous value, and
 * the view model is told when the mapped groups count as multiple.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.core.basket.domain.model.Cart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BasketSplitViewModelCartCollector(private val viewModel: BasketSplitViewModel) : FlowCollector<Cart> {

    override suspend fun emit(value: Cart) {
        val mappedGroups = viewModel.checkoutGroupsMapper.map(
            checkoutGroups = value.checkoutGroups,
            unassignedProducts = value.unassignedProducts,
            createFreeDeliveryProgress = viewModel.freeDeliveryProgressDelegate::getProgressBarState,
        )
        // One group of type BagsDto selects the SINGLE flag. Zero groups, two or more groups, or
        // one group of another type select MULTIPLE.
        val viewFlag = when {
            mappedGroups.size == 1 && mappedGroups.first() is BasketSplitGroup.BagsDto ->
                FeatureFlag.COMPOSABLE_SUMMARY_VIEW_ON_BASKET_SPLIT_SINGLE
            else -> FeatureFlag.COMPOSABLE_SUMMARY_VIEW_ON_BASKET_SPLIT_MULTIPLE
        }
        // Expansion state carries over by group type from the old state. New types start
        // collapsed, and types that are no longer present are dropped from the map.
        viewModel.stateFlow.update { old ->
            old.copy(
                isLoading = false,
                isError = false,
                isTrashEnabled = viewModel.featureFlagsUseCase.isEnabled(FeatureFlag.TRASH_BUTTON),
                showUnitEquivalentPrice = viewModel.featureFlagsUseCase.isEnabled(FeatureFlag.UNIT_EQUIVALENT_PRICE),
                checkoutGroups = mappedGroups,
                useComposableSummaryView = viewModel.featureFlagsUseCase.isEnabled(viewFlag),
                checkoutGroupExpandedMap = mappedGroups.associate { group ->
                    group.type to (old.checkoutGroupExpandedMap[group.type] ?: false)
                },
                productCardPopupData = viewModel.updateProductCardPopup(old.productCardPopupData, mappedGroups),
            )
        }
        if (viewModel.hasMultipleGroups(mappedGroups)) {
            viewModel.onMultipleGroupsDetected()
        }
    }
}
