/*
 * Models each outcome the slot list screen can show as one sealed hierarchy: two missing-address
 * cases, a grid layout, a single simple slot, failures that keep their delivery method and
 * address, and an Idle branch. SlotStateFactory builds the LazyGrid and Simple cases from a
 * selection, so a when over this type can cover every state without an else branch.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.slot.domain.model.Slot as LibSlot
import java.time.LocalDate
import java.util.UUID

public sealed class SlotListState {

    public data object NoDeliveryAddresses : SlotListState()

    public data object NoCollectionAddresses : SlotListState()

    /**
     * Holds carrierId or carrierDetails depending on the builder: createState sets the id of one
     * carrier, while createGridState leaves the id null and passes carrierDetails.
     */
    public data class LazyGrid(
        val slotListingUUID: UUID,
        val shippingGroupType: String,
        val carrierId: String?,
        val carrierDetails: List<CarrierInfo>?,
        val selectedAddress: DeliveryLocation,
        val onChangeAddress: (DeliveryMethod) -> Unit,
        val isEditOrder: Boolean,
        val smallOrderCharge: SmallOrderCharge?,
        val footerMessage: String?,
        val schema: SlotLayout.Grid,
        val preselectedDate: LocalDate?,
    ) : SlotListState()

    public data class Simple(
        val selectedAddress: DeliveryLocation,
        val slot: LibSlot,
        val onChangeAddress: (DeliveryMethod) -> Unit,
        val carrierInfo: CarrierInfo,
        val orderId: String?,
    ) : SlotListState()

    /**
     * Each failure keeps the delivery method and address it was built for, so code can read them
     * through Failure without checking the subtype.
     */
    public sealed class Failure : SlotListState() {
        public abstract val deliveryMethod: DeliveryMethod
        public abstract val selectedAddress: DeliveryLocation

        public data class NoSlots(
            override val deliveryMethod: DeliveryMethod,
            override val selectedAddress: DeliveryLocation,
        ) : Failure()

        public data class NoSlotsDDS(
            override val deliveryMethod: DeliveryMethod,
            override val selectedAddress: DeliveryLocation,
        ) : Failure()

        public data class InteractionError(
            override val deliveryMethod: DeliveryMethod,
            override val selectedAddress: DeliveryLocation,
        ) : Failure()
    }

    public sealed class Idle : SlotListState()
}
