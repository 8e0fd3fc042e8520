/*
 * Drives the slot-booking screen for carriers. It turns user actions such as retry, slot or
 * address selection, delivery-method changes, proposition-sheet dismissal, learn-more and close
 * into updates of a single CarriersUiState through updateState, and into one-off events through
 * sendEvent. Slot loading, notifications and analytics run alongside each state change, some of
 * them in viewModelScope coroutines. A few mutable fields carry data between callbacks: a booking
 * deferred until a slot is chosen, slots hidden behind the proposition sheet, and the basket
 * summaries and slot lists read when a booking is confirmed. CarrierAnalyticsSink and
 * NotificationHandler calls are delegated to the injected instances.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.analytics.AnalyticsSessionProvider
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.basket.BasketSummary
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.addresslist.AddressBook
import com.renmero.mobile.android.feature.addresslist.AddressSelectionManager
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarriersUiMapper
import com.renmero.mobile.android.feature.carriers.ui.selectors.DeliverySelectorEvent
import com.renmero.mobile.android.feature.slot.domain.DeliveryValidator
import com.renmero.mobile.android.feature.slot.domain.SlotCacheWriter
import com.renmero.mobile.android.feature.slot.domain.SlotPreferenceUpdater
import com.renmero.mobile.android.feature.slot.domain.event.SlotEventBus
import com.renmero.mobile.android.feature.slot.domain.model.SelectedSlot
import com.renmero.mobile.android.feature.slot.domain.model.SlotList
import com.renmero.mobile.android.feature.slot.domain.model.isReserved
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.feature.slot.ui.SlotBookingEvent
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.AddressBottomSheet
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.DeliveryAddressRepository
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.analytics.event.BasketAnalyticsEvent
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotLoadingMetrics
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * ViewModel for the carriers (book-a-slot) screen.
 */
