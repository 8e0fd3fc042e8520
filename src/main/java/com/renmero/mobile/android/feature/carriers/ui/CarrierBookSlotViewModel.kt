/*
 * Drives a slot-booking screen. On creation it fetches the order items and the delivery channel;
 * once the channel arrives it loads that channel's addresses, asks for a pre-selected one, and
 * fetches availability slots for whichever address ends up selected. Fetched slots are cached per
 * delivery method in slotsByMethod. The selector is a carrier grid or a method list, depending on
 * a grouping mode read once at construction, and is rebuilt from that cache and the remembered
 * selection. Coroutines and user callbacks all mutate the same selectedCarrier, deliverySelector
 * and cache, and every screen change goes through updateState, while error notifications use a
 * separate NotificationController flow.
 */
package com.renmero.mobile.android.feature.carriers.ui

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectViewModelDelegate
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetCouriersAvailabilitySlotsUseCase
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetLowestPricesForCouriersUseCase
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotGroupingTypeUseCase
import com.renmero.mobile.android.feature.carriers.ui.components.model.DeliveryOptionViewState
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierLayoutPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierSelectorPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodLayoutPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodSelectorPresentationMapper
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.basket.domain.usecase.GetOrderItemsUseCase
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper
import com.renmero.mobile.android.lib.order.ui.mapper.OrderItemsPresentationMapper
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.deliverychannel.usecase.GetDeliveryChannelUseCase
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpression
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * The assisted arguments come from Factory. A null shippingGroupData reaches getOrderItems as is
 * and gives slot fetching and order mapping a null group type. carriersColumnsCount is passed to
 * the carrier mapper on every selector build and selection.
 */
