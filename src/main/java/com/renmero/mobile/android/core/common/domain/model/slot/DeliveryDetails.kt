/*
 * Parcels optional delivery instructions and an optional asset price, all nullable. Strings use
 * writeString/readString, and the Money price uses Java serialization, in the same order on both
 * sides.
 */
package com.renmero.mobile.android.core.common.domain.model.slot

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

public data class DeliveryDetails(
    val dropOffOption: String?,
    val entryInstruction: String?,
    val deliveryAsset: String?,
    val deliveryAssetPrice: Money?,
    val additionalInformation: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dropOffOption)
        parcel.writeString(entryInstruction)
        parcel.writeString(deliveryAsset)
        // writeSerializable accepts null, so a missing price is written as a null marker instead
        // of being skipped, which keeps the later fields aligned.
        parcel.writeSerializable(deliveryAssetPrice)
        parcel.writeString(additionalInformation)
    }

    public class DeliveryDetailsCreator : Parcelable.Creator<DeliveryDetails> {
        override fun createFromParcel(parcel: Parcel) = DeliveryDetails(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Money?,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<DeliveryDetails?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryDetails> = DeliveryDetailsCreator()
    }
}
