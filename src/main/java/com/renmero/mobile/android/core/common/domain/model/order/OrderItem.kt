/*
 * Models one order with its status, price, slot dates, address and delivery details, and flattens
 * it into a Parcel. writeToParcel and OrderItemCreator.createFromParcel must stay in lockstep:
 * fields go in and come out in one fixed sequence, so adding, removing or reordering a field needs
 * the same change in both. Two helper checks classify the order by delivery setup and status.
 */
package com.renmero.mobile.android.core.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress

import java.time.ZonedDateTime

import org.joda.money.Money

/**
 * Defaults let callers omit the edit flags, tracking and delivery details. deliveryTracking is
 * never null and falls back to DeliveryTracking.NONE, so it is parcelled without a presence flag.
 */
data class OrderItem(
    val isExternal: Boolean,
    val id: String,
    val isEditable: Boolean = false,
    val isUnderEdit: Boolean = false,
    val retailerRegionId: String?,
    val status: OrderStatus,
    val statusMessage: String,
    val totalPrice: Money,
    val isFailed: Boolean,
    val isEditRestrictedDueToPendingPayment: Boolean = false,
    val isCurrent: Boolean = false,
    val startDate: ZonedDateTime?,
    val endDate: ZonedDateTime?,
    val addressName: String?,
    val cutOffItem: ZonedDateTime? = null,
    val orderTracking: OrderTracking? = null,
    val slotType: SlotType? = null,
    val deliveryMethod: DeliveryMethod? = null,
    val carrierInfo: CarrierInfo? = null,
    val externalAddress: ExternalAddress? = null,
    val deliveryTracking: DeliveryTracking = DeliveryTracking.NONE
) : Parcelable {

    /**
     * True only when all three conditions hold. For example, HOME_DELIVERY with ON_DEMAND and no
     * carrierInfo gives true, while a null deliveryMethod or slotType, or any carrier set, gives
     * false.
     */
    fun isOnDemandHomeDeliveryWithoutCarrier(): Boolean {
        return deliveryMethod == DeliveryMethod.HOME_DELIVERY &&
                slotType == SlotType.ON_DEMAND &&
                carrierInfo == null
    }

    /**
     * Any OrderStatus other than PICKED or FUTURE gives false.
     */
    fun isPickedOrFuture(): Boolean {
        return status in setOf(OrderStatus.PICKED, OrderStatus.FUTURE)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as ints, 1 for true and 0 for false; the creator maps any nonzero int
        // back to true.
        parcel.writeInt(if (isExternal) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeInt(if (isUnderEdit) 1 else 0)
        parcel.writeString(retailerRegionId)
        // The status is stored by enum name, so the reader's OrderStatus.valueOf throws
        // IllegalArgumentException if no constant has that name.
        parcel.writeString(status.name)
        parcel.writeString(statusMessage)
        parcel.writeSerializable(totalPrice)
        parcel.writeInt(if (isFailed) 1 else 0)
        parcel.writeInt(if (isEditRestrictedDueToPendingPayment) 1 else 0)
        parcel.writeInt(if (isCurrent) 1 else 0)
        // Nullable dates rely on writeSerializable accepting null, which readSerializable hands
        // back as null.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeString(addressName)
        parcel.writeSerializable(cutOffItem)
        // Each nullable nested value gets a presence int first: 0 means null and nothing more is
        // written. Otherwise parcel.also writes 1 before the argument is passed, so the flag comes
        // before the object's own fields.
        orderTracking
            .also { if (it == null) parcel.writeInt(0) else it.writeToParcel(parcel.also { parcel.writeInt(1) }, flags) }
        slotType
            .also { if (it == null) parcel.writeInt(0) else it.writeToParcel(parcel.also { parcel.writeInt(1) }, flags) }
        deliveryMethod
            .also { if (it == null) parcel.writeInt(0) else it.writeToParcel(parcel.also { parcel.writeInt(1) }, flags) }
        carrierInfo
            .also { if (it == null) parcel.writeInt(0) else it.writeToParcel(parcel.also { parcel.writeInt(1) }, flags) }
        externalAddress
            .also { if (it == null) parcel.writeInt(0) else it.writeToParcel(parcel.also { parcel.writeInt(1) }, flags) }
        // Written last with no flag; the creator reads it last as well.
        deliveryTracking.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = OrderItemCreator()
    }

    class OrderItemCreator : Parcelable.Creator<OrderItem> {

        /**
         * Reads every field in the order writeToParcel wrote them, and reads each presence int
         * before deciding whether to call the matching CREATOR. id, the status name and
         * statusMessage are asserted non-null with !!, so a null there throws.
         */
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(
                isExternal = parcel.readInt() != 0,
                id = parcel.readString()!!,
                isEditable = parcel.readInt() != 0,
                isUnderEdit = parcel.readInt() != 0,
                retailerRegionId = parcel.readString(),
                status = OrderStatus.valueOf(parcel.readString()!!),
                statusMessage = parcel.readString()!!,
                totalPrice = parcel.readSerializable() as Money,
                isFailed = parcel.readInt() != 0,
                isEditRestrictedDueToPendingPayment = parcel.readInt() != 0,
                isCurrent = parcel.readInt() != 0,
                startDate = parcel.readSerializable() as ZonedDateTime?,
                endDate = parcel.readSerializable() as ZonedDateTime?,
                addressName = parcel.readString(),
                cutOffItem = parcel.readSerializable() as ZonedDateTime?,
                orderTracking = if (parcel.readInt() == 0) null else OrderTracking.CREATOR.createFromParcel(parcel),
                slotType = if (parcel.readInt() == 0) null else SlotType.valueOf(parcel.readString()!!),
                deliveryMethod = if (parcel.readInt() == 0) null else DeliveryMethod.CREATOR.createFromParcel(parcel),
                carrierInfo = if (parcel.readInt() == 0) null else CarrierInfo.CREATOR.createFromParcel(parcel),
                externalAddress = if (parcel.readInt() == 0) null else ExternalAddress.CREATOR.createFromParcel(parcel),
                deliveryTracking = DeliveryTracking.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