internal class CarrierBookSlotViewModel @AssistedInject constructor(
    @Assisted val shippingGroupData: ShippingGroupData?,
    @Assisted val carriersColumnsCount: Int,
    private val addressSelectViewModelDelegate: AddressSelectViewModelDelegate,
    private val carrierSelectorPresentationMapper: CarrierSelectorPresentationMapper,
    private val methodsSelectorPresentationMapper: MethodSelectorPresentationMapper,
    private val carriersLayoutPresentationMapper: CarrierLayoutPresentationMapper,
    private val methodsLayoutPresentationMapper: MethodLayoutPresentationMapper,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val getDeliveryChannel: GetDeliveryChannelUseCase,
    private val getSlots: GetCouriersAvailabilitySlotsUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val getPricesForCouriers: GetLowestPricesForCouriersUseCase,
    private val getOrderItems: GetOrderItemsUseCase,
    private val orderItemsPresentationMapper: OrderItemsPresentationMapper,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val orderItemsAnalyticsMapper: OrderItemsAnalyticsMapper,
    private val dispatchers: AppCoroutinesDispatchers,
    getSlotGroupingType: GetSlotGroupingTypeUseCase,
) : BaseViewModel<CarrierBookSlotViewState>(CarrierBookSlotViewState()),
    CarrierBookSlotCallbacks {

    /**
     * Id of the chosen option: a delivery method id in method mode or for collection, otherwise a
     * carrier id. It is passed as selectedId whenever a selector is built, and stays null until
     * slots or a user choice set it.
     */
    private var selectedCarrier: String? = null
    // The mappers' selector; the state holds it as the CarrierSelector built from it.
    private var deliverySelector: DeliverySelectorViewState? = null
    /**
     * Null until getDeliveryChannel succeeds. A failed fetch is dropped without an error, so init
     * then loads no addresses.
     */
    private var deliveryChannel: DeliveryChannel? = null
    /**
     * Notifications live in their own flow, apart from the view state, so the screen has to
     * collect stateFlow to show them.
     */
    private val notificationController = NotificationController()
    val stateFlow = notificationController.stateFlow

    /**
     * Fixed for the lifetime of this view model; it decides which mapper builds and updates the
     * selector and which CarrierSelector type is produced.
     */
    private val selectorDisplayMode = getSlotGroupingType.getSelectorDisplayMode()
    /**
     * Holds the last fetched location and slots per method. Each fetch overwrites the entry for
     * its method, so going back to a method reuses its cached slots instead of opening the address
     * picker again.
     */
    private var slotsByMethod = mutableMapOf<DeliveryMethod, Pair<DeliveryLocation, AvailabilitySlots>>()

    init {
        loadDeliveryMethods()
        loadOrderItems()
    }

    /**
     * Shows the message with ERROR status inside viewModelScope, so the call is tied to the view
     * model's lifetime.
     */
    fun emitErrorNotification(errorMessage: String) {
        viewModelScope.launch {
            notificationController.show(NotificationData.Status.ERROR, errorMessage)
        }
    }

    // In method mode or for collection the selection is the method id, otherwise the first home delivery carrier.
    private fun refreshSelectedCarrierFromChannel() {
        // With no selected location, or one without a method, the previous selection is kept.
        val currentMethod = addressSelectViewModelDelegate.selectedLocation?.deliveryMethod ?: return
        selectedCarrier = if (selectorDisplayMode == SelectorDisplayMode.Methods || currentMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            currentMethod.id
        } else {
            // Example: cached home-delivery slots with carriers A then B select A. With no cached
            // home slots or an empty carrier list this yields null.
            slotsByMethod[DeliveryMethod.HOME_DELIVERY]?.second?.carrierDetails?.firstOrNull()?.carrierId
        }
    }

    /**
     * Callers differ only in defaults: init passes preSelect = true, a map pin passes just
     * latLong, and a search result passes latLong with CUSTOMER_COLLECTION.
     */
    private fun loadAddresses(latLong: LatLong? = null, preSelect: Boolean = false, method: DeliveryMethod? = null) {
        updateState { it.copy(layoutData = LoadState.LoadingState) }
        viewModelScope.launch {
            addressSelectViewModelDelegate.loadAddresses(deliveryChannel, latLong, method)
            // Pre-selection is requested only after loadAddresses has returned.
            if (preSelect) {
                addressSelectViewModelDelegate.loadPreSelectedAddress()
            }
            val selectedLocation = addressSelectViewModelDelegate.selectedLocation
            // A selected address moves on to slot fetching; otherwise the loading state is
            // replaced by the empty layout.
            if (selectedLocation != null) {
                onAddressSelected(selectedLocation)
            } else {
                updateState { it.copy(layoutData = LoadState.SuccessState(SlotBookingLayoutData.EmptyState)) }
            }
        }
    }

    /**
     * Runs on the io dispatcher. A failed Result leaves orderItemsState untouched and shows no
     * error.
     */
    private fun loadOrderItems() {
        viewModelScope.launch(dispatchers.io) {
            val resourceOrderItems = getOrderItems(shippingGroupData)
            if (resourceOrderItems is Result.Success) {
                val orderItems = resourceOrderItems.data
                val orderItemsUiModel = orderItemsPresentationMapper.map(shippingGroupData?.groupType, orderItems, isFeatureEnabled(FeatureFlag.ORDER_ITEMS))
                updateState { it.copy(orderItemsState = orderItemsUiModel) }
            }
        }
    }

    /**
     * After fetching, the steps run in order: cache the slots, recompute selectedCarrier from the
     * cache, rebuild the selector, then show the layout. The selector must be rebuilt first
     * because onSlotsReady reads deliverySelector to choose the layout.
     */
    private fun loadSlotsForSelectedAddress() {
        viewModelScope.launch {
            val currentLocation = addressSelectViewModelDelegate.selectedLocation ?: return@launch
            val currentMethod = currentLocation.deliveryMethod ?: return@launch
            val deliveryReference = DeliveryReference(currentLocation.deliveryLocationAddress.deliveryId)
            val windowMetadata = shippingGroupData?.groupType
            // Multi-day slots are requested only for collection and only with the flag on; home
            // delivery always passes false.
            val isMultidayCnc = isFeatureEnabled(FeatureFlag.MULTI_DAY_SLOTS) &&
                currentMethod == DeliveryMethod.CUSTOMER_COLLECTION
            val slots = getSlots.fetchCourierSlots(deliveryReference, currentMethod, windowMetadata, isMultidayCnc)
            slotsByMethod[currentMethod] = Pair(currentLocation, slots)
            refreshSelectedCarrierFromChannel()
            showSelectorByMode()
            onSlotsReady(Pair(currentLocation, slots))
        }
    }

    /**
     * Every address choice passes through here, from loadAddresses and from both pickers. If the
     * delegate rejects the address, the error layout replaces the loading state and no slots are
     * fetched.
     */
    fun onAddressSelected(address: DeliveryLocation) {
        updateState { it.copy(layoutData = LoadState.LoadingState) }
        if (addressSelectViewModelDelegate.selectAddress(address)) {
            loadSlotsForSelectedAddress()
        } else {
            updateState { it.copy(layoutData = LoadState.ErrorState(R.string.address_select_error)) }
        }
    }

    /**
     * Uses the cached home-delivery slots when present, else opens the home address picker.
     */
    private fun showCarriersForHomeDelivery() {
        val slotsForMethod = slotsByMethod[DeliveryMethod.HOME_DELIVERY]
        if (slotsForMethod != null) {
            showLayoutForCarrierOption(slotsForMethod)
        } else {
            showAddressSelect(DeliveryMethod.HOME_DELIVERY)
        }
    }

    /**
     * Same pattern as home delivery, but shown with the method layout.
     */
    private fun showSlotsForMethod(method: DeliveryMethod) {
        val cachedSlots = slotsByMethod[method]
        if (cachedSlots != null) {
            showLayoutForMethodOption(cachedSlots)
        } else {
            showAddressSelect(method)
        }
    }

    fun onLocationServiceError(locationServiceErrorMessage: String) {
        showLocationServiceError(locationServiceErrorMessage)
    }

    /**
     * A null result does nothing.
     */
    fun onSearchResultSelected(currentResult: AutoCompleteResult?) {
        if (currentResult != null) {
            updateState { it.copy(layoutData = LoadState.LoadingState) }
            viewModelScope.launch {
                val addressUpdate = addressSelectViewModelDelegate.loadMapPosition(currentResult.id)
                if (addressUpdate != null) {
                    // The found position reloads collection addresses around it; a null update
                    // shows the search error instead.
                    loadAddresses(addressUpdate.latLong, method = DeliveryMethod.CUSTOMER_COLLECTION)
                } else {
                    updateState { it.copy(layoutData = LoadState.ErrorState(R.string.search_location_error)) }
                }
            }
        }
    }

    /**
     * No method is passed and preSelect stays false.
     */
    fun onLatLongSelected(latLong: LatLong) {
        loadAddresses(latLong)
    }

    private fun showSelectorByMode() {
        when (selectorDisplayMode) {
            SelectorDisplayMode.Carriers -> showCarriersSelector()
            SelectorDisplayMode.Methods -> showDeliveryMethodSelector()
        }
    }

    override fun onCarriersSelectionDismissed() {
        updateState { it.copy(showCarriersSelectionDialog = false) }
    }

    /**
     * Also called from init. If the channel fetch fails, nothing changes, not even the loading
     * state.
     */
    override fun loadDeliveryMethods() {
        viewModelScope.launch {
            val resourceDeliveryChannel = getDeliveryChannel()
            if (resourceDeliveryChannel is Result.Success) {
                deliveryChannel = resourceDeliveryChannel.data
                loadAddresses(preSelect = true)
            }
        }
    }

    fun onAddressChangeDismissed() {
        updateState { it.copy(deliveryAddressSelectLayoutData = null) }
    }

    /**
     * Only reports analytics; the expanded state is not stored here.
     */
    override fun onOrderItemsExpandClick(isExpanded: Boolean) {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            orderItemsAnalyticsMapper.mapExpandClick(pageViewId, isExpanded)
        }
    }

    override fun onSelectorClicked() {
        updateState { it.copy(showCarriersSelectionDialog = true) }
    }

    /**
     * The picker opens only if the delegate has locations for the method; otherwise the screen is
     * unchanged.
     */
    override fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod) {
        showAddressSelect(deliveryMethod)
    }

    override fun onAddressChangeClicked(deliveryMethod: DeliveryMethod) {
        showAddressSelect(deliveryMethod)
    }

    override fun onCarriersExpandedChanged(expanded: Boolean) {
        updateState { it.copy(showCarriersSelectionDialog = expanded) }
    }

    // Back on this screen closes the address overlay, as its own back does.
    override fun onBackClicked() {
        onAddressChangeDismissed()
    }

    // The screen hands back the built option; the mappers' option of the same id is selected.
    override fun onOptionSelected(option: CarrierOption) {
        deliverySelector?.options?.firstOrNull { it.id == option.id }?.let { onDeliveryOptionSelected(it) }
    }

    /**
     * selectedCarrier is updated even without a selector. In that case the state is returned
     * unchanged and only the layout step below runs.
     */
    override fun onDeliveryOptionSelected(option: DeliveryOptionViewState) {
        selectedCarrier = option.id
        updateState { state ->
            val selector = deliverySelector ?: return@updateState state
            when (selectorDisplayMode) {
                SelectorDisplayMode.Methods -> {
                    val updatedSelector = methodsSelectorPresentationMapper.selectOption(selector, option.id)
                    deliverySelector = updatedSelector
                    state.copy(selector = updatedSelector.toCarrierSelector())
                }
                SelectorDisplayMode.Carriers -> {
                    val updatedSelector = carrierSelectorPresentationMapper.selectOption(selector, option.id, carriersColumnsCount)
                    deliverySelector = updatedSelector
                    state.copy(selector = updatedSelector.toCarrierSelector())
                }
            }
        }
        // Carrier options always lead to home delivery. Method options show their cached slots or
        // open their address picker.
        when (option) {
            is DeliveryOptionViewState.Carrier -> showCarriersForHomeDelivery()
            is DeliveryOptionViewState.Method -> showSlotsForMethod(option.method)
        }
    }

    /**
     * Collection locations get no carrier grid. Lowest prices come from the cached home-delivery
     * slots, and the grid marks selectedCarrier. Without cached home slots, the
     * carriers-unavailable error replaces the layout.
     */
    private fun showCarriersSelector() {
        if (addressSelectViewModelDelegate.selectedLocation?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) return
        updateState { state ->
            val availabilitySlots = slotsByMethod[DeliveryMethod.HOME_DELIVERY]?.second
            if (availabilitySlots != null) {
                val carriers = availabilitySlots.carrierDetails
                val lowestPriceForCouriers = getPricesForCouriers.getLowestPrices(availabilitySlots)
                val selectorState = carrierSelectorPresentationMapper.buildSelectorState(
                    carrierDetails = carriers,
                    prices = lowestPriceForCouriers,
                    columnsCount = carriersColumnsCount,
                    selectedId = selectedCarrier,
                )
                deliverySelector = selectorState
                state.copy(selector = selectorState.toCarrierSelector())
            } else {
                state.copy(layoutData = LoadState.ErrorState(R.string.carriers_unavailable_error))
            }
        }
    }

    /**
     * Built from deliveryChannel alone, so unlike the carrier grid it does not depend on the slots
     * cache.
     */
    private fun showDeliveryMethodSelector() {
        updateState { state ->
            val selectorState = methodsSelectorPresentationMapper.buildSelectorState(
                deliveryChannels = deliveryChannel,
                selectedId = selectedCarrier,
            )
            deliverySelector = selectorState
            state.copy(selector = selectorState.toCarrierSelector())
        }
    }

    private fun onSlotsReady(deliveryLocationAndAvailableSlots: Pair<DeliveryLocation, AvailabilitySlots>) {
        // A collection location is always shown with the method layout. Otherwise, without a
        // selector the fetched slots are cached but not shown.
        if (deliveryLocationAndAvailableSlots.first.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            showLayoutForMethodOption(deliveryLocationAndAvailableSlots)
            return
        }
        // Expects the selector's selectedId to name one of its options, since first throws when
        // none matches.
        val selectorState = deliverySelector ?: return
        val selectedOption = selectorState.options.first { it.id == selectorState.selectedId }
        if (selectedOption is DeliveryOptionViewState.Carrier) {
            showLayoutForCarrierOption(deliveryLocationAndAvailableSlots)
        } else if (selectedOption is DeliveryOptionViewState.Method) {
            showLayoutForMethodOption(deliveryLocationAndAvailableSlots)
        }
    }

    private fun showLayoutForCarrierOption(
        deliveryLocationAndAvailableSlots: Pair<DeliveryLocation, AvailabilitySlots>,
    ) {
        updateState { state ->
            val availabilitySlots = deliveryLocationAndAvailableSlots.second
            // Falls back to the first carrier when nothing is chosen. This and the lookup below
            // need carrierDetails to be non-empty and to contain the id, because first throws
            // otherwise. Example: carriers A and B with selectedCarrier null build the layout for
            // A.
            val selectedCarrierId = selectedCarrier ?: availabilitySlots.carrierDetails.first().carrierId
            val carrierLayoutData = carriersLayoutPresentationMapper.buildLayout(
                slots = deliveryLocationAndAvailableSlots,
                carrierInfo = availabilitySlots.carrierDetails.first { it.carrierId == selectedCarrierId },
                callbacks = this,
            )
            state.copy(
                layoutData = LoadState.SuccessState(carrierLayoutData),
            )
        }
    }

    /**
     * Uses only the given pair; unlike the carrier layout it ignores selectedCarrier.
     */
    private fun showLayoutForMethodOption(deliveryLocationAndSlots: Pair<DeliveryLocation, AvailabilitySlots>) {
        updateState { state ->
            val methodLayoutData = methodsLayoutPresentationMapper.buildLayout(
                slots = deliveryLocationAndSlots,
                callbacks = this,
            )
            state.copy(
                layoutData = LoadState.SuccessState(methodLayoutData),
            )
        }
    }

    /**
     * Home delivery opens an overlay on top of the current layout, cleared by
     * onAddressChangeDismissed. Collection replaces the main layout with the map picker. Any other
     * method leaves the state as it is.
     */
    private fun showAddressSelect(method: DeliveryMethod) {
        addressSelectViewModelDelegate.locationsByMethod[method]?.let { locationsForThisMethod ->
            val currentLocation = addressSelectViewModelDelegate.selectedLocation
            updateState { state ->
                when (method) {
                    DeliveryMethod.HOME_DELIVERY ->
                        state.copy(
                            deliveryAddressSelectLayoutData = DeliveryAddressSelectLayoutData(
                                selectedAddress = currentLocation,
                                addresses = locationsForThisMethod,
                                onAddressSelected = { onAddressSelected(it) },
                                onDismiss = { onAddressChangeDismissed() },
                            ),
                        )
                    DeliveryMethod.CUSTOMER_COLLECTION ->
                        state.copy(
                            layoutData = LoadState.SuccessState(
                                SlotBookingLayoutData.CollectionAddressSelect(
                                    currentAddress = currentLocation,
                                    locations = locationsForThisMethod,
                                    mapPositionUpdate = addressSelectViewModelDelegate.mapPositionUpdate,
                                    onSelectAddress = { onAddressSelected(it) },
                                ),
                            ),
                        )
                    else -> state
                }
            }
        }
    }

    /**
     * Only reports a page view carrying the error text; the view state does not change.
     */
    private fun showLocationServiceError(locationServiceErrorMessage: String) {
        deliverySelectorPageViewReporter.reportPageView(
            isSearchEnabled = false,
            isLocationEnabled = true,
            locationErrorMessage = locationServiceErrorMessage,
        )
    }

    /**
     * rows are the options on display. Method mode keeps only Method options from them, while
     * carrier mode also passes every option, the show-more flag, column count and bottom sheet
     * options for the expanded list.
     */
    private fun DeliverySelectorViewState.toCarrierSelector(): CarrierSelector {
        val displayedOptions = rows.map { it.toCarrierOption() }
        return when (selectorMode) {
            SelectorDisplayMode.Methods -> CarrierSelector.MethodSelector(displayedOptions.filterIsInstance<CarrierOption.Method>(), selectedId)
            SelectorDisplayMode.Carriers -> CarrierSelector.CarrierListSelector(
                displayedOptions, selectedId, options.map { it.toCarrierOption() }, showMore, columnsCount, bottomSheetOptions,
            )
        }
    }

    /**
     * Carrier impressions are keyed by "carrier_" plus the id; for example, id 42 gives
     * "carrier_42".
     */
    private fun DeliveryOptionViewState.toCarrierOption(): CarrierOption = when (this) {
        is DeliveryOptionViewState.Carrier -> CarrierOption.Carrier(id, title, price, iconUrl, SlotImpression("carrier_$id", title, price))
        is DeliveryOptionViewState.Method -> CarrierOption.Method(id, title, price, method)
    }

    /**
     * Lets the injector build the view model from the two runtime arguments, with every other
     * dependency injected.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted shippingGroupData: ShippingGroupData?,
            @Assisted carriersColumnsCount: Int,
        ): CarrierBookSlotViewModel
    }
}