class CarriersViewModel @AssistedInject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val analytics: CarrierAnalyticsSink,
    private val notificationHandler: NotificationHandler,
    private val performanceTracker: SlotRenderingTracker,
    private val addressList: AddressSelectionManager,
    private val basketMapper: BasketSummaryMapper,
    private val uiMapper: CarriersUiMapper,
    private val deliveryValidator: DeliveryValidator,
    private val slotEventBus: SlotEventBus,
    private val slotCacheWriter: SlotCacheWriter,
    private val addressBook: AddressBook,
    private val resources: Resources,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val addressRepository: SlotPreferenceUpdater,
    private val propositionsUseCase: PropositionsUseCase,
    private val analyticsSession: AnalyticsSessionProvider,
    private val basketAnalytics: BasketEventTracker,
    private val basketPageViewsManager: BasketSnapshotProvider,
    @Assisted("shippingGroupData") var shippingGroup: ShippingGroupData?,
    @Assisted("isDeliverySupported") private val isDeliveryAllowed: Boolean,
    @Assisted("isEditing") private val isEditingSlot: Boolean,
    @Assisted("deliveryMethod") val deliveryType: DeliveryMethod,
    @Assisted("sourceTag") private val destination: BookSlotDestination,
    @Assisted("attemptCount") private val attemptCount: Int,
    @Assisted("initialTab") private val initialTab: Int,
    @Assisted("currentSlotDate") private val currentSlot: LocalDate?,
    @Assisted("isFast") private val isFromDeepLink: Boolean,
) : BaseViewModel<CarriersUiState>(),
    CarriersActions,
    CarrierAnalyticsSink by analytics,
    NotificationHandler by notificationHandler {

    // mapConfirmation passes this pass to the UI mapper only for home-delivery slots; collection
    // slots always get null.
    var subscriptionPass: SubscriptionPass? = null
    // Booking ID held until a slot is chosen; onSlotSelected consumes it once, clearing it before
    // onBookSlotClicked runs so the same ID is not booked twice.
    var pendingSlotId: String? = null
    // Slot state held while the proposition sheet is open; on dismissal it is restored, or the
    // current slots are used when it is null, and it is then reset to null.
    var stashedSlotsState: LoadState<*>? = null
    var loadAttempts: Int = 0
    // Basket summaries keyed by delivery address ID, with null allowed as a key; being lateinit,
    // any read in mapConfirmation before assignment throws UninitializedPropertyAccessException.
    lateinit var basketSummaries: Map<String?, BasketSummary>
    // Per delivery method, the second element of the pair is the loaded SlotList whose ID is used
    // to resolve a picked date; reading it before assignment throws like basketSummaries.
    lateinit var slotLists: Map<DeliveryMethod, Pair<*, SlotList?>>
    // Entries collected here are handed to slotCacheWriter.clear when the ViewModel is cleared.
    val pendingCacheEntries: MutableSet<Any> = mutableSetOf()

    // Shows the loading state first, then replays the stored address for the current delivery
    // method as a non-user action; when no address is stored for that method, only the loading
    // state is applied.
    override fun onRetryClicked() {
        updateState { showSlotsLoading(it) }
        val deliveryMethod = addressBook.deliveryMethod
        val address = addressBook.selectedAddresses[deliveryMethod]
        if (address != null) {
            onAddressChosen(address, isUserAction = false)
        }
    }

    // Releases the pending slot-cache entries before the base class cleanup runs.
    override fun onCleared() {
        slotCacheWriter.clear(pendingCacheEntries)
        super.onCleared()
    }

    // Collection orders are never treated as invalid; for any other method the validator decides,
    // and it receives null when no slot is selected.
    fun isSelectedSlotInvalid(): Boolean {
        val address = addressList.selectedAddress()
        if (address?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            return false
        }
        val slot = currentState().selectedSlot?.slot
        return !deliveryValidator.isValid(slot)
    }

    // The state change is applied synchronously, while the confirmation notification is posted
    // from a coroutine and may appear after any deferred booking starts.
    override fun onSlotSelected(slot: Slot) {
        updateState { selectSlot(slot, it) }
        viewModelScope.launch {
            addNotification(NotificationStatus.SUCCESS, resources.getString(CoreR.string.slot_selected_confirmation))
        }
        val slotId = pendingSlotId
        if (slotId != null) {
            pendingSlotId = null
            onBookSlotClicked(slotId)
        }
    }

    // requireNotNull throws IllegalArgumentException if no address is selected. Inside the
    // coroutine the default address is saved before the slot preferences are updated, and only
    // then is the updating flag cleared and the screen finished.
    override fun onAddressConfirmed() {
        val location = requireNotNull(addressList.selectedAddress())
        val deliveryReference = location.address.reference
        updateState { showAddressUpdating(it) }
        viewModelScope.launch {
            deliveryAddressRepository.setDefaultAddress(deliveryReference)
            addressRepository.update()
            updateState { it.copy(isAddressUpdating = false) }
            sendEvent(CarriersEvent.Finish())
        }
    }

    // Does nothing when the method is null or the address book has no list for it. For example,
    // HOME_DELIVERY with every address undeliverable reports an error, tracks the no-address event
    // and switches method, then takes the flag-gated or legacy path below with noHomeAddresses
    // true.
    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod?) {
        if (deliveryMethod != null) {
            val locations = addressBook.addresses[deliveryMethod]
            if (locations != null) {
                val location = addressList.addressFor(deliveryMethod)
                // Home delivery needs at least one deliverable address.
                val noHomeAddresses = deliveryMethod == DeliveryMethod.HOME_DELIVERY &&
                    locations.none { it.address.isDeliverable }
                // The chosen location only counts as missing for collection; for home delivery a
                // null location is passed on to homeDeliveryState.
                val noCollectionPoint = deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION && location == null
                if (noHomeAddresses) {
                    performanceTracker.reportError("No addresses defined", deliveryMethod = DeliveryMethod.HOME_DELIVERY)
                    analytics.trackNoAddresses()
                }
                if (noCollectionPoint) {
                    openCollectionPointPicker()
                }
                if (noHomeAddresses || noCollectionPoint) {
                    switchDeliveryMethod(deliveryMethod)
                }
                // With the mini DDS flag on, a valid selection opens the address sheet at the step
                // matching the method and returns without reloading, whereas a missing address or
                // collection point updates state and reloads; both branches return before the
                // legacy path.
                if (featureFlags.isEnabled(FeatureFlag.SLOT_BOOKING_MINI_DDS)) {
                    if (!noHomeAddresses && !noCollectionPoint) {
                        val step = when (deliveryMethod) {
                            DeliveryMethod.CUSTOMER_COLLECTION -> AddressBottomSheet.Step.SelectCollectionPoint
                            DeliveryMethod.HOME_DELIVERY -> AddressBottomSheet.Step.SelectAddress
                        }
                        showAddressBottomSheet(step)
                        return
                    }
                    updateState { deliveryMethodChangedState(deliveryMethod, it) }
                    reloadSlots()
                    return
                }
                // Legacy path: collection picks between the missing and present collection-point
                // states, home delivery passes the missing flag along, and slots reload in every
                // case.
                when (deliveryMethod) {
                    DeliveryMethod.CUSTOMER_COLLECTION -> {
                        if (noCollectionPoint) {
                            updateState { collectionPointMissingState(location, locations, it) }
                        } else {
                            updateState { collectionPointState(location, locations, it) }
                        }
                    }
                    DeliveryMethod.HOME_DELIVERY -> {
                        updateState { homeDeliveryState(noHomeAddresses, location, locations, it) }
                    }
                }
                reloadSlots()
            }
        }
    }

    // Opens the address sheet at the proposition step and records the click under the current
    // analytics screen name.
    override fun onChangePropositionClicked() {
        showAddressBottomSheet(AddressBottomSheet.Step.SelectProposition)
        analytics.trackChangePropositionClicked(analyticsScreenName())
    }

    // Builds the confirmation UI model from the booked slot, the basket summary for the current
    // delivery address and the feature flags; when no summary matches, the mapper gets null and
    // the description is null.
    fun mapConfirmation(
        selectedSlot: SelectedSlot,
        event: SlotBookingEvent.Confirmed,
        orderId: String?,
    ): SlotConfirmationModel {
        val slot = event.details.slot
        val summary = basketSummaries[deliveryAddress()?.id]
        val (summaryLabel, summaryDescription) = basketMapper.map(summary) to summary?.description
        // The minimum-spend label needs both MIN_SPEND and MIN_SPEND_CHANGE_LABEL enabled.
        val showCutoffTime = featureFlags.isEnabled(FeatureFlag.SLOT_REDESIGN_CUTOFF_TIME)
        val showMinimumSpendLabel = featureFlags.isEnabled(FeatureFlag.MIN_SPEND) &&
            featureFlags.isEnabled(FeatureFlag.MIN_SPEND_CHANGE_LABEL)
        // This local destination shadows the constructor property; isRecurring is nullable, so
        // only an explicit true marks the booking as recurring.
        val destination = bookSlotDestination(event.details.isRecurring == true, orderId)
        val isHomeDelivery = slot.deliveryMethod == DeliveryMethod.HOME_DELIVERY
        // Windowed slots pass the same values as standard slots, but startTime and timeRange are
        // swapped, as are label and the reserved flag, to match mapWindowedSlot's parameter order.
        return when (slot) {
            is BookedSlot.StandardSlot -> uiMapper.mapStandardSlot(
                slot.timeRange,
                slot.startTime,
                slot.endTime,
                showCutoffTime,
                selectedSlot.isReserved(),
                selectedSlot.label,
                slot.location.name,
                destination,
                if (isHomeDelivery) subscriptionPass else null,
                summaryLabel,
                summaryDescription,
                event.details,
                showMinimumSpendLabel,
            )
            is BookedSlot.Windowed -> uiMapper.mapWindowedSlot(
                slot.startTime,
                slot.timeRange,
                slot.endTime,
                showCutoffTime,
                selectedSlot.label,
                selectedSlot.isReserved(),
                slot.location.name,
                destination,
                if (isHomeDelivery) subscriptionPass else null,
                summaryLabel,
                summaryDescription,
                event.details,
                showMinimumSpendLabel,
            )
        }
    }

    // Acts only once the confirmation has loaded and carries a learn-more URL; the click is
    // tracked against the session and the current basket before the link event is sent.
    override fun onLearnMoreClicked() {
        val confirmation = currentState().confirmation
        if (confirmation is LoadState.SuccessState) {
            val url = (confirmation.data as SlotConfirmationModel).learnMore?.url
            if (url != null) {
                basketAnalytics.trackEvent(
                    analyticsSession.sessionId,
                    basketPageViewsManager()?.id,
                    BasketAnalyticsEvent.LearnMoreOnSlotConfirmationClicked,
                )
                sendEvent(CarriersEvent.OpenLink(url))
            }
        }
    }

    // Navigation back happens first, then the in-progress booking metric is cancelled.
    override fun onCloseClicked() {
        navigateBack()
        SlotBookingMetrics.cancel()
    }

    // After restoring the slots, propositions are reloaded without forcing a refresh.
    override fun onPropositionSheetDismissed() {
        val slotsState = stashedSlotsState ?: state.value.slots
        stashedSlotsState = null
        updateState { restoreSlots(slotsState, it) }
        viewModelScope.launch {
            propositionsUseCase.load(PropositionsUseCase.Scope.PropositionsOnly, forceRefresh = false)
        }
    }

    // A response result is delegated as is. A booked result stops silently if the selected slot,
    // the selected address or its delivery method is missing.
    suspend fun handleBookSlotResult(result: BookSlotResult) {
        when (result) {
            is BookSlotResult.Response -> handleBookSlotResponse(result.response, result.orderId)
            is BookSlotResult.Booked -> {
                val selectedSlot = result.selectedSlot ?: return
                // Only timed slots with a time range yield a date; otherwise null is passed to
                // loadSlots.
                val date = (selectedSlot as? SelectedSlot.Timed)?.timeRange?.start?.toLocalDate()
                val address = addressList.selectedAddress() ?: return
                val deliveryMethod = address.deliveryMethod ?: return
                // Wait for the slots of the booked day before showing the booking.
                loadSlots(deliveryMethod = deliveryMethod, date = date).join()
                onSlotBooked(result.event, selectedSlot)
            }
        }
    }

    // Starts the slot-loading metric, resolves the picked date against the current home-delivery
    // slot list (whose ID is null if none is loaded), shows the loading state, switches the
    // selection manager to home delivery and loads slots without waiting for them.
    fun onHomeDeliveryDateSelected(event: DeliverySelectorEvent.DateSelected) {
        SlotLoadingMetrics.start()
        val deliveryMethod = DeliveryMethod.HOME_DELIVERY
        val slotListId = slotLists[deliveryMethod]?.second?.id
        val date = resolveSlotDate(slotListId, event.dateId)
        updateState { showDeliverySlotsLoading(it) }
        addressList.setDeliveryMethod(deliveryMethod)
        loadSlots(deliveryMethod = deliveryMethod, date = date)
    }

    // Dagger assisted factory; each @Assisted name must match the constructor's, which is how the
    // three Boolean parameters and the other same-typed values are told apart.
    @AssistedFactory
    interface Factory {

        fun create(
            @Assisted("shippingGroupData") shippingGroup: ShippingGroupData?,
            @Assisted("isDeliverySupported") isDeliveryAllowed: Boolean,
            @Assisted("isEditing") isEditingSlot: Boolean,
            @Assisted("deliveryMethod") deliveryType: DeliveryMethod,
            @Assisted("sourceTag") destination: BookSlotDestination,
            @Assisted("attemptCount") attemptCount: Int,
            @Assisted("initialTab") initialTab: Int,
            @Assisted("currentSlotDate") currentSlot: LocalDate?,
            @Assisted("isFast") isFromDeepLink: Boolean,
        ): CarriersViewModel
    }
}
