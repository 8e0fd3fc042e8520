/*
 * Builds a carrier slot-booking screen as one lazy list, with two bottom sheets composed after it.
 * When the view state holds a carrier selector, the list opens with the order items and a pinned
 * selector header. The rest of the list depends on the load state of the layout data: a loading
 * item, an error with retry, or content for the successful layout variant. Each variant first
 * pushes its data into its own view model, then draws from that view model's collected state.
 * Carrier-sheet visibility follows a view-state flag, and every time the sheet ends up hidden a
 * dismissal is reported back through the callbacks.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.bottomsheet.optionSelectionBottomSheet
import com.renmero.mobile.android.core.ui.orderitems.OrderItems
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrError
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.addresslist.collection.CollectionAddressListContentData
import com.renmero.mobile.android.feature.addresslist.collection.collectionAddressListContent
import com.renmero.mobile.android.feature.carriers.ui.components.CarriersSelectionBlock
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotContentData
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.addMapSlotContent
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotContentData
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.simpleSlotContent
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.ui.addresschanged.addressSelectionBottomSheet
import com.renmero.mobile.android.feature.slot.ui.slot.GridSlotContentData
import com.renmero.mobile.android.feature.slot.ui.slot.gridSlotContentFromData

@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun CarrierBookSlotScreen(
    columns: Int,
    viewState: CarrierBookSlotViewState,
    callbacks: CarrierBookSlotCallbacks,
    collectionAddressListViewModel: CollectionAddressSelectViewModel,
    deliveryAddressListViewModel: DeliveryAddressSelectViewModel,
    gridSlotViewModel: GridSlotViewModel = viewModel(),
    mapSlotViewModel: MapSlotViewModel = viewModel(),
    simpleSlotViewModel: SimpleSlotViewModel = viewModel(),
) {
    val context = LocalContext.current
    val spacing = SaltTheme.spacing.medium
    // These states are collected at the top of the composable rather than inside the list
    // builders, so an emission from any of these view models recomposes the screen and the
    // builders below read the latest value.
    val collectionAddressListState by collectionAddressListViewModel.state.collectAsStateWithLifecycle()
    val slotState by gridSlotViewModel.state.collectAsStateWithLifecycle()
    val mapSlotState by mapSlotViewModel.uiState.collectAsStateWithLifecycle()
    val simpleSlotState by simpleSlotViewModel.state.collectAsStateWithLifecycle()
    LazyColumn {
        // The order items and the sticky header both sit inside this block, so without a selector
        // the list starts directly with the layout content.
        viewState.selector?.let { selector ->
            viewState.orderItemsState?.let { orderItems(it, callbacks::onOrderItemsExpandClick) }
            // The solid background on the pinned header keeps rows scrolling underneath from
            // showing through it.
            stickyHeader {
                Box(
                    Modifier
                        .background(SaltTheme.colors.background),
                    contentAlignment = Alignment.TopStart,
                ) {
                    when (selector) {
                        is CarrierSelector.MethodSelector -> {
                            // Tabs appear only with two or more options; with a single option the
                            // header box is still added but stays empty.
                            if (selector.displayedOptions.size > 1) {
                                DeliveryMethodTabs(
                                    selector.displayedOptions,
                                    selector.selectedId,
                                    onOptionSelected = callbacks::onOptionSelected,
                                    modifier = Modifier.padding(
                                        start = SaltTheme.spacing.small,
                                        top = SaltTheme.spacing.small,
                                        end = SaltTheme.spacing.small,
                                        bottom = SaltTheme.spacing.large,
                                    ),
                                )
                            }
                        }

                        is CarrierSelector.CarrierListSelector -> {
                            // Both callbacks are passed by position, ahead of the named arguments.
                            CarriersSelectionBlock(
                                Modifier.padding(SaltTheme.spacing.medium),
                                selector.displayedOptions,
                                selector.selectedId,
                                callbacks::onOptionSelected,
                                callbacks::onSelectorClicked,
                                onOptionSelected = { _, _ -> }, // this screen's version reports no carrier impressions
                                isSecondaryButtonVisible = selector.showAllDeliveryProvidersButton,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }
        // Idle and loading both show the same loading row, so the list never renders blank before
        // the first load starts.
        when (val layoutData = viewState.layoutData) {
            LoadState.LoadingState, LoadState.IdleState -> item { LoadingItem() }
            is LoadState.ErrorState ->
                item {
                    // The error value is treated as a string resource id through a plain cast, so
                    // ErrorState must carry an Int here. Retry goes back to loadDeliveryMethods.
                    EmptyOrError(
                        title = stringResource(layoutData.error as Int),
                        modifier = Modifier.padding(
                            horizontal = SaltTheme.spacing.medium,
                            vertical = SaltTheme.spacing.large,
                        ),
                        primaryButtonText = stringResource(R.string.retry),
                        onPrimaryButtonClick = callbacks::loadDeliveryMethods,
                    )
                }

            is LoadState.SuccessState -> {
                // Each branch hands data to its view model during composition, so these calls run
                // on every recomposition of the screen, not only once. The content builders then
                // render from the state collected at the top, which reflects the handed-over data
                // only after the view model emits.
                when (val slotBookingLayoutData = layoutData.data) {
                    is SlotBookingLayoutData.CollectionAddressSelect -> {
                        collectionAddressListViewModel.setLayoutData(
                            with(slotBookingLayoutData) {
                                // Copies fields from the layout data into the address view model's
                                // own layout type, passing null for the fourth argument.
                                CollectionAddressSelectLayoutData(currentAddress, locations, mapPositionUpdate, null, onSelectAddress)
                            },
                        )
                        collectionAddressListContent(
                            CollectionAddressListContentData(
                                collectionAddressListState,
                                columns,
                                spacing,
                                collectionAddressListViewModel,
                            ),
                        )
                    }

                    is SlotBookingLayoutData.Grid -> {
                        // The grid branch passes the layout data to updateLocation, while the map
                        // branch uses loadData and the simple branch uses setLayoutData. Each
                        // content builder also receives its view model alongside the state.
                        gridSlotViewModel.updateLocation(slotBookingLayoutData)
                        gridSlotContentFromData(
                            GridSlotContentData(
                                slotState,
                                gridSlotViewModel,
                            ),
                        )
                    }

                    is SlotBookingLayoutData.Map -> {
                        mapSlotViewModel.loadData(slotBookingLayoutData)
                        addMapSlotContent(
                            MapSlotContentData(
                                mapSlotState,
                                mapSlotViewModel,
                            ),
                        )
                    }

                    is SlotBookingLayoutData.Simple -> {
                        simpleSlotViewModel.setLayoutData(slotBookingLayoutData)
                        // The simple layout is the only one that also gets the Android resources,
                        // taken from the local context.
                        simpleSlotContent(
                            SimpleSlotContentData(
                                simpleSlotState,
                                simpleSlotViewModel,
                                context.resources,
                            ),
                        )
                    }

                    // The add-address button in the empty state goes to the delivery address view
                    // model, not to the screen callbacks.
                    SlotBookingLayoutData.EmptyState -> item { EmptyState(deliveryAddressListViewModel::onAddNewAddressClicked) }
                    else -> { }
                }
            }
        }
    }
    // Both sheets are composed as siblings after the list, in the caller's layout, whatever the
    // load state is.
    DeliveryAddressSelectBottomSheet(viewState.deliveryAddressSelectLayoutData, deliveryAddressListViewModel)
    OptionSelectionBottomSheet(viewState, callbacks)
}

/**
 * Shows the delivery address sheet only while layout data is present. Each composition first hands
 * that data to the view model and then collects the view model's state to fill the sheet. When the
 * data becomes null, the sheet and its state collection leave the composition.
 */
