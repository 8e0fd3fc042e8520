package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * POJO containing user's address details
 *
 * @property addressId id of this address
 * @property fullAddress full text of this address
 * @property addressName name of this address
 * @property additionalInformation any additional information
 * @property isDefault determine if this address is used as default by user
 * @property deliveryId id of the delivery
 * @property deliveryMethod method of delivery to this address
 * @property latLng latitude and longitude corresponding to this address
 */
data class DeliveryAddress(
    val addressId: String,
    val fullAddress: String,
    val addressName: String,
    val additionalInformation: String? = null,
    val isDefault: Boolean = false,
    val deliveryInstructions: String? = null,
    val isDeliverableFromCurrentRegion: Boolean = true,
    val deliveryMethod: DeliveryMethod? = null,
    val latLng: LatLng? = null,
    val deliveryId: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel exactly, because a Parcel carries no field names.
     * Moving one line shifts every read after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(addressId)
            writeString(fullAddress)
            writeString(addressName)
            writeString(additionalInformation)
            writeInt(if (isDefault) 1 else 0)
            writeString(deliveryInstructions)
            writeInt(if (isDeliverableFromCurrentRegion) 1 else 0)
            // A 0/1 marker comes before deliveryMethod so the reader knows whether its fields
            // follow. A null value writes only the 0.
            if (deliveryMethod == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryMethod.writeToParcel(dest, flags)
            }
            // writeParcelable records the null case and the class itself, so no separate marker is
            // needed here, unlike deliveryMethod.
            writeParcelable(latLng, flags)
            writeString(deliveryId)
        }
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        /**
         * The three leading strings and deliveryId are read with !!, so a null at any of those
         * positions throws instead of building an address.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            return DeliveryAddress(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else DeliveryMethod.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(DeliveryAddress::class.java.classLoader),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }
}
