/*
 * Keeps the whole grid in days and publishes only the page shown. loadSlots fetches and maps the
 * grid, then showPage slices columnCount days from startDate into the SlotPickerData. The paging
 * callbacks move startDate by a page and let showPage clamp it. The loading flag is shared by grid
 * loads and bookings, and onSlotSelected refuses to start while it is true. Slots seen between
 * onScreenStarted and onScreenStopped are gathered for one impressions report.
 */
package com.renmero.mobile.android.feature.slotpicking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.SlotApi3
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotPickerDaysMapper
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerData
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerDay
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * The slot picker's grid for [deliveryAddress] (within [shippingGroup], when one is given): the address's slot grid,
 * shown [columnCount] days a page, and the booking of the slot the user picks. A booking's answer goes out with
 * whether it changed the order (items or vouchers lost, total or region changed), which the slot confirmation shows.
 */
internal class SlotPickerViewModel @AssistedInject constructor(
    private val slotApi: SlotApi3,
    private val daysMapper: SlotPickerDaysMapper,
    private val bookSlotUseCase: BookSlotUseCase,
    private val slotReporter: SlotReporter,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val errorMapper: SlotBookingErrorMapper,
    @Assisted private val deliveryAddress: DeliveryAddress,
    @Assisted deliveryMethod: DeliveryMethod,
    @Assisted private val shippingGroup: ShippingGroupData?,
    @Assisted private val columnCount: Int,
) : ViewModel() {

    /**
     * Starts with the address and the shipping group's type, so it is never null and update can
     * read it with !!.
     */
    private val data = MutableLiveData(SlotPickerData(deliveryAddress, shippingGroup?.groupType))
    private val loadingData = MutableLiveData(false)
    /**
     * Each booking answer is paired with its hasOrderChanges result; a failed booking carries the
     * mapped error message instead.
     */
    private val bookSlotResultData = MutableLiveData<Resource<Event<Pair<BookSlotResponse, Boolean>>>>()
    /**
     * Idle until the first load, then Loading, then either Success with the largest day's slot
     * count or Error with the failure.
     */
    private val maxSlotsData = MutableLiveData<Resource<Int>>(Resource.Idle)

    /**
     * The full mapped grid; data holds only the slice of it that showPage picked.
     */
    private var days: List<SlotPickerDay> = emptyList()
    /**
     * Null until the first page is shown; reloads keep it, so a refresh stays on the same page.
     */
    private var startDate: LocalDate? = null
    /**
     * Cancelled when a new load starts, so only the latest request's answer is applied.
     */
    private var loadJob: Job? = null
    /**
     * A linked set keeps slots in the order they were first seen and holds each slot once, as
     * judged by its equality.
     */
    private val seenSlots = linkedSetOf<PricedSlot.Standard>()

    fun slotPickerData(): LiveData<SlotPickerData> = data

    fun loading(): LiveData<Boolean> = loadingData

    fun bookSlotResult(): LiveData<Resource<Event<Pair<BookSlotResponse, Boolean>>>> = bookSlotResultData

    /** The most slots a day of the grid has, once the grid is loaded. */
    fun maxSlots(): LiveData<Resource<Int>> = maxSlotsData

    /** The grid is loaded the first time the screen shows, whether checking out or not. */
    @Suppress("UNUSED_PARAMETER")
    fun onScreenResumed(isCheckingOut: Boolean) {
        // While days is empty, as after a failed or empty load with no earlier grid, each resume
        // starts a load unless one is still running.
        if (days.isEmpty() && loadJob?.isActive != true) loadSlots()
    }

    fun onScreenStarted() {
        seenSlots.clear()
    }

    /** The slots seen while the screen showed are reported as it goes. */
    fun onScreenStopped() {
        if (seenSlots.isNotEmpty()) slotReporter.reportImpressions(seenSlots.toList())
        seenSlots.clear()
    }

    fun onSlotSeen(slot: PricedSlot.Standard) {
        seenSlots += slot
    }

    fun setMaxSlots(maxSlots: Int) {
        // The controller divides its span count by this value to size the slot cells.
        update { it.copy(maxSlots = maxSlots) }
    }

    /**
     * Moves forward by a page; showPage clamps the date, and a null startDate (no page shown yet)
     * does nothing.
     */
    fun onContinueClicked() = showPage(startDate?.plusDays(columnCount.toLong()))

    fun onBackClicked() = showPage(startDate?.minusDays(columnCount.toLong()))

    fun onDaySelected(day: org.joda.time.LocalDate) = showPage(LocalDate.of(day.year, day.monthOfYear, day.dayOfMonth))

    fun onRefresh() = loadSlots()

    fun onReload() = loadSlots()

    fun onSlotInfoClicked(reference: SlotReference) {
        update { it.copy(infoSlot = reference) }
    }

    fun onCloseClicked() {
        update { it.copy(infoSlot = null) }
    }

    /** Books [slot] at the address; a slot without a place left is not booked. */
    fun onSlotSelected(slot: PricedSlot.Standard) {
        // Ignored when the slot is not unreserved, or while a load or a booking runs, so a second
        // tap cannot start a parallel booking.
        if (!slot.isUnreserved || loadingData.value == true) return
        loadingData.value = true
        viewModelScope.launch {
            bookSlotResultData.value = try {
                // The booking's Rx result is awaited in the coroutine; the delivery reference
                // comes from this screen's address, not from the slot.
                val response = bookSlotUseCase.execute(DeliveryReference(deliveryAddress.deliveryId), slot.slotReference).await()
                Resource.Success(Event(response to hasOrderChanges(response)))
            } catch (cancellation: CancellationException) {
                // Cancellation is rethrown so that a cleared view model stops here instead of
                // posting it as a booking error; the loading reset below is then skipped.
                throw cancellation
            } catch (error: Throwable) {
                Resource.Error(errorMapper.toErrorMessage(error))
            }
            loadingData.value = false
        }
    }

    fun onSlotBooked(bookedSlot: BookedSlot, isCheckingOut: Boolean, pageId: PageId) {
        // The order reference is built from the shipping group's order id, or is null when there
        // is no group or no id.
        slotReporter.reportBookedSlot(bookedSlot, isCheckingOut, pageId, shippingGroup?.orderId?.let(::OrderReference))
    }

    fun isCheckoutWalkEnabled(): Boolean = isFeatureEnabled(FeatureFlag.CHECKOUT_WALK)

    /** The page view the checkout walk is opened from. */
    fun checkoutSessionId(): UUID? = pageViewEventReporterHelper.currentPageViewId()

    private fun loadSlots() {
        loadJob?.cancel()
        loadingData.value = true
        maxSlotsData.value = Resource.Loading
        loadJob = viewModelScope.launch {
            // The analytics source is the current page view id, or a fresh random one when there
            // is none; numberOfDays is left null.
            val response = slotApi.getSlots(
                analyticsSourceId = pageViewEventReporterHelper.currentPageViewId() ?: UUID.randomUUID(),
                deliveryReference = deliveryAddress.deliveryId,
                shippingGroup = shippingGroup?.groupType.orEmpty(),
                numberOfDays = null,
                displayConfiguration = SlotDisplayMode.DELIVERY_METHOD.name,
            )
            when (response) {
                is Result.Success -> {
                    days = daysMapper.map(response.data)
                    // Days with 3, 5 and 2 slots give 5; no days gives 0.
                    maxSlotsData.value = Resource.Success(days.maxOfOrNull { it.slots.size } ?: 0)
                    update { it.copy(isError = false) }
                    // A reload keeps the page already shown; the first load opens at the first
                    // bookable day.
                    showPage(startDate ?: firstBookableDay())
                }
                is Result.Failure -> {
                    maxSlotsData.value = Resource.Error(response.error)
                    // A failure empties the page and disables both paging buttons, and isError
                    // makes the controller show only the retry cell.
                    update { it.copy(days = emptyList(), previousEnabled = false, nextEnabled = false, isError = true) }
                }
            }
            loadingData.value = false
        }
    }

    /**
     * The first day with any unreserved slot, else the first day, else null for an empty grid.
     */
    private fun firstBookableDay(): LocalDate? =
        days.firstOrNull { day -> day.slots.any { it.slot.isUnreserved } }?.date ?: days.firstOrNull()?.date

    /** Shows the page that starts on [from], kept within the grid's days. */
    private fun showPage(from: LocalDate?) {
        // Does nothing when there is no date or the grid has no days.
        if (from == null || days.isEmpty()) return
        val first = days.first().date
        // The last date a page may start on: with days D1 to D7 and columnCount 3, it is D5.
        val lastStart = days.last().date.minusDays((columnCount - 1).coerceAtLeast(0).toLong())
        // The upper bound is applied first, so a grid shorter than a page starts at its first day:
        // with D1, D2 and columnCount 3, lastStart is D0, which is raised to D1.
        val start = from.coerceAtMost(lastStart).coerceAtLeast(first)
        startDate = start
        // The end is exclusive; a columnCount of 0 or less still gives a one-day page.
        val end = start.plusDays(columnCount.coerceAtLeast(1).toLong())
        update {
            // Next stays enabled while the page's end does not pass the last date: with D1 to D7
            // and columnCount 3, a page starting at D4 ends at D7 and allows another page (clamped
            // to D5), while one starting at D5 ends at D8 and does not.
            it.copy(
                days = days.filter { day -> !day.date.isBefore(start) && day.date.isBefore(end) },
                previousEnabled = start.isAfter(first),
                nextEnabled = !end.isAfter(days.last().date),
            )
        }
    }

    private fun hasOrderChanges(response: BookSlotResponse): Boolean =
        response.unavailableItems.isNotEmpty() ||
            response.invalidVouchers.isNotEmpty() ||
            response.hasTotalChanged ||
            response.hasRegionChanged

    private fun update(change: (SlotPickerData) -> SlotPickerData) {
        // Applies change to the current value and publishes the result; it sets value, so it must
        // run on the main thread.
        data.value = change(data.value!!)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            deliveryAddress: DeliveryAddress,
            deliveryMethod: DeliveryMethod,
            shippingGroup: ShippingGroupData?,
            columnCount: Int,
        ): SlotPickerViewModel
    }
}
