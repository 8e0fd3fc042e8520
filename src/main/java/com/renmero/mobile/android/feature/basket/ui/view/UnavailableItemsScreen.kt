/*
 * Renders the unavailable-items bottom sheet by collecting the view model's item state and passing
 * it, fixed resource ids and view model callbacks to the shared sheet content.
 */
package com.renmero.mobile.android.feature.basket.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.feature.basket.ui.viewmodel.UnavailableItemsViewModel
import com.renmero.mobile.android.lib.basket.ui.unavailable.ItemsState
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableProductsBottomSheetContent

@Composable
fun UnavailableItemsScreen(viewModel: UnavailableItemsViewModel = viewModel()) {
    OspThemeContent {
        // Collection stops while the lifecycle is below started and resumes afterwards.
        val state = viewModel.state.collectAsStateWithLifecycle()
        ProvideImpressionFastState(rememberUpdatedState(null)) {
            // The state is read inside this inner lambda, so each new ItemsState recomposes only
            // this scope.
            val unavailableState: ItemsState = state.value
            // Close maps to view order details and item action to age verification.
            UnavailableProductsBottomSheetContent(
                itemsState = unavailableState,
                titleResId = ResourceIds.NORMAL_ITEM,
                alertResId = ResourceIds.ITEMS_LIST,
                primaryResId = ResourceIds.SUBSTITUTE_ITEM,
                onItemClick = viewModel::onUnavailableItemClick,
                onCloseClick = viewModel::onViewOrderDetailsClick,
                onPrimaryClick = viewModel::onContinueClick,
                onItemActionClick = viewModel::onVerifyAgeClick,
            )
        }
    }
}
