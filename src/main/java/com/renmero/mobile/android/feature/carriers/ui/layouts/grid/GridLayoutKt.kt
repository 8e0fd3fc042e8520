/*
 * Renders the carrier slot-booking screen: a root scrollable column whose items depend on the load
 * state and on which SlotLayout the loaded data holds, with a next-available-slot tooltip overlaid
 * on it, a skeleton loader while loading, and dialogs and bottom sheets driven by the view state.
 * Two kinds of state meet here: CarrierBookSlotViewState supplies load state, dialogs and sheets,
 * while SlotBookingViewModel, MapViewModel and SimpleSlotViewModel each expose a state flow
 * collected with collectAsStateWithLifecycle. User input goes either to BookSlotActions or to one
 * of the view models. Grid scroll events are kept in local state, so the tooltip can ignore clicks
 * during a scroll and can trigger a scroll back to the slots.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.list.ScrollableItemsColumn
import com.renmero.mobile.android.core.ui.list.ScrollableListItem
import com.renmero.mobile.android.core.ui.list.addItem
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyState
import com.renmero.mobile.android.core.ui.utils.ScreenContainer
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.BookSlotActions
import com.renmero.mobile.android.feature.carriers.ui.CalendarBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotViewState
import com.renmero.mobile.android.feature.carriers.ui.DeliveryAddressSelectBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.EcoSlotInfoBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotTooltip
import com.renmero.mobile.android.feature.carriers.ui.SkeletonSlotsLoader
import com.renmero.mobile.android.feature.carriers.ui.SlotsError
import com.renmero.mobile.android.feature.carriers.ui.SmallOrderChargeBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.bottomsheets.DeliveryOptionsModalBottomSheet
import com.renmero.mobile.android.feature.carriers.ui.components.CarrierChangeDialog
import com.renmero.mobile.android.feature.carriers.ui.components.SlotErrorDialog
import com.renmero.mobile.android.feature.carriers.ui.components.SlotReservationDialog
import com.renmero.mobile.android.feature.carriers.ui.layouts.SlotLayout
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.LazyGridSlotViewState
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotScreen
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotScreenModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotScreen
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotScreenModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel
import com.renmero.mobile.android.feature.slot.ui.components.NoSlotsMessage
import com.renmero.mobile.android.feature.slot.ui.components.genericSlotsItems
import com.renmero.mobile.android.feature.slot.ui.components.multiDaySlotsItems
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.SlotClickType
import com.renmero.mobile.android.feature.slot.ui.components.noSlotsMessageHorizontalPadding
import com.renmero.mobile.android.feature.slot.ui.components.onDemandSlotsItems
import com.renmero.mobile.android.feature.slot.ui.dialogs.SlotRefreshAlertDialog
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressPreview
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks
import com.renmero.mobile.android.lib.basket.analytics.BasketChangeOrigin
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.launch

/**
 * The three view models default to viewModel(), so unless callers pass their own, each comes from
 * the current ViewModelStoreOwner. Their states are read on every composition.
 */
