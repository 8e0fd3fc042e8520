/*
 * Bundles the time, address, map query and optional nested detail models shown for a delivery, and
 * flattens them into a Parcel. The nested DeliveryDetailsUiModel and CollectionInstructionsState
 * are written inline through their own writeToParcel, each after an int that marks whether it is
 * present. They are decoded inline through their CREATOR objects. The location goes through the
 * generic Parcelable path. The read order in the creator must mirror writeToParcel exactly, or
 * later fields decode as the wrong data.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class DeliveryInfoState(
    val time: String?,
    val timeAccessibility: String?,
    val address: String?,
    val deliveryDetails: DeliveryDetailsUiModel?,
    val collectionInstructions: CollectionInstructionsState?,
    val mapQuery: String?,
    val latLng: LatLng? = null,
) : Parcelable {
    class DeliveryInfoStateCreator : Parcelable.Creator<DeliveryInfoState> {
        override fun createFromParcel(parcel: Parcel): DeliveryInfoState = DeliveryInfoState(
            time = parcel.readString(),
            timeAccessibility = parcel.readString(),
            address = parcel.readString(),
            deliveryDetails = if (parcel.readInt() == 0) null else DeliveryDetailsUiModel.CREATOR.createFromParcel(parcel),
            collectionInstructions = if (parcel.readInt() == 0) null else CollectionInstructionsState.CREATOR.createFromParcel(parcel),
            mapQuery = parcel.readString(),
            latLng = parcel.readParcelable(DeliveryInfoState::class.java.classLoader),
        )

        override fun newArray(size: Int): Array<DeliveryInfoState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(time)
            writeString(timeAccessibility)
            writeString(address)
            // Writes the presence int before the nested fields, so a null detail costs one int,
            // and a present one costs 1 followed by that model's own fields.
            if (deliveryDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryDetails.writeToParcel(parcel, flags)
            }
            if (collectionInstructions == null) {
                writeInt(0)
            } else {
                writeInt(1)
                collectionInstructions.writeToParcel(parcel, flags)
            }
            writeString(mapQuery)
            // Written last, so it must also be read last in the creator.
            writeParcelable(latLng, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryInfoState> = DeliveryInfoStateCreator()
    }
}