@Composable
internal fun DeliveryAddressSelectBottomSheet(
    layoutData: DeliveryAddressSelectLayoutData?,
    viewModel: DeliveryAddressSelectViewModel,
) {
    if (layoutData != null) {
        viewModel.setLayoutData(layoutData)
        val state by viewModel.state.collectAsStateWithLifecycle()
        addressSelectionBottomSheet(
            addresses = state.deliveryLocations,
            deliveryLocation = state.selectedDeliveryAddress,
            viewModel = viewModel,
        )
    }
}

/**
 * Uses the theme spacing as a receiver, so small and medium below are spacing values. The default
 * click handler does nothing.
 */
@Composable
internal fun EmptyState(onClick: () -> Unit = {}) = with(SaltTheme.spacing) {
    Column(
        modifier = Modifier
            .padding(medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SaltBox(
            modifier = Modifier.padding(small),
        ) {
            SaltButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.add_new_address),
                type = SaltButtonType.SecondaryLight,
                onClick = onClick,
            )
        }
        Divider()
        // The explanation text is a literal string, not a string resource.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = small,
                    vertical = medium,
                ),
            text = "External couriers are available when adding an address",
            style = SaltTheme.typography.body,
        )
    }
}

/**
 * Creates the sheet state unconditionally, so the two effects below run whatever the selector type
 * is. Sheet content is composed only for a carrier-list selector. Visibility is driven by
 * showCarriersSelectionDialog rather than by the sheet itself.
 */