@Composable
internal fun BookSlotScreen(
    addressRequestCode: Int,
    view: CarrierBookSlotViewState,
    screenState: State<*>,
    actions: BookSlotActions,
    addressSelectViewModel: CollectionAddressSelectViewModel,
    deliveryCallbacks: DeliveryAddressSelectViewModel,
    carrierAnalytics: CarrierAnalyticsSink,
    mapViewModel: MapViewModel = viewModel(),
    simpleViewModel: SimpleSlotViewModel = viewModel(),
    viewModel: SlotBookingViewModel = viewModel(),
    miniPreview: MiniAddressPreview,
    launcherCallbacks: AddressLauncherCallbacks,
    bottomSheetScreen: BottomSheetScreen,
    basketChangeContent: BasketChangeContent,
) {
    ScreenContainer(screenState) {
        // Each state is collected only while the lifecycle is at least started, so these values
        // stop updating while the screen is in the background.
        val lazyState by viewModel.state.collectAsStateWithLifecycle()
        val mapState by mapViewModel.state.collectAsStateWithLifecycle()
        val simpleState by simpleViewModel.state.collectAsStateWithLifecycle()
        val isRootScrollEnabled by rememberSaveable { mutableStateOf(true) }
        val gridListState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        // Updated only from CarrierGridEvent.ScrollStateChanged below. The tooltip reads it to
        // drop clicks while the grid is moving. Because it uses rememberSaveable, it also survives
        // recreation.
        var isGridScrolling by rememberSaveable { mutableStateOf(false) }
        // Focus moves here after a tooltip click has scrolled the grid, so focus lands on the
        // slots rather than staying on the tooltip.
        val gridFocusRequester = remember { FocusRequester() }
        // Requested once each time the tooltip content enters composition, so the tooltip takes
        // focus when it appears.
        val tooltipFocusRequester = remember { FocusRequester() }
        // Holds the scroll lambda that the grid hands over through
        // CarrierGridEvent.ScrollActionProvided. It stays null until the grid provides one, and it
        // uses plain remember, so recreation clears it until the grid sends it again.
        var scrollToSlots by remember { mutableStateOf<(() -> Unit)?>(null) }
        val context = LocalContext.current
        // Null when no carrier is selected. It is passed through to the carrier selector
        // composables as is.
        val deliveryMethod = view.selectedCarrier?.deliveryMethod

        // Items of the root scrollable column, built from the current load state and layout.
        val items = mutableListOf<ScrollableListItem>().apply {
            if (view.isCarrierSelectorVisible) {
                // This runs each time the list is built while the selector is visible. The
                // selector item is added before any content, so it also shows during loading.
                viewModel.onCarrierSelectorShown()
                addItem {
                    CarrierSelectorSection(view, actions, deliveryMethod, viewModel::onCarrierSelected, miniPreview)
                }
            }

            // During loading, idle or processing, no content item is added; the skeleton loader
            // further down fills that role. The carrier selector above still appears.
            if (!isLoadingState(view)) {
                when (view.loadState) {
                    is LoadState.ErrorState -> addItem {
                        // The error held by the state must be a SlotsError. Any other type makes
                        // this cast throw a ClassCastException.
                        ErrorState((view.loadState as LoadState.ErrorState).error as SlotsError, actions)
                    }

                    is LoadState.LoadingState -> Unit

                    is LoadState.SuccessState -> {
                        // The success data must be a SlotLayout, or the cast throws. The when
                        // covers each layout kind that this screen can render.
                        when (val layout = (view.loadState as LoadState.SuccessState).data as SlotLayout) {
                            is SlotLayout.Map -> {
                                // The map layout reports itself with null, whereas the simple and
                                // grid branches pass the layout instance to their view models.
                                mapViewModel.onLayoutShown(null)
                                addItem {
                                    MapSlotScreen(MapSlotScreenModel(mapState, mapViewModel), actions)
                                }
                            }

                            is SlotLayout.Simple -> {
                                // The simple screen receives actions twice, filling two parameters
                                // with the same object, and takes retry from its own view model
                                // rather than from actions.
                                simpleViewModel.onLayoutShown(layout)
                                addItem(fillRemainingHeight = true) {
                                    SimpleSlotScreen(
                                        SimpleSlotScreenModel(simpleState, simpleViewModel, context.resources),
                                        actions,
                                        actions,
                                        simpleViewModel::onRetryClicked,
                                    )
                                }
                            }

                            is SlotLayout.Grid -> {
                                // The grid view model is told about the layout before the grid
                                // item is added. The data the grid renders still comes from the
                                // state collected from that view model, not from the layout
                                // directly.
                                viewModel.onGridLayoutShown(layout)
                                // The state is captured once while the list is built. The lambdas
                                // below read gridState and tabsState from this capture, while
                                // selectedDayId, genericSlots and seasonalCard are read through
                                // lazyState.
                                val state = lazyState
                                val gridState = state.gridState
                                val tabsState = state.tabs
                                addItem(fillRemainingHeight = true) {
                                    GridSlotContent(
                                        state.isContentLoading,
                                        gridState.columnCount,
                                        gridState.rowCount,
                                        gridState.slotsByCell,
                                        gridState.headersByColumn,
                                        gridState.labelsByRow,
                                        gridState.selectedCells,
                                        lazyState.selectedDayId,
                                        gridState.days,
                                        gridListState,
                                        gridFocusRequester,
                                        gridState.firstVisibleColumn,
                                        {
                                            // The first content lambda repeats the carrier
                                            // selector. It pairs the selector with the address
                                            // held by the grid layout's addressSelection.
                                            CarrierSelectorWithAddress(
                                                view,
                                                actions,
                                                layout.addressSelection.address,
                                                deliveryMethod,
                                                onCarrierSelected = viewModel::onCarrierSelected,
                                                miniAddressPreview = miniPreview,
                                            )
                                        },
                                        {
                                            // Tabs render only when the list is non-null and
                                            // non-empty, so the requireNotNull below cannot fail.
                                            // Whether tabs react to input is controlled separately
                                            // by areTabsEnabled.
                                            if (!tabsState.tabs.isNullOrEmpty()) {
                                                SlotsTabsContent(
                                                    requireNotNull(tabsState.tabs),
                                                    tabsState.selectedIndex,
                                                    viewModel::onTabSelected,
                                                    viewModel::onTabsShown,
                                                )
                                            }
                                        },
                                        {
                                            // getOrNull means a selectedIndex outside the list,
                                            // for example 3 with three tabs, gives no description
                                            // instead of throwing. A tab without a description
                                            // also renders nothing.
                                            val description =
                                                tabsState.tabs?.getOrNull(tabsState.selectedIndex)?.description
                                            description?.let {
                                                Text(
                                                    it,
                                                    style = SaltTheme.typography.bodyRegular,
                                                    modifier = Modifier.padding(
                                                        horizontal = dimensionResource(noSlotsMessageHorizontalPadding),
                                                        vertical = SaltTheme.spacing.screenEdge,
                                                    ),
                                                )
                                            }
                                        },
                                        {
                                            // A null isBannerVisible is treated as false, so the
                                            // banner is hidden unless the state sets the flag
                                            // explicitly.
                                            AdditionalBelowContent(
                                                gridState.footerText,
                                                state.isBannerVisible ?: false,
                                                state.additionalContent,
                                                state.banner,
                                                viewModel::onAdditionalContentEvent,
                                            )
                                        },
                                        {
                                            // The trailing lambda appends up to three slot groups
                                            // in a fixed order: multi-day, on-demand, then
                                            // generic. Each group is skipped when it is empty.
                                            val multiDaySlots = state.multiDaySlots
                                            // Multi-day slots count as refreshing when either the
                                            // view flag is set or refreshState is loading.
                                            // On-demand slots use only view.isRefreshing, and
                                            // generic slots get no refresh flag at all.
                                            val isRefreshing =
                                                view.isRefreshing || view.refreshState == LoadState.LoadingState
                                            if (!multiDaySlots.isNullOrEmpty()) {
                                                multiDaySlotsItems(
                                                    multiDaySlots,
                                                    isRefreshing,
                                                    { slotId -> actions.onSlotClicked(slotId) },
                                                    { index, slot -> actions.onSlotShown(slot, index) },
                                                )
                                            }
                                            val onDemandSlots = state.onDemandSlots
                                            if (onDemandSlots.isNotEmpty()) {
                                                onDemandSlotsItems(
                                                    onDemandSlots,
                                                    view.isRefreshing,
                                                    { slotId -> actions.onSlotClicked(slotId) },
                                                    { index, slot -> actions.onSlotShown(slot, index) },
                                                )
                                            }
                                            val genericSlots = lazyState.genericSlots
                                            if (genericSlots.isNotEmpty()) {
                                                genericSlotsItems(
                                                    genericSlots,
                                                    { slotId -> actions.onSlotClicked(slotId) },
                                                    { index, slot -> actions.onSlotShown(slot, index) },
                                                )
                                            }
                                        },
                                        areTabsEnabled = tabsState.areTabsEnabled,
                                        seasonalCard = lazyState.gridState.seasonalCard,
                                        onEvent = { event ->
                                            when (event) {
                                                is CarrierGridEvent.SlotClicked -> when (event.clickType) {
                                                    // A click on an available cell is forwarded only
                                                    // when the cell carries a slot with a slotId. A cell
                                                    // without one drops the click silently.
                                                    SlotClickType.AVAILABLE ->
                                                        event.cell.slot?.slotId?.let { actions.onSlotClicked(it) }

                                                    // A cell with a placed order opens that order
                                                    // through the view model. A cell without an orderId
                                                    // ignores the click.
                                                    SlotClickType.ORDER_PLACED ->
                                                        event.cell.orderId?.let { viewModel.onOrderClicked(it) }
                                                }

                                                is CarrierGridEvent.SlotShown -> actions.onSlotShown(event.slot, null)
                                                is CarrierGridEvent.ScrollStateChanged ->
                                                    isGridScrolling = event.isScrolling

                                                is CarrierGridEvent.ScrollActionProvided ->
                                                    scrollToSlots = event.scrollAction

                                                else -> viewModel.onGridEvent(event)
                                            }
                                        },
                                    )
                                }
                            }

                            is SlotLayout.NoDeliveryAddress -> addItem {
                                // The button goes to the delivery address view model, not to
                                // actions.
                                NoSlotsMessage(
                                    stringResource(R.string.no_delivery_address_title),
                                    stringResource(R.string.no_delivery_address_message),
                                    stringResource(R.string.add_address),
                                    deliveryCallbacks::onAddAddressClicked,
                                )
                            }

                            is SlotLayout.DeliveryUnavailable -> addItem {
                                NoSlotsMessage(
                                    stringResource(R.string.delivery_unavailable_title),
                                    stringResource(R.string.delivery_unavailable_message),
                                    stringResource(R.string.delivery_unavailable_button),
                                ) {
                                    // When delivery is unavailable, the button switches the
                                    // delivery method to customer collection.
                                    actions.onDeliveryMethodSelected(DeliveryMethod.CUSTOMER_COLLECTION)
                                }
                            }

                            is SlotLayout.NoSlots -> addItem {
                                // NoSlots has several variants, and the message each one shows is
                                // chosen inside NoSlotsWithAddressSelector.
                                NoSlotsWithAddressSelector(layout, actions)
                            }
                        }
                    }

                    else -> addItem {}
                }
            }
        }

        // The Box lets the tooltip overlay the root column, aligned to its bottom-start corner.
        Box {
            ScrollableItemsColumn(
                Modifier.testTag("slot_root_scroll_test_tag"),
                isRootScrollEnabled,
                items,
            )

            // Visibility needs a visible next-available slot, no loading and a grid layout. Over
            // any other layout the tooltip is never shown.
            AnimatedVisibility(
                visible = shouldShowNextAvailableSlot(lazyState, view),
                modifier = Modifier
                    .padding(SaltTheme.spacing.regular)
                    .align(Alignment.BottomStart),
            ) {
                // The null check matters during the exit animation. The content can stay composed
                // after visible has turned false, even if nextAvailableSlot has already become
                // null.
                lazyState.gridState.nextAvailableSlot?.let { nextAvailableSlot ->
                    NextAvailableSlotTooltip(
                        nextAvailableSlot.title,
                        nextAvailableSlot.subtitle,
                        tooltipFocusRequester,
                        onClick = {
                            // Clicks are ignored while the grid is scrolling.
                            if (!isGridScrolling) {
                                // The three steps run in order inside one coroutine: notify the
                                // view model, scroll if the grid has supplied a scroll action,
                                // then focus the grid. With no scroll action yet, only the scroll
                                // step is skipped.
                                coroutineScope.launch {
                                    viewModel.onNextAvailableSlotClicked()
                                    scrollToSlots?.invoke()
                                    gridFocusRequester.requestFocus()
                                }
                            }
                        },
                    )
                    // The Unit key runs this once per entry into composition, so focus is
                    // requested again each time the tooltip reappears.
                    LaunchedEffect(Unit) {
                        tooltipFocusRequester.requestFocus()
                    }
                }
            }
        }

        // The skeleton fades in and out using the same loading test that suppresses content items
        // above. It uses the grid's column count even when the layout will not be a grid.
        AnimatedVisibility(
            visible = isLoadingState(view),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SkeletonSlotsLoader(lazyState.gridState.columnCount)
        }

        // The delivery address view model fills two of the sheet's parameters, with the launcher
        // callbacks between them.
        DeliveryAddressSelectBottomSheet(
            view.deliveryAddressSelect,
            deliveryCallbacks,
            launcherCallbacks,
            deliveryCallbacks,
        )
        // Each of these dialogs receives the whole view state together with the actions.
        CarrierChangeDialog(view, actions)
        SlotReservationDialog(view, actions)
        SlotErrorDialog(view, actions, carrierAnalytics)
        // Dismissal is sent to the view model as an action. Visibility comes from lazyState, not
        // from the view state.
        EcoSlotInfoBottomSheet(
            lazyState.isEcoInfoVisible,
            { viewModel.onAction(SlotBookingAction.EcoInfoDismissed) },
        )
        // The request code and processing flag are passed through so that the collection address
        // sheet can react to results and to ongoing work. The selection itself goes to actions.
        CollectionAddressListBottomSheet(
            view.collectionAddressSelect,
            addressSelectViewModel,
            addressRequestCode,
            actions::onCollectionAddressSelected,
            view.isProcessing,
            launcherCallbacks,
        )
        // Confirming and dismissing the upcoming-order sheet both go to the view model.
        UpcomingOrderBottomSheet(
            lazyState.upcomingOrder,
            { viewModel.onUpcomingOrderConfirmed() },
            { viewModel.onUpcomingOrderDismissed() },
        )
        // A picked date goes to the view model as DateSelected. The rest of the calendar sheet
        // works from the view state and actions.
        CalendarBottomSheet(
            view,
            actions,
            { date -> viewModel.onAction(SlotBookingAction.DateSelected(date)) },
        )

        // The address sheet is rendered only while its state is ShowSheet. Its actions and its
        // dismissal go to actions.
        if (view.addressBottomSheet is BottomSheetState.ShowSheet) {
            bottomSheetScreen.render(
                view.addressBottomSheet as BottomSheetState.ShowSheet,
                actions::onAddressBottomSheetDismissed,
            ) { action -> actions.onAddressBottomSheetAction(action) }
        }

        // Basket change content is rendered only while a basket change is present, and it is
        // tagged with the DDS origin.
        view.basketChange?.let { basketChange ->
            basketChangeContent.render(
                basketChange,
                BasketChangeOrigin.DDS,
                actions::onBasketChangeConfirmed,
                actions::onBasketChangeCancelled,
                actions::onBasketChangeDismissed,
            )
        }

        // Visibility and charge both come from lazyState, and every action in the sheet goes to
        // one view-model handler.
        SmallOrderChargeBottomSheet(
            lazyState.isSmallOrderChargeVisible,
            lazyState.smallOrderCharge,
            viewModel::onSmallOrderChargeAction,
        )

        if (view.isSlotRefreshDialogVisible) {
            SlotRefreshAlertDialog(
                { actions.onSlotRefreshDismissed() },
                {
                    // Confirming the refresh first notifies actions and then asks the view model
                    // to reload slots. Dismissing only notifies actions.
                    actions.onSlotRefreshConfirmed()
                    viewModel.refreshSlots()
                },
            )
        }

        // The delivery options sheet exists only while deliveryOptions is non-null. Its selection,
        // dismissal and info clicks all go to actions.
        view.deliveryOptions?.let { deliveryOptions ->
            DeliveryOptionsModalBottomSheet(
                deliveryOptions,
                actions::onDeliveryOptionSelected,
                actions::onDeliveryOptionsDismissed,
                actions::onDeliveryOptionsInfoClicked,
            )
        }
    }
}

