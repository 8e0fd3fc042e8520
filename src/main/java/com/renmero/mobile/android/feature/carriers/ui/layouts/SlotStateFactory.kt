/*
 * Turns a slot selection into a SlotListState for the booking screen. createGridState builds a
 * grid directly from a delivery method's initial data. createState looks up one carrier in the
 * selection and picks a grid or simple state from that carrier's booking type. Both paths go
 * through createGrid, and every built state holds a bound reference to the view's address change
 * handler; the factory keeps nothing between calls.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts

import com.renmero.mobile.android.core.common.data.dto.SlotDisplayType
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.domain.model.Slot as LibSlot
import java.time.LocalDate
import java.util.UUID

public class SlotStateFactory {
    /**
     * Used when no single carrier is chosen, so carrierId stays null and the carrier list goes
     * into carrierDetails instead.
     */
    public fun createGridState(
        uuid: UUID,
        shippingGroupType: String,
        selection: SelectionState.DeliveryMethod,
        selectedAddress: DeliveryLocation,
        view: BookSlotView,
        isEditOrder: Boolean,
        footerMessage: String?,
        smallOrderCharge: SmallOrderCharge?,
        preselectedDate: LocalDate?,
        carrierDetails: List<CarrierInfo>?,
    ): SlotListState.LazyGrid = createGrid(
        uuid = uuid,
        shippingGroupType = shippingGroupType,
        schema = selection.initialData,
        view = view,
        selectedAddress = selectedAddress,
        isEditOrder = isEditOrder,
        footerMessage = footerMessage,
        smallOrderCharge = smallOrderCharge,
        carrierDetails = carrierDetails,
        preselectedDate = preselectedDate,
    )

    /**
     * Returns null rather than failing in four cases: the carrier id is not among the selection's
     * carriers, that carrier has no layout, the layout type does not match the carrier's booking
     * type, or the type is GEOWIDGET.
     */
    @Suppress("CyclomaticComplexMethod")
    public fun createState(
        uuid: UUID,
        shippingGroupType: String,
        carrierId: String,
        selection: SelectionState.Carrier,
        selectedAddress: DeliveryLocation,
        orderId: String?,
        view: BookSlotView,
        isEditOrder: Boolean,
        footerMessage: String?,
        smallOrderCharge: SmallOrderCharge?,
        preselectedDate: LocalDate?,
    ): SlotListState? {
        // Matches by id over the map keys; if several keys share an id, the first one found is
        // used.
        val carrierInfo = selection.carriers.keys.find { it.carrierId == carrierId } ?: return null
        val layout = selection.carriers[carrierInfo] ?: return null

        return when (carrierInfo.slotBookingType) {
            SlotDisplayType.GRID -> {
                // A safe cast, so a carrier marked GRID whose layout is Simple yields null instead
                // of a ClassCastException.
                val grid = layout as? SlotLayout.Grid ?: return null
                createGrid(
                    uuid = uuid,
                    shippingGroupType = shippingGroupType,
                    schema = grid,
                    view = view,
                    selectedAddress = selectedAddress,
                    isEditOrder = isEditOrder,
                    footerMessage = footerMessage,
                    smallOrderCharge = smallOrderCharge,
                    carrierId = carrierId,
                    preselectedDate = preselectedDate,
                )
            }

            SlotDisplayType.SIMPLE -> {
                val simple = layout as? SlotLayout.Simple ?: return null
                createSimpleState(simple, carrierInfo, orderId, view, selectedAddress)
            }

            // No state is built for this booking type, so callers get null just as for a failed
            // lookup.
            SlotDisplayType.GEOWIDGET -> {
                null
            }
        }
    }

    /**
     * carrierId and carrierDetails default to null so each public caller fills only the one it
     * has.
     */
    private fun createGrid(
        uuid: UUID,
        shippingGroupType: String,
        schema: SlotLayout.Grid,
        view: BookSlotView,
        selectedAddress: DeliveryLocation,
        isEditOrder: Boolean,
        footerMessage: String?,
        smallOrderCharge: SmallOrderCharge?,
        carrierId: String? = null,
        carrierDetails: List<CarrierInfo>? = null,
        preselectedDate: LocalDate?,
    ) = SlotListState.LazyGrid(
        slotListingUUID = uuid,
        shippingGroupType = shippingGroupType,
        carrierId = carrierId,
        carrierDetails = carrierDetails,
        selectedAddress = selectedAddress,
        onChangeAddress = view::onAddressChangeClicked,
        isEditOrder = isEditOrder,
        smallOrderCharge = smallOrderCharge,
        footerMessage = footerMessage,
        schema = schema,
        preselectedDate = preselectedDate,
    )

    /**
     * The library slot gets its carrier id from carrierInfo, the carrier that createState matched
     * by id.
     */
    private fun createSimpleState(
        simple: SlotLayout.Simple,
        carrierInfo: CarrierInfo,
        orderId: String?,
        view: BookSlotView,
        selectedAddress: DeliveryLocation,
    ) = SlotListState.Simple(
        selectedAddress = selectedAddress,
        slot = simple.slot.toLibSlot(carrierInfo.carrierId),
        onChangeAddress = view::onAddressChangeClicked,
        carrierInfo = carrierInfo,
        orderId = orderId,
    )

    /**
     * Keeps the slot id, charge and attributes, adds the given carrier id, and also carries over
     * the time window for standard slots or the on-demand properties for on-demand slots. As a
     * member extension it can only be called with a SlotStateFactory in scope.
     */
    public fun Slot.toLibSlot(carrierId: String): LibSlot =
        when (this) {
            is Slot.Standard -> {
                run {
                    LibSlot.StandardSlot(
                        slotId = slotId,
                        charge = charge,
                        timeWindow = timeWindow,
                        carrierId = carrierId,
                        attributes = attributes,
                    )
                }
            }
            is Slot.OnDemand -> {
                run {
                    LibSlot.OnDemandSlot(
                        slotId = slotId,
                        charge = charge,
                        carrierId = carrierId,
                        onDemandProperties = onDemandProperties,
                        attributes = attributes,
                    )
                }
            }
        }
}