@Composable
@Suppress("LongMethod")
internal fun OptionSelectionBottomSheet(
    viewState: CarrierBookSlotViewState,
    callbacks: CarrierBookSlotCallbacks,
) {
    // With half-expansion skipped, show() opens the sheet straight to fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    (viewState.selector as? CarrierSelector.CarrierListSelector)?.let { selector ->
        val selectedIndexState =
            remember(viewState) {
                // Keyed on viewState, so the initial index is recomputed for every new view state.
                // The index is -1 when selectedId is not among the sheet items. For example, sheet
                // ids [a, b, c] with b selected give 1, while selected id z gives -1.
                mutableIntStateOf(
                    selector.carriersSheetState.indexOfFirst {
                        it.id == selector.selectedId
                    },
                )
            }
        optionSelectionBottomSheet(
            items = selector.carriersSheetState,
            sheetState = state,
            dismiss = callbacks::onCarriersSelectionDismissed,
            optionSelectedListener = fun(option: Int) {
                // The sheet reports a position in carriersSheetState, and its id is looked up
                // again in allOptions. For example, position 2 in [a, b, c] looks up id c. If
                // allOptions has no match, neither callback runs and the sheet stays as it is.
                val selectedOptionId = selector.carriersSheetState[option].id
                selector.allOptions.firstOrNull { it.id == selectedOptionId }
                    ?.let {
                        callbacks.onOptionSelected(it)
                        // Dismissal is reported right after the selection so the view state can
                        // turn off the dialog flag.
                        callbacks.onCarriersSelectionDismissed()
                    }
            },
            selectedIndexState = selectedIndexState.intValue,
        )
    }
    // The effect restarts on every change of the flag, calling show() or hide() to match it.
    LaunchedEffect(viewState.showCarriersSelectionDialog) {
        if (viewState.showCarriersSelectionDialog) {
            state.show()
        } else {
            state.hide()
        }
    }
    // Report a dismissal whenever the sheet gets hidden, including by a swipe
    LaunchedEffect(state) {
        // snapshotFlow emits the current value when collection starts, and the sheet starts
        // hidden, so a dismissal is reported once on first composition. A hide caused by the flag
        // also reports a dismissal, so after a selection onCarriersSelectionDismissed can arrive
        // twice.
        snapshotFlow { state.isVisible }.collect { isVisible ->
            if (!isVisible) {
                callbacks.onCarriersSelectionDismissed()
            }
        }
    }
}

/**
 * Adds the order items as one list row. Item clicks are ignored and only expand or collapse
 * changes are forwarded to the caller.
 */
private fun LazyListScope.orderItems(model: OrderItemsUiModel, onExpandClick: (Boolean) -> Unit) {
    item {
        OrderItems(
            state = model,
            onExpandedStateChangeListener = onExpandClick,
            onItemClick = {},
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = SaltTheme.spacing.medium,
                    top = SaltTheme.spacing.medium,
                    end = SaltTheme.spacing.medium,
                ),
        )
    }
}
