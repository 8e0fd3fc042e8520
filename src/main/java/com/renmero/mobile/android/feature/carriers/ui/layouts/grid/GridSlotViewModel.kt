/*
 * Drives the slot-booking grid for one delivery location. A location update resets the state,
 * starts resolving the display variant in the background, and fills the standard, multi-day and
 * on-demand sections from the layout data. Week arrows, date picks and the saver switch all go
 * through SlotsGridViewModelDelegate, which holds the current week and standard slots; each then
 * refreshes the arrow flags and reloads the per-day slots. Slot taps go to the impressions
 * delegate for tracking, and cell taps book the slot and post the outcome as a SlotBookingEvent.
 * updateLocation must run before any grid callback, because the display variant and the address
 * callback are only set there.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import com.renmero.mobile.android.feature.slot.ui.slot.GridSlotContentCallbacks
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocationAddress
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.DisplayVariant
import com.renmero.mobile.android.lib.slot.domain.GetSlotsDisplayVariantUseCase
import com.renmero.mobile.android.lib.slot.domain.model.Day24hSlots
import com.renmero.mobile.android.lib.slot.domain.model.MultiDaySlots
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.MultiDaySlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.mapper.OnDemandSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.GridContentSwitcherUI
import com.renmero.mobile.android.lib.slot.ui.model.MultiDaySlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.OnDemandSlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotViewState
import com.renmero.mobile.android.lib.slot.ui.model.StandardSlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.updateStandardSlots
import com.renmero.mobile.android.lib.slot.ui.model.withSaverSlotSelected
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.joda.time.LocalDate
import timber.log.Timber

@HiltViewModel
class GridSlotViewModel @Inject constructor(
    private val slotsGridDelegate: SlotsGridViewModelDelegate,
    private val slotImpressionsDelegate: SlotImpressionsViewModelDelegate,
    private val getSlotsDisplayVariantUseCase: GetSlotsDisplayVariantUseCase,
    private val onDemandSlotsPresentationMapper: OnDemandSlotsPresentationMapper,
    private val multiDaySlotsPresentationMapper: MultiDaySlotsPresentationMapper,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val slotsPageEventMapper: SlotsPageEventMapper,
    private val deliverySelectorPageViewReporter: DeliverySelectorPageViewReporter,
    private val bookSlotUseCase: BookSlotUseCase,
    private val errorMapper: SlotBookingErrorMapper,
) : BaseViewModel<SlotViewState>(SlotViewState()),
    GridSlotContentCallbacks {

    /**
     * Holds the last location applied; updateLocation compares against it so repeated data for the
     * same location is ignored.
     */
    private var deliveryLocation: DeliveryLocation? = null
    private lateinit var onChangeAddress: (DeliveryMethod) -> Unit
    private var deliveryMethod: DeliveryMethod? = null
    /**
     * Started on viewModelScope when a location is applied. Every standard-slot load awaits it, so
     * loads can begin before the use case has returned.
     */
    private lateinit var displayVariant: Deferred<DisplayVariant>

    private fun setState(reduce: SlotViewState.() -> SlotViewState) = updateState { it.reduce() }

    fun updateLocation(data: SlotBookingLayoutData.Grid) {
        // The equality check skips rework for the same location. Because the field starts null, a
        // first call whose location is null returns here and leaves the grid untouched.
        if (deliveryLocation == data.location) return

        // data.onSlotSelected is the callback that onInfo later calls with the delivery method.
        populateStateForLocation(data.location, data, data.onSlotSelected)
    }

    private fun populateStateForLocation(
        deliveryLocation: DeliveryLocation?,
        data: SlotBookingLayoutData.Grid,
        onChangeAddress: (DeliveryMethod) -> Unit,
    ) {
        this.deliveryLocation = deliveryLocation
        this.deliveryMethod = deliveryLocation?.deliveryMethod
        this.onChangeAddress = onChangeAddress

        // requireNotNull throws when the location, and so its delivery method, is null. The
        // variant is resolved asynchronously so the state updates below need not wait for it.
        displayVariant = requireNotNull(deliveryMethod).let { method -> viewModelScope.async { getSlotsDisplayVariantUseCase(method, data.slots) } }

        slotImpressionsDelegate.setSlots(data.multiDaySlots, data.onDemandSlots)

        // Turns the saver switch off for each new location, so standard slots first load with the
        // saver view unselected.
        setState {
            copy(
                isFetchingSlotsPerAddress = false,
                selectedAddress = requireNotNull(this@GridSlotViewModel.deliveryLocation).deliveryLocationAddress.toDeliveryAddress(deliveryMethod),
                standardSlots = standardSlots.copy(gridContentSwitcherUI = GridContentSwitcherUI(isSaverSlotSelected = false)),
            )
        }

        // With no slots of any kind, every section is cleared. Otherwise each section is filled
        // only by its own check below, independently of the others.
        if (!data.hasAnySlots) {
            populateStateWithoutSlots(data.checkoutGroupsChanged)
        }
        if (data.multiDaySlots.isNotEmpty()) populateMultiDaySlotsState(data.multiDaySlots)
        if (isOnDemandVisible(deliveryMethod, data.onDemandSlots)) populateOnDemandSlotsState(data.onDemandSlots)
        // Standard slots come last because updateSlots reloads the grid, and that load awaits the
        // display variant started above.
        if (data.slots.isNotEmpty()) updateSlots(data.slots, data.footerMessage, data.checkoutGroupsChanged)
    }

    private val SlotBookingLayoutData.Grid.hasAnySlots: Boolean
        get() = slots.isNotEmpty() || onDemandSlots.isNotEmpty() || multiDaySlots.isNotEmpty()

    override fun onConfirm() = updateGridContentSwitcher(isSaverSlotSelected = true)

    override fun onClose() = updateGridContentSwitcher(isSaverSlotSelected = false)

    private fun populateStateWithoutSlots(checkoutGroupsChanged: Boolean?) {
        setState {
            copy(
                standardSlots = StandardSlotsUI(),
                onDemandSlots = OnDemandSlotsUI(),
                multiDaySlots = MultiDaySlotsUI(),
                checkoutGroupsChanged = checkoutGroupsChanged,
            )
        }

        // The page attribute is reported even when the grid ends up empty.
        reportMaxSlotsAttribute()
    }

    /**
     * On-demand slots show only for customer collection. For example, non-empty on-demand slots
     * with another delivery method leave the on-demand section as it was.
     */
    private fun isOnDemandVisible(deliveryMethod: DeliveryMethod?, onDemandSlots: List<Day24hSlots>) =
        onDemandSlots.isNotEmpty() && deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION

    private fun populateMultiDaySlotsState(multiDaySlots: List<MultiDaySlots>) {
        val multiDaySlotsUI = multiDaySlotsPresentationMapper.map(multiDaySlots)
        setState {
            copy(multiDaySlots = multiDaySlotsUI)
        }
    }

    private fun populateOnDemandSlotsState(onDemandSlots: List<Day24hSlots>) {
        val onDemandSlotsUI = onDemandSlotsPresentationMapper.map(onDemandSlots)
        setState {
            copy(onDemandSlots = onDemandSlotsUI)
        }
    }

    /**
     * onRetry steps the grid a week forward and onHelp steps it a week back, both through
     * navigateWeek.
     */
    override fun onRetry() = navigateWeek(isArrowDirectionNext = true)

    override fun onHelp() = navigateWeek(isArrowDirectionNext = false)

    fun onDateSelected(date: LocalDate?) {
        // A null date is ignored and the grid keeps its current week.
        date ?: return

        slotsGridDelegate.setDate(date)

        adjustArrows(slotsGridDelegate)
        populateStandardSlots(slotsGridDelegate)
    }

    override fun onInfo() {
        // Does nothing until a location with a delivery method has been applied.
        deliveryMethod?.let(onChangeAddress)
    }

    override fun onSlotClick(index: Int, slotReference: SlotReference) {
        slotImpressionsDelegate.onSlotClicked(slotReference)
    }

    override fun onSlotSelect(index: Int, slotReference: SlotReference) {
        slotImpressionsDelegate.onSlotImpression(index, slotReference)
    }

    override fun onDismiss() {
        // not used
    }

    // A tapped cell books its slot at the selected address (the grid's one booking call); the page (BookSlotFragment)
    // takes the outcome: the slot confirmation when the booking changes the order, else the page's destination.
    override fun onSlotInfoClick(slotReference: SlotReference) {
        // Without a selected address there is no delivery id to book against, so the tap is
        // dropped.
        val address = state.value.selectedAddress ?: return
        viewModelScope.launch {
            postAction(try {
                val response = bookSlotUseCase.execute(DeliveryReference(address.deliveryId), slotReference).await()
                // Any one of the four signals counts as an order change. For example, one
                // unavailable item with unchanged total and region still yields
                // OrderChangeForOOSA.
                if (response.unavailableItems.isNotEmpty() || response.invalidVouchers.isNotEmpty() || response.hasTotalChanged || response.hasRegionChanged) {
                    SlotBookingEvent.OrderChangeForOOSA(address, response)
                } else {
                    SlotBookingEvent.SlotBookingConfirmedForOOSA(response.bookedSlot)
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (error: Throwable) {
                // Any other failure is mapped to a message and posted as an error event rather
                // than thrown.
                SlotBookingEvent.SlotBookingError(errorMapper.toErrorMessage(error))
            })
        }
    }

    override fun onAddressChange(address: DeliveryAddress, shippingGroup: String?) {
        postAction(SlotBookingEvent.ShowSlotCalendar(address, shippingGroup))
    }

    override fun onStandardSlotClick(slot: PricedSlot.Standard) {
        slotImpressionsDelegate.onStandardSlotClicked(slot)
    }

    private fun navigateWeek(isArrowDirectionNext: Boolean) {
        // Tracking and the max-slots attribute are reported before the week changes, so the
        // attribute carries the value held for the week being left.
        trackSlotsArrow(isArrowDirectionNext)
        reportMaxSlotsAttribute()

        if (isArrowDirectionNext) {
            slotsGridDelegate.goToNextWeek()
        } else {
            slotsGridDelegate.goToPreviousWeek()
        }

        adjustArrows(slotsGridDelegate)
        populateStandardSlots(slotsGridDelegate)
    }

    private fun adjustArrows(slotsGridDelegate: SlotsGridViewModelDelegate) {
        // arrowsEnabled is a pair: first enables the previous-week arrow and second the next-week
        // arrow.
        val arrowsData = slotsGridDelegate.arrowsEnabled

        setState {
            copy(standardSlots = standardSlots.copy(prevEnabled = arrowsData.first, nextEnabled = arrowsData.second))
        }
    }

    private fun updateSlots(standardSlots: List<PricedSlot.Standard>, footerMessage: String?, checkoutGroupsChanged: Boolean?) {
        // This is reported before setStandardSlots, so the value sent is the one already in state,
        // not the one for the new slots.
        reportMaxSlotsAttribute()

        slotsGridDelegate.setStandardSlots(standardSlots, footerMessage)

        adjustArrows(slotsGridDelegate)
        populateStandardSlots(slotsGridDelegate, checkoutGroupsChanged)
    }

    /**
     * Flags collection as running, then loads the per-day slots once the display variant resolves.
     * The saver flag is read from state after that await. Callers ignore the returned Job, so
     * overlapping loads each write their result whenever they finish.
     */
    private fun populateStandardSlots(slotsGridDelegate: SlotsGridViewModelDelegate, checkoutGroupsChanged: Boolean? = null): Job {
        setState { copy(isCollectingStandardSlotsPerDays = true) }
        return viewModelScope.launch {
            val standardSlotsPerDay = slotsGridDelegate.loadStandardSlots(displayVariant.await(), state.value.standardSlots.gridContentSwitcherUI?.isSaverSlotSelected)
            setState { updateStandardSlots(checkoutGroupsChanged, standardSlotsPerDay) }
        }
    }

    private fun updateGridContentSwitcher(isSaverSlotSelected: Boolean) {
        // The saver flag is set first so that the reload below reads the new value from state.
        setState { withSaverSlotSelected(isSaverSlotSelected) }
        deliverySelectorPageViewReporter.reportSlotsGridChange()
        adjustArrows(slotsGridDelegate)
        populateStandardSlots(slotsGridDelegate)
    }

    private fun trackSlotsArrow(isArrowDirectionNext: Boolean) {
        // The reporter helper supplies the page view id, and the mapper builds the arrow event
        // from it and the direction.
        pageViewEventReporterHelper.reportEvent { pageViewId -> slotsPageEventMapper.buildSlotsArrowEvent(pageViewId, isArrowDirectionNext) }
    }

    private fun reportMaxSlotsAttribute() {
        // maxSlots is read once, outside the lambda, so the event carries the value at call time.
        val maxSlots = state.value.standardSlots.maxSlots
        pageViewEventReporterHelper.reportEvent { pageViewId ->
            PageAttributesEvent(
                pageViewId = pageViewId,
                attributes = listOf(
                    PageAttributesEvent.Attribute(
                        type = PageAttributesEvent.Attribute.Type.SLOTBOOKING_MAX_SLOTS,
                        value = listOf(maxSlots.toString()),
                    ),
                ),
            ).also { Timber.i("Reported max slot attribute: pageViewId: $pageViewId, max slots: $maxSlots") }
        }
    }

    /**
     * A null note becomes an empty string, and the nickname names the address.
     */
    private fun DeliveryLocationAddress.toDeliveryAddress(deliveryMethod: DeliveryMethod?) = DeliveryAddress(
        addressId = addressId,
        fullAddress = address,
        addressName = nickname.orEmpty(),
        deliveryInstructions = additionalInformation.orEmpty(),
        isDeliverableFromCurrentRegion = deliverableInCurrentRegion,
        deliveryMethod = deliveryMethod,
        deliveryId = deliveryId,
    )
}
