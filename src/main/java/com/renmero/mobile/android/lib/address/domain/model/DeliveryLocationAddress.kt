/*
 * Describes a saved delivery address, with its ids, text, optional coordinates and flags, and
 * flattens it into an Android Parcel field by field. writeToParcel and
 * DeliveryLocationAddressCreator.createFromParcel share a fixed field order. Adding, removing or
 * reordering a field means changing both sides, and DeliveryLocation's parcel format embeds this
 * one.
 */
package com.renmero.mobile.android.lib.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryLocationAddress(
    val addressId: String,
    val address: String,
    val nickname: String?,
    val additionalInformation: String?,
    val latitude: Double?,
    val longitude: Double?,
    val deliverableInCurrentRegion: Boolean,
    val deliveryId: String,
    val regionId: String?,
    val isDefault: Boolean,
    val isTemporary: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressId)
        dest.writeString(address)
        dest.writeString(nickname)
        dest.writeString(additionalInformation)
        // A Parcel has no null double, so each optional coordinate is preceded by a presence int.
        // For example, latitude 51.5 writes 1 then 51.5, while a null latitude writes only 0.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (deliverableInCurrentRegion) 1 else 0)
        dest.writeString(deliveryId)
        dest.writeString(regionId)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeInt(if (isTemporary) 1 else 0)
    }

    class DeliveryLocationAddressCreator : Parcelable.Creator<DeliveryLocationAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryLocationAddress {
            // addressId, address and deliveryId are non-null, so a null string in those slots
            // throws through !!. nickname, additionalInformation and regionId may come back null.
            val addressId = parcel.readString()!!
            val address = parcel.readString()!!
            val nickname = parcel.readString()
            val additionalInformation = parcel.readString()

            val hasLatitude = parcel.readInt() != 0
            val latitude = if (hasLatitude) parcel.readDouble() else null

            val hasLongitude = parcel.readInt() != 0
            val longitude = if (hasLongitude) parcel.readDouble() else null

            val deliverableInCurrentRegion = parcel.readInt() != 0
            val deliveryId = parcel.readString()!!
            val regionId = parcel.readString()

            val isDefault = parcel.readInt() != 0
            val isTemporary = parcel.readInt() != 0

            return DeliveryLocationAddress(
                addressId = addressId,
                address = address,
                nickname = nickname,
                additionalInformation = additionalInformation,
                latitude = latitude,
                longitude = longitude,
                deliverableInCurrentRegion = deliverableInCurrentRegion,
                deliveryId = deliveryId,
                regionId = regionId,
                isDefault = isDefault,
                isTemporary = isTemporary,
            )
        }

        override fun newArray(size: Int): Array<out DeliveryLocationAddress?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryLocationAddressCreator()
    }
}