/**
 * Shows an address selector above a message for each NoSlots variant. Tapping the selector
 * reselects the layout's own delivery method, and the alternative-method message uses the address
 * display name as its body and offers the same reselection.
 */
@Composable
private fun NoSlotsWithAddressSelector(layout: SlotLayout.NoSlots, actions: BookSlotActions) {
    AddressSelector(
        Modifier.padding(
            top = SaltTheme.spacing.regular,
            start = SaltTheme.spacing.screenEdge,
            end = SaltTheme.spacing.screenEdge,
        ),
        layout.deliveryMethod,
        layout.addressSelection.address,
    ) { actions.onDeliveryMethodSelected(layout.deliveryMethod) }

    // The three variants are handled exhaustively. Only Empty and InteractionError have their own
    // button handlers.
    when (layout) {
        is SlotLayout.NoSlots.AlternativeMethod -> NoSlotsMessage(
            stringResource(R.string.no_slots_for_delivery_method_title),
            layout.addressSelection.address.displayName,
            stringResource(R.string.no_slots_for_delivery_method_button),
        ) { actions.onDeliveryMethodSelected(layout.deliveryMethod) }

        is SlotLayout.NoSlots.Empty -> NoSlotsMessage(
            stringResource(R.string.no_slots_title),
            stringResource(R.string.no_slots_message),
            stringResource(R.string.no_slots_button),
        ) { actions.onNoSlotsButtonClicked() }

        is SlotLayout.NoSlots.InteractionError -> NoSlotsMessage(
            stringResource(R.string.slots_interaction_error_title),
            stringResource(R.string.slots_interaction_error_message),
            stringResource(R.string.retry),
            actions::onInteractionErrorRetryClicked,
        )
    }
}

