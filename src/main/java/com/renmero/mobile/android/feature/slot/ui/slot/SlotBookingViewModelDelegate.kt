/*
 * Drives the slot-booking screen. It loads available delivery or collection slots for a selected
 * address, maps them into one SlotViewState held in a StateFlow, and emits one-off navigation and
 * error notifications through LiveData. A host must call setCoroutineScope before any loading,
 * booking, confirming or cancelling, because every background job is launched on that scope and is
 * skipped while it is null. loadAvailableSlots caches the fetched slots and their date bounds, and
 * updateStartDate and loadSlots then page through the standard slots, one window of the configured
 * day count at a time, without fetching again. Booking flows from bookSlot into
 * handleBookSlotResponse, which either waits for confirmSlot or cancelSlot when other checkout
 * groups changed, or applies the region change and signals success or order changes, while clicked
 * slots are buffered and flushed to analytics by offloadSlotImpressions.
 */
package com.renmero.mobile.android.feature.slot.ui.slot

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.HttpResponseException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.RocketNotRespondingException
import com.renmero.mobile.android.feature.slot.domain.SetRegionChangeFromUserUseCase
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.OrderChangeForOOSA
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.ShowBasketWithUnknownError
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.ShowSlotCalendar
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.SlotBookingConfirmedForOOSA
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.SlotBookingError
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.slot.R
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.ConfirmSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.GetAvailabilitySlotsUseCase
import com.renmero.mobile.android.lib.slot.domain.GetSlotsDisplayVariantUseCase
import com.renmero.mobile.android.lib.slot.domain.model.AvailabilitySlots
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.lib.slot.slotpicking.analytics.SlotImpressionsEvent
import com.renmero.mobile.android.lib.slot.ui.mapper.MultiDaySlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.OnDemandSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.StandardSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.MultiDaySlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.OnDemandSlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.setSaverSlotSelected
import com.renmero.mobile.android.lib.slot.ui.model.updateStandardSlotsState
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.LocalDate
import timber.log.Timber

/**
 * Built through the assisted Factory at the end, which supplies the page id, the optional shipping
 * group and the checkout flag for each screen; every other dependency is injected. It implements
 * both the view-model contract and the grid callbacks, so the grid's button and slot callbacks
 * lead straight into the paging, reload and booking methods here.
 */
