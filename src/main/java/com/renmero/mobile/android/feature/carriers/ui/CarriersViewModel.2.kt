/*
 * A view model for a carrier and delivery-slot booking screen. It holds many injected
 * collaborators and a few private mutable fields, and it forwards the CarrierAnalyticsSink calls
 * to the analytics instance. Screen state lives in a CarrierBookSlotViewState that changes only
 * through updateState. The companion object holds small reducers: each takes the current state and
 * returns a copy with a few fields changed, so they can be passed straight to updateState.
 * Reducers that need resources, mappers or analytics take the view model as an explicit argument
 * and read its private members. collectContentBlocks streams content-block maps into state for as
 * long as viewModelScope lives.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.domain.usecase.CarrierMode
import com.renmero.mobile.android.feature.carriers.domain.usecase.SlotSectionMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.CarrierContent
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ThrottledAction
import com.renmero.mobile.android.feature.carriers.ui.mapper.SlotResourceMapper
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarriersSelectorMapper
import com.renmero.mobile.android.feature.carriers.ui.selectors.SelectorMapper
import com.renmero.mobile.android.feature.slot.domain.SlotCapacityCalculator
import com.renmero.mobile.android.feature.slot.domain.SlotFetcher
import com.renmero.mobile.android.feature.slot.domain.SlotListingUseCase
import com.renmero.mobile.android.feature.slot.domain.event.EventFlowProvider
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.ui.BookSlotOutcome
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.AddressBottomSheet
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketTitleProvider
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalyticsData
import com.renmero.mobile.android.lib.slot.domain.SlotSelectionSaver
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionRestorer
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.core.basket.domain.model.Basket
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The view model is constructed with its collaborators plus per-screen values. shippingGroup is a
 * var, so code that reads it, such as applySelection, sees whatever value it holds at call time.
 * Through `by analytics`, every CarrierAnalyticsSink member called on this view model runs on the
 * injected analytics object.
 */
