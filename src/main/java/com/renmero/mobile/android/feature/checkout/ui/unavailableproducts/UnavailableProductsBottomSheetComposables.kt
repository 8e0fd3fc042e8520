/*
 * Shows the unavailable-products bottom sheet inside the app theme. The shared content composable
 * gets its item state from the caller, and its close, primary, secondary and item-action callbacks
 * go to the view model, whose notifications are shown alongside the sheet.
 */
package com.renmero.mobile.android.feature.checkout.ui.unavailableproducts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.lib.basket.ui.unavailable.ItemsState
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableProductsBottomSheetContent
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications

@Composable
internal fun UnavailableProductsBottomSheetScreen(
    viewModel: UnavailableProductsViewModel = viewModel(),
    state: ItemsState
) {
    OspThemeContent {
        // Provides null, wrapped by rememberUpdatedState, as the impression state for everything
        // inside this block.
        ProvideImpressionFastState(rememberUpdatedState(null)) {
            // The primary button calls onRemoveProductsClick. The secondary button calls
            // onRedirectButtonClick, whose resulting action depends on the view model's
            // cartRestriction flag.
            UnavailableProductsBottomSheetContent(
                itemsState = state,
                titleResId = ResourceIds.unavailableProductsTitle,
                alertResId = ResourceIds.unavailableProductsAlert,
                primaryResId = ResourceIds.unavailableProductsRedirectButton,
                onCloseClick = viewModel::onCloseClick,
                onPrimaryClick = viewModel::onRemoveProductsClick,
                onSecondaryClick = viewModel::onRedirectButtonClick,
                onItemActionClick = viewModel::onAlcoholAgeVerificationClicked
            )
            // The view model itself is passed because it implements NotificationHandler by
            // delegating to the injected handler.
            SaltNotifications(viewModel)
        }
    }
}