class SlotBookingViewModelDelegate @AssistedInject constructor(
    @Assisted private val pageId: PageId,
    @Assisted private val shippingGroup: ShippingGroupData?,
    @Assisted private val isCheckingOut: Boolean,
    private val coroutineDispatchers: AppCoroutinesDispatchers,
    private val getAvailabilitySlots: GetAvailabilitySlotsUseCase,
    private val bookDeliverySlot: BookSlotUseCase,
    private val regionChangeHandler: RegionChangeHandler,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val setRegionChangeFromUser: SetRegionChangeFromUserUseCase,
    private val slotReporter: SlotReporter,
    private val resources: Resources,
    private val confirmSlot: ConfirmSlotUseCase,
    private val cancelSlot: CancelSlotUseCase,
    private val slotsPageEventMapper: SlotsPageEventMapper,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val onDemandSlotsPresentationMapper: OnDemandSlotsPresentationMapper,
    private val standardSlotsPresentationMapper: StandardSlotsPresentationMapper,
    private val multiDaySlotsPresentationMapper: MultiDaySlotsPresentationMapper,
    private val getSlotsDisplayVariant: GetSlotsDisplayVariantUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    config: Config,
) : SlotBookingViewModel, GridSlotContentCallbacks {

    companion object

    /**
     * Width of one page of standard slots, in days. showNextDays and showPreviousDays step by this
     * amount, and updateSlotsDateRange uses it to decide whether a further page exists. The
     * not-null assertion makes construction throw if the config has no value.
     */
    private val maxSlotDaysAhead = config.numberOfDeliverySlotDays()!!.toLong()

    /**
     * First day of the page being shown; the arrow handlers keep it between earliestDate and
     * latestDate.
     */
    private var startDate: LocalDate = LocalDate.now()
    /**
     * Days of the first and last fetched standard slot, taken in updateStandardSlots from the
     * first and last list entries as given, without sorting.
     */
    private var earliestDate: LocalDate = LocalDate.now()
    private var latestDate: LocalDate = LocalDate.now()

    /**
     * Set on every fetch that returns a response and read by loadSlots; if loadSlots runs before
     * any fetch, reading it throws and loadSlots turns that into the loading error.
     */
    private lateinit var displayVariant: DisplayVariant
    /**
     * Stored at the start of loadAvailableSlots so that onDismiss can reload with the same method;
     * onDismiss relies on loadAvailableSlots having run at least once.
     */
    private lateinit var lastLoadedDeliveryMethod: DeliveryMethod

    /**
     * Single source of UI state, exposed read-only as viewState; update applies each
     * copy-and-modify step atomically.
     */
    private val viewStateFlow = MutableStateFlow(SlotViewState())
    override val viewState = viewStateFlow.asStateFlow()

    /**
     * Carries one-off notifications such as errors and navigation, each wrapped in Event; setValue
     * is used from the main dispatcher and postValue from the io dispatcher in confirmSlot.
     */
    private val eventLiveData = MutableLiveData<Event<SlotBookingEvent>>()

    override val events: LiveData<Event<SlotBookingEvent>> = eventLiveData
    /**
     * Set by onSlotChangeAddress; while it is null, onInfo still reports and resets but notifies
     * no one.
     */
    private var slotChangeAddressListener: SlotBookingViewModel.OnSlotChangeAddressClickedListener? = null

    /**
     * Last fetched availability. It is assigned only when a fetch returns standard slots; while it
     * is null, loadSlots ends in the error state and updateSlotsDateRange disables both arrows.
     */
    private var availabilitySlots: AvailabilitySlots? = null

    /**
     * Kept only when a booking reports that other checkout groups changed, so that confirmSlot can
     * report that booking and apply its region after the user agrees.
     */
    private lateinit var bookSlotResponse: BookSlotResponse

    /**
     * Hash sets, so a slot clicked several times is reported once per flush. The on-demand set
     * holds mapped analytics events rather than slots.
     */
    private var impressedStandardSlots = hashSetOf<PricedSlot.Standard>()
    private var impressedOnDemandSlots = hashSetOf<Any>()
    private var impressedMultiDaySlots = hashSetOf<PricedSlot.Standard>()

    /**
     * Owner of every background job launched here; set from outside through setCoroutineScope.
     */
    private var coroutineScope: CoroutineScope? = null

    /**
     * Selects the saver slot, reports the confirm and then rebuilds the standard slots from the
     * cache with no network call.
     */
    override fun onConfirm() {
        viewStateFlow.setSaverSlotSelected(true)
        deliverySelectorPageViewReporter.reportConfirm()
        loadSlots()
    }

    /**
     * Reports the selected method before handing the address change to the listener. For customer
     * collection the whole state is cleared first, so the next load starts with no cached slots or
     * dates.
     */
    override fun onInfo() {
        reportDeliveryMethodSelected(viewState.value.selectedAddress?.deliveryMethod)
        if (viewState.value.selectedAddress?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) resetState()
        slotChangeAddressListener?.onSlotChangeAddressClicked()
    }

    /**
     * Reloads slots for the address still held in the view state, using the last loaded method;
     * nothing happens if no address is selected.
     */
    override fun onDismiss() {
        viewState.value.selectedAddress?.let {
            loadAvailableSlots(it, deliveryMethod = lastLoadedDeliveryMethod)
        }
    }

    /**
     * Grid callback that pages back one window.
     */
    override fun onHelp() {
        showPreviousDays()
    }

    /**
     * Deselects the saver slot, reports the close and rebuilds the standard slots from the cache.
     */
    override fun onClose() {
        viewStateFlow.setSaverSlotSelected(false)
        deliverySelectorPageViewReporter.reportClose()
        loadSlots()
    }

    /**
     * Grid callback that pages forward one window.
     */
    override fun onRetry() {
        showNextDays()
    }

    /**
     * Buffers the clicked standard slot for the next impressions flush; an equal slot clicked
     * again adds nothing.
     */
    override fun onStandardSlotClick(slot: PricedSlot.Standard) {
        impressedStandardSlots.add(slot)
        // 'v' marks an unreserved slot, 'x' a reserved one
        val marker = if (slot.isUnreserved) 'v' else 'x'
        Timber.d("Slot impression: [$marker] ${slot.timeWindow.startTime} / ${slot.timeWindow.endTime}")
    }

    /**
     * Looks the reference up among the cached multi-day slots; an unknown reference or an empty
     * cache records nothing.
     */
    override fun onSlotClick(index: Int, slotReference: SlotReference) {
        availabilitySlots?.multiDaySlots?.firstOrNull { it.slotReference == slotReference }?.let { slot ->
            impressedMultiDaySlots.add(slot)
            val marker = if (slot.isUnreserved) 'v' else 'x'
            Timber.d("MultiDaySlot impression: [$marker] ${slot.timeWindow.startTime} / ${slot.timeWindow.endTime}")
        }
    }

    /**
     * Builds the on-demand analytics event with the grid index at click time and buffers that
     * event; an unknown reference records nothing.
     */
    override fun onSlotSelect(index: Int, slotReference: SlotReference) {
        availabilitySlots?.onDemandSlots?.firstOrNull { it.slotReference == slotReference }?.let { slot ->
            val slotEvent = slotsPageEventMapper.buildOnDemandSlotEvent(slot, index)
            impressedOnDemandSlots.add(slotEvent)
        }
    }

    /**
     * Reports which paging arrow was used against the current page-view id; isNext is true for the
     * forward arrow.
     */
    private fun trackSlotsArrow(isNext: Boolean) {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            slotsPageEventMapper.buildSlotsArrowEvent(
                pageViewId,
                isNext,
            )
        }
    }

    /**
     * Books using the checkout flag and page id given to the factory, not values passed by the
     * grid.
     */
    override fun onSlotInfoClick(slotReference: SlotReference) {
        bookSlot(slotReference, isCheckingOut, pageId)
    }

    override fun reportAddressIdAttribute() {
        reportSlotBookingAddressIdAttribute()
    }

    override fun offloadSlotImpressions() {
        reportSlotImpressions()
    }

    /**
     * Second step after a booking that reported changed checkout groups. It clears that flag,
     * returns without doing anything if no address is selected, and throws at once if
     * handleBookSlotResponse stored no draft basket id. On success it reports the booked slot from
     * the saved response, applies its region and posts OrderChangeForOOSA with postValue because
     * the work is still on the io dispatcher.
     */
    fun confirmSlot() {
        viewStateFlow.update { it.copy(otherCheckoutGroupsChanged = false) }
        val slotRef = viewState.value.selectedAddress?.deliveryId?.let(::DeliveryReference) ?: return
        val draftBasketId = viewState.value.draftBasketId ?: throw Exception("null draftBasketId value")
        coroutineScope?.launch(coroutineDispatchers.io) {
            try {
                val correlationId = pageViewEventReporterHelper.currentPageViewId()
                confirmSlot.execute(correlationId, draftBasketId, shippingGroup?.groupType, slotRef)
                slotReporter.reportBookedSlot(bookSlotResponse.bookedSlot, isCheckingOut, pageId, shippingGroup?.orderId?.let(::OrderReference))
                applyRegionChange(bookSlotResponse.bookedSlot.region)
                viewState.value.selectedAddress?.let {
                    eventLiveData.postValue(Event(OrderChangeForOOSA(it, bookSlotResponse)))
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // The error text is set on the main dispatcher because setValue must run on the
                // main thread.
                withContext(coroutineDispatchers.main) {
                    eventLiveData.setValue(Event(SlotBookingError(bookingErrorMessage(throwable))))
                }
            }
        }
    }

    /**
     * Same preconditions as confirmSlot. It cancels the pending booking for the stored draft
     * basket and emits no event afterwards.
     */
    fun cancelSlot() {
        viewStateFlow.update { it.copy(otherCheckoutGroupsChanged = false) }
        val slotRef = viewState.value.selectedAddress?.deliveryId?.let(::DeliveryReference) ?: return
        val draftBasketId = viewState.value.draftBasketId ?: throw Exception("null draftBasketId value")
        coroutineScope?.launch(coroutineDispatchers.io) {
            val correlationId = pageViewEventReporterHelper.currentPageViewId()
            cancelSlot(correlationId, draftBasketId, shippingGroup?.groupType, slotRef)
        }
    }

    /**
     * Returns the state and date bounds to fresh values and drops the cached slots, so both arrows
     * stay disabled until a new fetch. The standard and multi-day impression buffers are replaced,
     * and the on-demand buffer is kept.
     */
    fun resetState() {
        viewStateFlow.value = SlotViewState()
        startDate = LocalDate.now()
        earliestDate = LocalDate.now()
        latestDate = LocalDate.now()
        availabilitySlots = null
        impressedStandardSlots = hashSetOf()
        impressedMultiDaySlots = hashSetOf()
    }

    /**
     * Asks the screen to open the slot calendar for the chosen address and shipping group, without
     * loading anything here.
     */
    override fun onAddressChange(address: DeliveryAddress, shippingGroup: String?) {
        eventLiveData.setValue(Event(ShowSlotCalendar(address, shippingGroup)))
    }

    /**
     * Needs a selected address; without one nothing happens and no loader is shown. blockingGet
     * waits for the use case's result on the io dispatcher, and the not-null assertion turns a
     * null result into an error handled below. The full-screen loader is cleared on both the
     * success and the failure path before the response or error is handled on main.
     */
    fun bookSlot(slotReference: SlotReference, checkout: Boolean, pageId: PageId?) {
        viewState.value.selectedAddress?.deliveryId?.let(::DeliveryReference)?.let { addressReference ->
            viewStateFlow.update { it.copy(isWholeScreenLoading = true) }
            coroutineScope?.launch(coroutineDispatchers.io) {
                try {
                    val response = bookDeliverySlot.execute(addressReference, slotReference).blockingGet()!!
                    val hasOrderChanges = hasAnyChanges(response)
                    withContext(coroutineDispatchers.main) {
                        viewStateFlow.update { it.copy(isWholeScreenLoading = false) }
                        handleBookSlotResponse(response, hasOrderChanges, checkout, pageId)
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    withContext(coroutineDispatchers.main) {
                        viewStateFlow.update { it.copy(isWholeScreenLoading = false) }
                        eventLiveData.setValue(Event(SlotBookingError(bookingErrorMessage(throwable))))
                    }
                }
            }
        }
    }

    /**
     * Picks one of three outcomes. If other checkout groups changed, the response and draft basket
     * id are stored and the screen waits for confirmSlot or cancelSlot. Otherwise the region
     * change is applied and either OrderChangeForOOSA is emitted when hasAnyChanges found
     * differences, or the booked slot is reported and SlotBookingConfirmedForOOSA is emitted.
     */
    private fun handleBookSlotResponse(
        bookSlotResponse: BookSlotResponse,
        hasOrderChanges: Boolean,
        checkout: Boolean,
        pageId: PageId?,
    ) {
        // Only true takes the first branch; false and null both fall to else.
        when (bookSlotResponse.isOtherCheckoutGroupChanged) {
            true -> {
                viewStateFlow.update { it.copy(otherCheckoutGroupsChanged = true, draftBasketId = bookSlotResponse.draftBasketId) }
                this.bookSlotResponse = bookSlotResponse
            }
            else -> {
                applyRegionChange(bookSlotResponse.bookedSlot.region)
                if (hasOrderChanges) {
                    viewState.value.selectedAddress?.let {
                        eventLiveData.setValue(
                            Event(
                                OrderChangeForOOSA(
                                    it,
                                    bookSlotResponse,
                                ),
                            ),
                        )
                    }
                } else {
                    reportBookedSlot(bookSlotResponse.bookedSlot, checkout, pageId)
                    eventLiveData.setValue(
                        Event(
                            SlotBookingConfirmedForOOSA(
                                bookSlotResponse.bookedSlot,
                            ),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Runs the user-change use case first, then passes the booked region, which may be null, to
     * the handler together with true.
     */
    private fun applyRegionChange(region: Region?) {
        setRegionChangeFromUser.execute()
        regionChangeHandler.handleRegionChange(region, true)
    }

    /**
     * True as soon as any one signal is set. For example, one unavailable item with no voucher,
     * total or region change is enough to send the user to the order-change event instead of the
     * confirmation.
     */
    private fun hasAnyChanges(bookSlotResponse: BookSlotResponse): Boolean {
        return bookSlotResponse.unavailableItems.isNotEmpty() ||
            bookSlotResponse.invalidVouchers.isNotEmpty() ||
            bookSlotResponse.hasTotalChanged ||
            bookSlotResponse.hasRegionChanged
    }

    /**
     * Maps a booking failure to user text. Connection and offline failures get their own strings,
     * HTTP errors get the threshold string only for that error code, and everything else gets the
     * generic text. Only the last two branches log at error level with the stack trace.
     */
    private fun bookingErrorMessage(error: Throwable) = when (error) {
        is RocketNotRespondingException -> {
            Timber.d("Failed to book slot due to no connection to Rocket.")
            resources.getString(R.string.slot_booking_no_connection_error)
        }
        is OfflineException -> {
            Timber.d("Failed to book slot due to being offline.")
            resources.getString(R.string.slot_booking_offline_error)
        }
        is HttpResponseException -> {
            Timber.e(error, "Failed to book slot.")
            when (error.errorCode) {
                "BASKET_UNDER_THRESHOLD" -> resources.getString(R.string.slot_booking_basket_under_threshold_error)
                else -> resources.getString(R.string.slot_booking_generic_error)
            }
        }
        else -> {
            Timber.e(error, "Failed to book slot.")
            resources.getString(R.string.slot_booking_generic_error)
        }
    }

    /**
     * Fetches slots for one address and method and writes the standard, multi-day and on-demand
     * parts of the state. With showUnknownError set, a result whose checkout groups changed emits
     * ShowBasketWithUnknownError and returns before isFetchingSlotsPerAddress is cleared.
     */
    fun loadAvailableSlots(
        selectedAddress: DeliveryAddress,
        showUnknownError: Boolean = false,
        deliveryMethod: DeliveryMethod,
    ) {
        // Stored before launching, so that onDismiss can reuse it even when the fetch fails.
        lastLoadedDeliveryMethod = deliveryMethod
        viewStateFlow.update { it.copy(isFetchingSlotsPerAddress = true, selectedAddress = selectedAddress) }
        coroutineScope?.launch(coroutineDispatchers.io) {
            try {
                val deliveryReference = DeliveryReference(selectedAddress.deliveryId)
                val transactionId = shippingGroup?.groupType
                // Multi-day slots are requested only for customer collection with the flag on;
                // home delivery with the flag on still asks for none.
                val isMultiDaySlots = isFeatureEnabled.isEnabled(FeatureFlag.MULTI_DAY_SLOTS) &&
                    deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION
                val availabilitySlots = getAvailabilitySlots(deliveryReference, deliveryMethod, transactionId, isMultiDaySlots)
                // Computed before the early return, so that loadSlots has a variant after any
                // fetch that got a response.
                displayVariant = getSlotsDisplayVariant(deliveryMethod, availabilitySlots.slots)
                if (showUnknownError && availabilitySlots.checkoutGroupsChanged == true) {
                    eventLiveData.setValue(Event(ShowBasketWithUnknownError))
                    return@launch
                }
                viewStateFlow.update { it.copy(isFetchingSlotsPerAddress = false) }
                // With nothing to show, all three slot sections are emptied and only the
                // checkout-groups flag is kept.
                if (!availabilitySlots.hasAnySlots()) {
                    updateCheckoutGroupsChanged(availabilitySlots.checkoutGroupsChanged)
                } else {
                    // The cache is replaced only when standard slots exist, so a result with only
                    // multi-day or on-demand slots leaves the previous cache in place.
                    if (availabilitySlots.slots.isNotEmpty()) {
                        this@SlotBookingViewModelDelegate.availabilitySlots = availabilitySlots
                        updateStandardSlots(availabilitySlots.slots)
                    }
                    if (availabilitySlots.multiDaySlots.isNotEmpty()) {
                        updateMultiDaySlots(availabilitySlots.multiDaySlots)
                    }
                    // On-demand slots are shown only for customer collection and only when some
                    // exist.
                    if (canShowCustomerCollection(deliveryMethod, availabilitySlots)) {
                        updateOnDemandSlots(availabilitySlots.onDemandSlots)
                    }
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                // Any load failure ends the fetching state and shows the mapped error text.
                viewStateFlow.update { it.copy(isFetchingSlotsPerAddress = false, fetchingSlotError = loadErrorMessage(throwable)) }
            }
        }
    }

    /**
     * Clears the saver-slot selection, then starts the first page on the first day with an
     * unreserved slot. Earlier days whose slots are all reserved stay reachable with the back
     * arrow, because earliestDate is the first slot's day.
     */
    private fun updateStandardSlots(standardSlots: List<PricedSlot.Standard>) {
        viewStateFlow.setSaverSlotSelected(false)
        startDate = findFirstDayWithAvailableSlots(standardSlots)
        earliestDate = standardSlots.first().timeWindow.startTime.toLocalDate()
        latestDate = standardSlots.last().timeWindow.startTime.toLocalDate()

        updateStartDate(startDate)
    }

    /**
     * Sorts by start time and takes the day of the earliest unreserved slot. For example, Monday
     * with every slot reserved and Tuesday with one free slot gives Tuesday. If every slot is
     * reserved it falls back to the first list entry's day, and an empty list would throw at
     * first(), so only non-empty lists are passed in.
     */
    private fun findFirstDayWithAvailableSlots(slots: List<PricedSlot.Standard>) =
        slots.sortedBy { it.timeWindow.startTime }
            .firstOrNull { it.isUnreserved }?.timeWindow?.startTime
            ?.toLocalDate()
            ?: slots.first().timeWindow.startTime.toLocalDate()

    /**
     * Replaces the whole multi-day section with the mapped list.
     */
    private fun updateMultiDaySlots(multiDaySlots: List<PricedSlot.Standard>) {
        val multiDaySlotsUI = multiDaySlotsPresentationMapper.map(multiDaySlots)
        viewStateFlow.update { it.copy(multiDaySlots = multiDaySlotsUI) }
    }

    /**
     * Replaces the whole on-demand section with the mapped list.
     */
    private fun updateOnDemandSlots(onDemandSlots: List<PricedSlot.OnDemand>) {
        val onDemandSlotsUI = onDemandSlotsPresentationMapper.map(onDemandSlots)
        viewStateFlow.update { it.copy(onDemandSlots = onDemandSlotsUI) }
    }

    /**
     * Renders the current page from the cached slots only, with no network call. The mapper gets
     * startDate and latestDate, and the grid switcher stays visible only if the previous render
     * already had one. Any failure, including a missing cache or an unset display variant, becomes
     * the loading error with an empty standard section.
     */
    private fun loadSlots() {
        coroutineScope?.launch(coroutineDispatchers.io) {
            try {
                val availabilitySlots = availabilitySlots ?: throw NoSuchElementException("Cached slots didn't exist")
                val showGridSlotsSwitcher = viewStateFlow.value.standardSlots.gridContentSwitcherUI != null
                val standardSlotsUI = standardSlotsPresentationMapper.map(
                    slotsToDisplay = availabilitySlots.slots,
                    slotsMessage = availabilitySlots.footerMessage,
                    dateFrom = startDate,
                    latestDate = latestDate,
                    displayVariant = displayVariant,
                    showGridSlotsSwitcher = showGridSlotsSwitcher,
                )
                // Writes the cached checkout-groups flag and the mapped UI together; the max-slots
                // attribute reported next reads the state just written.
                viewStateFlow.updateStandardSlotsState(
                    this@SlotBookingViewModelDelegate.availabilitySlots?.checkoutGroupsChanged,
                    standardSlotsUI,
                )
                reportSlotBookingMaxSlotsAttribute()
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Throwable) {
                viewStateFlow.update { it.copy(isCollectingStandardSlotsPerDays = false, fetchingSlotError = loadErrorMessage(throwable), standardSlots = StandardSlotsUI()) }
            }
        }
    }

    /**
     * True only for customer collection with at least one on-demand slot.
     */
    private fun canShowCustomerCollection(
        deliveryMethod: DeliveryMethod,
        availabilitySlots: AvailabilitySlots,
    ) = availabilitySlots.onDemandSlots.isNotEmpty() && deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION

    /**
     * Maps a slot-loading failure to text in the same way as bookingErrorMessage, but with no
     * special case for HTTP error codes.
     */
    private fun loadErrorMessage(error: Throwable) = when (error) {
        is RocketNotRespondingException -> {
            Timber.d("Failed to retrieve slots due to no connection to Rocket.")
            resources.getString(R.string.slots_loading_no_connection_error)
        }
        is OfflineException -> {
            Timber.d("Failed to retrieve slots due to being offline.")
            resources.getString(R.string.slots_loading_offline_error)
        }
        else -> {
            Timber.e(error, "Failed to retrieve slots.")
            resources.getString(R.string.slots_loading_generic_error)
        }
    }

    /**
     * Moves forward one window but clamps to latestDate. For example, with 7 days per page, a
     * start on Monday and a latestDate on Thursday, Monday plus 7 lies after Thursday, so the new
     * start is Thursday.
     */
    private fun showNextDays() {
        trackSlotsArrow(true)
        val newStart = startDate.plusDays(maxSlotDaysAhead).let {
            if (it.isAfter(latestDate)) latestDate else it
        }
        updateStartDate(newStart)
    }

    /**
     * Registers the single listener that onInfo notifies; a later call replaces it.
     */
    fun onSlotChangeAddress(listener: SlotBookingViewModel.OnSlotChangeAddressClickedListener) {
        slotChangeAddressListener = listener
    }

    /**
     * Moves back one window but clamps to earliestDate, so a start 3 days after earliestDate with
     * 7-day pages goes back to earliestDate.
     */
    private fun showPreviousDays() {
        trackSlotsArrow(false)
        val newStart = startDate.minusDays(maxSlotDaysAhead).let {
            if (it.isBefore(earliestDate)) earliestDate else it
        }
        updateStartDate(newStart)
    }

    /**
     * Entry point for jumping to a date. It sets the collecting flag, recomputes the arrow states
     * for the new start, then re-renders from the cache. Unlike the arrow handlers, it does not
     * clamp the date.
     */
    fun updateStartDate(newStartDate: LocalDate) {
        viewStateFlow.update { it.copy(isCollectingStandardSlotsPerDays = true) }
        startDate = newStartDate
        updateSlotsDateRange()
        loadSlots()
    }

    /**
     * Empties all three slot sections and stores the flag; the max-slots attribute is then
     * reported from the emptied state.
     */
    private fun updateCheckoutGroupsChanged(checkoutGroupsChanged: Boolean?) {
        viewStateFlow.update {
            it.copy(
                standardSlots = StandardSlotsUI(),
                onDemandSlots = OnDemandSlotsUI(),
                multiDaySlots = MultiDaySlotsUI(),
                checkoutGroupsChanged = checkoutGroupsChanged,
            )
        }
        reportSlotBookingMaxSlotsAttribute()
    }

    /**
     * Back is enabled while startDate is after earliestDate. Next is enabled while the window's
     * last day, the start plus days minus one, is before latestDate. For example, with 7 days, a
     * start on day 1 and a latest slot on day 7, day 7 is not before day 7, so next is disabled;
     * with the latest slot on day 8 it is enabled.
     */
    private fun updateSlotsDateRange() {
        val (prevEnabled, nextEnabled) = when (availabilitySlots) {
            null -> false to false
            else -> startDate.isAfter(earliestDate) to startDate.plusDays(maxSlotDaysAhead - 1).isBefore(latestDate)
        }

        viewStateFlow.update { it.copy(standardSlots = it.standardSlots.copy(prevEnabled = prevEnabled, nextEnabled = nextEnabled)) }
    }

    /**
     * Adds the shipping group's order reference, if there is one, to the booked-slot report.
     */
    private fun reportBookedSlot(
        bookedSlot: BookedSlot,
        isCheckingOut: Boolean,
        pageId: PageId?,
    ) {
        slotReporter.reportBookedSlot(bookedSlot, isCheckingOut, pageId, shippingGroup?.orderId?.let(::OrderReference))
    }

    /**
     * Must be called before any method that launches work; until then, loading, booking,
     * confirming and cancelling do nothing in the background.
     */
    fun setCoroutineScope(scope: CoroutineScope) {
        this.coroutineScope = scope
    }

    /**
     * The address is read before the lambda is built. With no address, toString on the null id
     * gives the text "null" as the attribute value.
     */
    private fun reportSlotBookingAddressIdAttribute() {
        val selectedAddress = viewState.value.selectedAddress
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageAttributesEvent(
                pageViewId,
                listOf(
                    PageAttributesEvent.Attribute(
                        PageAttributesEvent.Attribute.Type.SLOTBOOKING_ADDRESS_ID,
                        listOf(selectedAddress?.addressId.toString()),
                    ),
                ),
            )
        }
    }

    /**
     * The max-slots value is read from the state before the lambda is built, so it reflects the
     * last render.
     */
    private fun reportSlotBookingMaxSlotsAttribute() {
        val maxSlotsValue = viewState.value.standardSlots.maxSlots
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageAttributesEvent(
                pageViewId,
                listOf(
                    PageAttributesEvent.Attribute(
                        PageAttributesEvent.Attribute.Type.SLOTBOOKING_MAX_SLOTS,
                        listOf(maxSlotsValue.toString()),
                    ),
                ),
            ).also {
                Timber.d("Reported max slot attribute: pageViewId: $pageViewId, max slots: $maxSlotsValue")
            }
        }
    }

    /**
     * Flushes all three impression buffers in turn.
     */
    private fun reportSlotImpressions() {
        reportStandardSlotImpressions()
        reportOnDemandSlotImpressions()
        reportMultiDaySlotImpressions()
        Timber.d("Slot impressions offloaded.")
    }

    /**
     * Reports even when the buffer is empty, then clears the buffer after handing over the report
     * request.
     */
    fun reportStandardSlotImpressions() {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            SlotImpressionsEvent(
                pageViewId,
                impressedStandardSlots.toList(),
            )
        }
        impressedStandardSlots.clear()
    }

    /**
     * Reports through the slot reporter instead of the page-view helper, and only when something
     * was buffered.
     */
    private fun reportOnDemandSlotImpressions() {
        if (impressedOnDemandSlots.isNotEmpty()) {
            slotReporter.reportImpressions(impressedOnDemandSlots.toList())
            impressedOnDemandSlots.clear()
        }
    }

    /**
     * Like the standard flush, this reports even when empty and then clears the buffer.
     */
    private fun reportMultiDaySlotImpressions() {
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            SlotImpressionsEvent(
                pageViewId,
                impressedMultiDaySlots.toList(),
            )
        }
        impressedMultiDaySlots.clear()
    }

    /**
     * A null method reports nothing.
     */
    private fun reportDeliveryMethodSelected(deliveryMethod: DeliveryMethod?) {
        deliveryMethod?.let(deliverySelectorPageViewReporter::reportDeliveryMethod)
    }

    /**
     * Callers supply the three per-screen values; Dagger provides every other constructor
     * argument.
     */
    @AssistedFactory
    interface Factory {

        operator fun invoke(
            pageId: PageId,
            shippingGroup: ShippingGroupData?,
            isCheckingOut: Boolean,
        ): SlotBookingViewModelDelegate
    }
}