/**
 * For each of the three SlotsError kinds, shows the message resource from the error details and
 * passes the same error back on retry, so the retry handler can tell which kind failed.
 */
@Composable
private fun ErrorState(error: SlotsError, actions: BookSlotActions) {
    when (error) {
        is SlotsError.Network -> SlotsEmptyOrError(error.details.messageRes) {
            actions.onErrorRetryClicked(error)
        }

        is SlotsError.Server -> SlotsEmptyOrError(error.details.messageRes) {
            actions.onErrorRetryClicked(error)
        }

        is SlotsError.Other -> SlotsEmptyOrError(error.details.messageRes) {
            actions.onErrorRetryClicked(error)
        }
    }
}

/**
 * Shows a full-width empty state that uses the given string resource as its title and always
 * offers a retry button.
 */
@Composable
private fun SlotsEmptyOrError(messageRes: Int, onRetry: () -> Unit) {
    EmptyState(
        modifier = Modifier.padding(
            vertical = SaltTheme.spacing.regular,
            horizontal = SaltTheme.spacing.screenEdge,
        ),
        title = stringResource(messageRes),
        buttonText = stringResource(R.string.retry),
        onButtonClick = onRetry,
    )
}

/**
 * The safe cast makes every non-success state, such as loading, idle or error, return false.
 */
private fun isGridLayout(view: CarrierBookSlotViewState): Boolean =
    (view.loadState as? LoadState.SuccessState)?.data is SlotLayout.Grid

// Slots are treated as loading while the state is loading or not started, or while an update is in progress.
private fun isLoadingState(view: CarrierBookSlotViewState): Boolean =
    view.loadState is LoadState.LoadingState || view.loadState is LoadState.IdleState || view.isProcessing

/**
 * Combines the tooltip's own visibility with the loading and layout checks. For example, a visible
 * next slot over a loaded grid with isProcessing false gives true, but the same slot while
 * isProcessing is true gives false.
 */
internal fun shouldShowNextAvailableSlot(
    state: LazyGridSlotViewState,
    view: CarrierBookSlotViewState,
): Boolean {
    val nextAvailableSlot = state.gridState.nextAvailableSlot
    // A present slot still stays hidden when its isVisible flag is false.
    val isTooltipVisible = nextAvailableSlot != null && nextAvailableSlot.isVisible
    val isLoading = isLoadingState(view)
    val isGrid = isGridLayout(view)
    return isTooltipVisible && !isLoading && isGrid
}
