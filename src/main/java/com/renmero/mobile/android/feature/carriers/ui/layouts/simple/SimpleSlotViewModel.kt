/*
 * Holds the simple slot layout's state as a StateFlow. It builds a title, formatted price and
 * address from either a SlotListState.Simple or a SlotBookingLayoutData.Simple, and the first of
 * these also yields a repriced-slot description and impression data. Both entry points store a
 * delivery method and a change-address callback, which onSlotsChanged and onAddressChangeClicked
 * invoke later. So one entry point must run first, or the lateinit fields throw. Only updateSlot
 * records the order id that trackOrderClicked reports.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.SlotBookingLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.SlotListState
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter
import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.domain.model.SlotAvailabilityKt
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SimpleSlotViewModel @Inject constructor(
    private val deliveryDateTimeFormatter: SlotTimeFormatter,
    private val moneyPresentationFormatter: MoneyFormatter,
    private val carriersPageEventReporter: CarrierAnalyticsSink,
    private val slotImpressionDataMapper: SlotModelMapper,
    private val resources: Resources,
) : ViewModel(), SlotScreenActions, SimpleSlotCallbacks {

    /**
     * Every update copies the previous state, so fields a path does not set keep their earlier
     * values.
     */
    private val stateFlow = MutableStateFlow(SimpleSlotViewState())
    val state: StateFlow<SimpleSlotViewState> = stateFlow

    /**
     * Both lateinit fields are set by updateSlot or setLayoutData; calling onSlotsChanged before
     * either runs throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryMethod: DeliveryMethod
    /**
     * Stays null until updateSlot supplies one; while null, trackOrderClicked sends nothing.
     */
    private var orderId: String? = null
    private lateinit var onChangeAddress: (DeliveryMethod) -> Unit

    fun updateSlot(data: SlotListState.Simple) {
        updateState(
            address = data.selectedAddress,
            slot = data.slot,
            onChangeAddressCallback = data.onChangeAddress,
            carrierInfo = data.carrierInfo,
            orderId = data.orderId,
        )
    }

    /**
     * Hands the stored delivery method to whichever callback the latest input supplied.
     */
    override fun onSlotsChanged() {
        onChangeAddress(deliveryMethod)
    }

    override fun onAddressChangeClicked() = onSlotsChanged()

    /**
     * The book-slot screen's simple layout: its address, its change-address callback and its first slot, shown with
     * the slot's price and time window (no carrier name comes with it, so the time is the title).
     */
    fun setLayoutData(data: SlotBookingLayoutData.Simple) {
        deliveryMethod = data.location.deliveryMethod
        onChangeAddress = data.onSlotSelected
        // The method and callback are stored before this check, so with no slots the
        // change-address action still works while the shown state stays unchanged.
        val slot = data.slots.firstOrNull() ?: return
        val title = deliveryDateTimeFormatter.formatSlotDisplay(
            SlotDateTimeOption.Standard(slot.timeWindow, SlotDisplayType.Estimated(DisplayMode.Fixed)),
        )
        // Description and impression are left untouched, so values from an earlier updateSlot
        // remain.
        stateFlow.update {
            it.copy(
                slotId = slot.slotReference.value,
                address = data.location,
                price = slot.charge?.let { charge -> moneyPresentationFormatter.formatMoneyWithSymbol(charge) }.orEmpty(),
                title = title.toString(),
                titleAccessibility = CharSequenceUnwrapper.toPlainString(title),
            )
        }
    }

    /**
     * Non-null only for repriceable slots; otherwise the description is cleared.
     */
    private fun getUnavailableMessage(slot: Slot): String? = if (SlotAvailabilityKt.isRepriceable(slot)) {
        resources.getString(ResourceIds.slot_recent_repriced_description)
    } else {
        null
    }

    /**
     * The carrier's slot-time display setting picks the display mode, and the slot kind picks
     * standard or on-demand formatting. The result fills the header string together with the
     * carrier name and is returned with its accessibility form.
     */
    private fun buildSlotTitle(slot: Slot, carrierInfo: CarrierInfo): CharSequence {
        val slotDisplayType = SlotDisplayType.Estimated(
            DisplayTypeMapper.toSlotDisplayType(carrierInfo.slotTimesDisplayType),
        )
        val slotDisplayOption = when (slot) {
            is Slot.StandardSlot -> SlotDateTimeOption.Standard(
                (slot as Slot.StandardSlot).timeWindow,
                slotDisplayType,
            )
            is Slot.OnDemandSlot -> SlotDateTimeOption.OnDemand(
                (slot as Slot.OnDemandSlot).onDemandProperties,
                slotDisplayType,
            )
        }
        val formattedSlot = deliveryDateTimeFormatter.formatSlotDisplay(slotDisplayOption)
        return ResourcesExtensions.getStringWithAccessibility(
            resources,
            ResourceIds.carriers_slot_header_text,
            carrierInfo.name,
            formattedSlot,
        )
    }

    private fun updateState(
        address: DeliveryLocation,
        slot: Slot,
        onChangeAddressCallback: (DeliveryMethod) -> Unit,
        carrierInfo: CarrierInfo,
        orderId: String?,
    ) {
        // A location without a delivery method fails here with IllegalArgumentException before any
        // field or state changes.
        this.deliveryMethod = requireNotNull(address.deliveryMethod)
        this.onChangeAddress = onChangeAddressCallback
        this.orderId = orderId

        val title = buildSlotTitle(slot, carrierInfo)

        // A slot with no charge gets an empty price string rather than null.
        stateFlow.update {
            it.copy(
                slotId = slot.slotId,
                address = address,
                price = slot.charge?.let { charge ->
                    moneyPresentationFormatter.formatMoneyWithSymbol(charge)
                }.orEmpty(),
                title = title.toString(),
                titleAccessibility = CharSequenceUnwrapper.toPlainString(title),
                description = getUnavailableMessage(slot),
                impression = slotImpressionDataMapper.toUiModel(slot, ACCESSIBILITY_PREFIX),
            )
        }
    }

    /**
     * Reports continue-checkout only when updateSlot supplied an order id.
     */
    fun trackOrderClicked() {
        orderId?.let(carriersPageEventReporter::continueCheckoutClicked)
    }

    /**
     * ACCESSIBILITY_PREFIX goes to the impression mapper with every slot from updateSlot.
     */
    private companion object {
        private const val ACCESSIBILITY_PREFIX = "simple_"
    }
}
