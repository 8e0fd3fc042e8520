/*
 * Builds the bottom sheets of the carrier booking screen from a CarrierBookSlotViewState and sends
 * their button presses to BookSlotView callbacks, plus CarrierAnalyticsSink for the address-change
 * sheet. Each sheet owns its own modal sheet state. Visibility changes of that state are watched
 * through snapshotFlow and handed to a FlowCollector, so showing or hiding a sheet fires callbacks
 * or analytics. Carrier selection maps a tapped row in the displayed list back to an entry of the
 * full option list by id before notifying the callbacks.
 */
package com.renmero.mobile.android.feature.carriers.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.bottomsheet.OptionSelectionSheet
import com.renmero.mobile.android.core.ui.bottomsheet.PrimarySecondaryActionBottomSheet
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotViewState
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OptionSelectionBottomSheet(viewState: CarrierBookSlotViewState, callbacks: BookSlotView) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open stage.
    val scaffoldState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    (viewState.selector as? CarrierSelector.CarrierListSelector)?.let { selector ->
        // Index of the currently selected carrier, or -1 when none matches.
        val selectedIndex by remember(viewState) {
            mutableIntStateOf(
                selector.carriersSheetState.indexOfFirst { model ->
                    model.id == (viewState.selector as CarrierSelector.CarrierListSelector).selectedId
                },
            )
        }

        // Nothing is drawn unless the selector is a carrier list; showSheet then decides whether
        // the sheet is open.
        OptionSelectionSheet(
            options = selector.carriersSheetState,
            sheetState = scaffoldState,
            onDismiss = callbacks::onDismissCarriersSelection,
            onOptionSelected = { index: Int -> onOptionSelected(selector, viewState, callbacks, index) },
            title = stringResource(ResourceIds.carrierSelectionTitle),
            buttonText = stringResource(ResourceIds.carrierSelectionButton),
            selectedIndex = selectedIndex,
            showSheet = viewState.showCarriersSelectionDialog,
        )
    }
    // Notifies the callbacks whenever the sheet is shown or hidden.
    LaunchedEffect(scaffoldState) {
        snapshotFlow { scaffoldState.isVisible }.collect(CarriersSelectionCollector(callbacks))
    }
}

/**
 * index must lie within carriersSheetState or the list access throws. For example, rows [x, y]
 * with index 1 give id y, and the allOptions entry with id y is then passed on. If no option has
 * that id, nothing is called and the sheet stays open.
 */
internal fun onOptionSelected(
    selector: CarrierSelector.CarrierListSelector,
    viewState: CarrierBookSlotViewState,
    callbacks: BookSlotView,
    index: Int,
) {
    val selectedId = selector.carriersSheetState[index].id
    // viewState.selector must be a CarrierListSelector, as the caller checks; otherwise this cast
    // throws.
    val carrierOption = (viewState.selector as CarrierSelector.CarrierListSelector).allOptions.find { carrierOption ->
        carrierOption.id == selectedId
    }

    if (carrierOption != null) {
        // The choice is reported before the dismissal, so the selection is applied while the sheet
        // is still considered open.
        callbacks.onCarrierSelected(carrierOption)
        callbacks.onDismissCarriersSelection()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CheckoutGroupChangeBottomSheet(viewState: CarrierBookSlotViewState, callbacks: BookSlotView) {
    // This state is separate from the carrier sheet's, so each sheet tracks its own visibility.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    PrimarySecondaryActionBottomSheet(
        scaffoldState = sheetState,
        title = stringResource(ResourceIds.checkoutGroupChangeTitle),
        description = stringResource(ResourceIds.checkoutGroupChangeDescription),
        primaryText = stringResource(ResourceIds.checkoutGroupChangePrimaryButton),
        dismissible = viewState.showOtherCheckoutGroupChangeDialog,
        onPrimaryClick = callbacks::onSlotConfirmed,
        secondaryText = stringResource(ResourceIds.checkoutGroupChangeSecondaryButton),
        onSecondaryClick = callbacks::onSlotCancelled,
        onDismiss = callbacks::onSlotCancelled,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddressChangedAffectedBottomSheet(
    viewState: CarrierBookSlotViewState,
    callbacks: BookSlotView,
    carriersPageEventReporter: CarrierAnalyticsSink,
) {
    // The sheet and its visibility tracking exist only while showCheckoutGroupsChanged is
    // non-null. When it turns null they leave composition and the effect is cancelled.
    viewState.showCheckoutGroupsChanged?.let {
        val scaffoldState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A null order id becomes an empty string, so every analytics call gets a non-null
        // reference.
        val orderReference = it.orderId.orEmpty()

        PrimarySecondaryActionBottomSheet(
            scaffoldState = scaffoldState,
            title = stringResource(it.title),
            description = stringResource(it.description),
            primaryText = stringResource(ResourceIds.addressChangedPrimaryButton),
            onPrimaryClick = {
                onAddressChangedConfirm(
                    callbacks = callbacks,
                    carriersPageEventReporter = carriersPageEventReporter,
                    orderReference = orderReference,
                )
            },
            secondaryText = stringResource(ResourceIds.addressChangedSecondaryButton),
            onSecondaryClick = {
                onAddressChangedDismiss(
                    callbacks = callbacks,
                    carriersPageEventReporter = carriersPageEventReporter,
                    orderReference = orderReference,
                )
            },
            onDismiss = callbacks::onAddressChangedDialogDismissed,
        )

        // Reports the sheet each time it becomes visible.
        LaunchedEffect(scaffoldState) {
            // Every switch to visible reports the modal again, so reopening it yields another
            // event.
            snapshotFlow { scaffoldState.isVisible }.collect(
                AddressChangeCollector(
                    carriersPageEventReporter = carriersPageEventReporter,
                    orderReference = orderReference,
                    viewState = it,
                ),
            )
        }
    }
}

/**
 * The callback runs before the analytics event, so an exception in the callback stops the event
 * from being sent.
 */
internal fun onAddressChangedConfirm(
    callbacks: BookSlotView,
    carriersPageEventReporter: CarrierAnalyticsSink,
    orderReference: String,
) {
    callbacks.onAddressChangedDialogConfirmed()
    carriersPageEventReporter.continueAndSeeTrolleyClicked(orderReference)
}

internal fun onAddressChangedDismiss(
    callbacks: BookSlotView,
    carriersPageEventReporter: CarrierAnalyticsSink,
    orderReference: String,
) {
    callbacks.onAddressChangedDialogDismissed()
    carriersPageEventReporter.cancelDeliveryMethodClicked(orderReference)
}