class CarriersViewModel(
    private val resources: Resources,
    private val analytics: CarrierAnalyticsSink,
    private val dispatchers: AppCoroutinesDispatchers,
    private val analyticsTracker: PageViewTracker,
    private val basketProvider: BasketSnapshotProvider,
    private val propositionsUseCase: ObservePropositionsUseCase,
    private val ddsPropositionsUseCase: PropositionsUseCase,
    private val subscriptionRepository: SubscriptionRestorer,
    private val slotDayUseCase: SlotListingUseCase,
    private val slotSelectionUseCase: SlotFetcher,
    private val slotDataSource: SlotSelectionSaver,
    private val slotMapper: DeliveryOptionsModalMapper,
    private val slotFilter: BookSlotUseCase,
    private val basketProvider2: BasketTitleProvider,
    private val slotEventBus: EventFlowProvider,
    private val slotFilter2: SlotCapacityCalculator,
    private val carriersFilter: SlotSectionMapper,
    private val basketClearer: BasketComparator,
    private val carrierSelector: CarriersSelectorMapper,
    private val sectionsMapper: SelectorMapper,
    private val carriersMapper: SlotResourceMapper,
    private val contentBlock: ContentBlockTracker,
    private val debouncer: ThrottledAction,
    private var shippingGroup: ShippingGroupData?,
    private val isDeliveryAllowed: Boolean,
    private val suggestedDateOffset: Int
) : BaseViewModel(), BookSlotView, CarrierAnalyticsSink by analytics, NotificationHandler {

    /**
     * Starts as null and holds the last slot identifier recorded here, if any.
     */
    private var lastSlotId: String? = null

    /**
     * A handle to a coroutine Job, so that work can be tracked or cancelled; null when none is
     * stored.
     */
    private var loadJob: Job? = null

    /**
     * Slot configuration kept between calls; null until one is assigned.
     */
    private var slotAvailability: SlotConfiguration? = null

    /**
     * A view-model-side flag, separate from the initialised field in the view state, which
     * clearInitialised resets.
     */
    private var initialised: Boolean = false

    private var lastLoadState: LoadState<*>? = null

    private var contentBlockMap: Map<*, *>? = null

    private val activeJobs: Set<UUID>

    private var carriersProvider: CarrierMode? = null

    // Pushes every content block update into the view state.
    private fun collectContentBlocks() {
        // The outer launch runs in viewModelScope, so the collection stops when the view model is
        // cleared.
        viewModelScope.launch {
            // The tracker gets the same scope, and each map it delivers replaces contentBlockMap
            // in state as a whole, with no merge into the earlier map.
            contentBlock.observe(viewModelScope) { contentBlocks ->
                updateState { state -> state.copy(contentBlockMap = contentBlocks) }
            }
        }
    }

    /**
     * Each reducer here has the shape (inputs, state) -> new state and never mutates its input.
     * That lets callers chain several of them in one updateState step.
     */
    companion object {

        /**
         * Asks carriersMapper for a string resource id that depends on isCompact, resolves it
         * through Resources.getString and stores the text in titleElements. An id with no matching
         * string makes getString throw Resources.NotFoundException.
         */
        private fun applyTitleText(
            viewModel: CarriersViewModel,
            isCompact: Boolean,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            titleElements = viewModel.resources.getString(viewModel.carriersMapper.toResourceId(isCompact))
        )

        private fun clearSelectedSlot(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            selectedSlotId = null
        )

        /**
         * Records the offline reason as an address error and clears isRefreshing in the same copy,
         * so the refresh indicator does not stay on after the failure.
         */
        private fun showOfflineAddressError(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            addressErrorState = LoadState.ErrorState(SlotsAdvisingReason.OtherReason(
                Screen.FetchingSlotsOffline)),
            isRefreshing = false
        )

        /**
         * All of the work is done by the state's own withSlotAnalytics.
         */
        private fun applyAnalyticsInfo(
            analyticsData: SlotAnalyticsData,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            return state.withSlotAnalytics(analyticsData)
        }

        /**
         * IdleState puts the slot list back to neither loading nor loaded, which is different from
         * an error or an empty success.
         */
        private fun resetSlotItems(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            slotItemsState = LoadState.IdleState
        )

        /**
         * Applies a tapped carrier option to whichever selector the state currently shows.
         */
        private fun applySelection(
            viewModel: CarriersViewModel,
            carrier: CarrierOption,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            // When no selector is present there is nothing to update, so the state comes back
            // unchanged.
            val currentSelector = state.selector ?: return state
            // The selector kind picks the mapper. A carrier list goes through
            // sectionsMapper.selectCarrier, a method selector goes through
            // carrierSelector.withSelection, and any other kind leaves the state unchanged.
            return when (currentSelector) {
                is CarrierSelector.CarrierListSelector -> {
                    // The analytics event fires only when both shippingGroup and its orderId are
                    // non-null. If shippingGroup is null, no event is sent but the selection is
                    // still applied.
                    viewModel.shippingGroup?.orderId?.let { orderId ->
                        viewModel.analytics.carrierSelected(orderId, carrier.title, carrier.subtitle)
                    }

                    state.copy(
                        selector = viewModel.sectionsMapper.selectCarrier(
                            selector = currentSelector,
                            carrierId = carrier.id
                        )
                    )
                }

                is CarrierSelector.MethodSelector -> state.copy(
                    selector = viewModel.carrierSelector.withSelection(
                        selector = currentSelector,
                        methodId = carrier.id
                    )
                )

                else -> state
            }
        }

        /**
         * Turns the current delivery location into the address section state.
         */
        private fun applyAddressState(
            currentLocation: DeliveryLocation?,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            return state.copy(
                addressErrorState = if (currentLocation != null) {
                    // A present location becomes a success holding both the location and its
                    // delivery method. A null location becomes the generic error reason.
                    LoadState.SuccessState(
                        data = CarrierContent.Address.CarrierAddressData(
                            deliveryMethod = currentLocation.deliveryMethod,
                            deliveryLocation = currentLocation,
                        )
                    )
                } else {
                    LoadState.ErrorState(SlotsAdvisingReason.OtherReason(Screen.Generic))
                },
            )
        }

        private fun startRefreshing(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            isRefreshing = true
        )

        private fun markSlotsPending(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            slotsPending = true
        )

        private fun stopLoading(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            isLoading = false
        )

        private fun clearErrorView(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            errorViewState = null
        )

        private fun openAddressBottomSheet(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            bottomSheet = AddressBottomSheet.Addresses
        )

        private fun clearInitialised(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            initialised = false
        )

        /**
         * Clears navigation and sections and turns on refreshing in one copy, so the view never
         * shows an old section list with the spinner off.
         */
        private fun resetForRefresh(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            navigationState = null,
            sectionsState = null,
            isRefreshing = true
        )

        /**
         * Delegates to the view model's currentPageId.
         */
        private fun getCurrentPageId(
            viewModel: CarriersViewModel
        ): PageId = viewModel.currentPageId()

        /**
         * Builds the notice shown after checkout groups change. Only the heading and the
         * description depend on success.
         */
        private fun applyErrorMessage(
            success: Boolean,
            basket: Basket?,
            failedOrderId: String?,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            // With a null basket, both ids are null, and the view state then carries null shipment
            // ids.
            val shipmentId = basket?.orderId
            val destinationId = basket?.deliveryDestinationId

            // For example, success = false with a basket whose orderId is "A" and
            // deliveryDestinationId is "D" gives the failure texts with shipmentId = "D",
            // changedShipmentId = "A" and deliveryMethodIdentifier = failedOrderId.
            return if (success) {
                state.copy(
                    errorViewState = CheckoutGroupsChangedViewState(
                        heading = ResourceIds.successHeading,
                        description = ResourceIds.successDescription,
                        shipmentId = destinationId,
                        deliveryMethodIdentifier = failedOrderId,
                        changedShipmentId = shipmentId
                    )
                )
            } else {
                state.copy(
                    errorViewState = CheckoutGroupsChangedViewState(
                        heading = ResourceIds.failureHeading,
                        description = ResourceIds.failureDescription,
                        shipmentId = destinationId,
                        deliveryMethodIdentifier = failedOrderId,
                        changedShipmentId = shipmentId
                    )
                )
            }
        }

        /**
         * Wraps a single created slot item in SuccessState. It calls basketProvider2 as a function
         * to get the basket title that createSlotItem needs along with the slot and the
         * confirmation.
         */
        private fun applySlotDetails(
            viewModel: CarriersViewModel,
            slotDetails: Slot,
            confirmation: BookSlotOutcome.Confirmed,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            slotItemsState = LoadState.SuccessState(
                data = viewModel.createSlotItem(slotDetails, confirmation, viewModel.basketProvider2())
            )
        )

        private fun showRefreshing(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            isRefreshing = true
        )

        private fun noopForDeliveryType(deliveryType: DeliveryMethod) = Unit

        /**
         * true puts the address section into LoadingState. false does not touch addressErrorState
         * and only sets isRefreshing to true.
         */
        private fun setLoadingState(
            isLoading: Boolean,
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            return if (isLoading) {
                state.copy(addressErrorState = LoadState.LoadingState)
            } else {
                state.copy(isRefreshing = true)
            }
        }

        private fun setSlotsPending(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            slotsPending = true
        )

        private fun clearNotification(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            notification = null
        )

        private fun clearNavigation(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState = state.copy(
            navigationState = null
        )

        /**
         * Unlike openAddressBottomSheet, this also puts the address state into LoadingState while
         * the address sheet opens.
         */
        private fun showAddressBottomSheet(
            state: CarrierBookSlotViewState
        ): CarrierBookSlotViewState {
            return state.copy(
                addressErrorState = LoadState.LoadingState,
                bottomSheet = AddressBottomSheet.Addresses
            )
        }

    }

    /**
     * Callers build the view model through create. They pass the shipping group, the
     * delivery-allowed, alcohol and doorstep flags, the delivery type, the destination, a
     * suggested date and two integer suggested-date values.
     */
    interface Factory {
        fun create(
            shippingGroup: ShippingGroupData?,
            isDeliveryAllowed: Boolean,
            isAlcohol: Boolean,
            deliveryType: DeliveryMethod,
            destination: BookSlotDestination,
            minSuggestedDate: Int,
            maxSuggestedDate: Int,
            suggestedDate: LocalDate,
            isDoorstep: Boolean,
        ): CarriersViewModel
    }

}
