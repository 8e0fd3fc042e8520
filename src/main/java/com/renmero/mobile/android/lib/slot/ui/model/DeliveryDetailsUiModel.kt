/*
 * Carries delivery detail texts for the slot UI and converts them to and from a Parcel.
 * writeToParcel and the nested creator walk the same six fields in the same order. Nullable
 * strings pass through writeString and readString unchanged. The nullable Int needs its own
 * presence marker, because a Parcel int cannot hold null.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable

public data class DeliveryDetailsUiModel(
    val dropOffOption: String?,
    val entryInstruction: String?,
    val deliveryAsset: String?,
    val additionalInformationLabelRes: Int? = null,
    val additionalInformation: String?,
    val deliveryDetailsButtonText: String? = null,
) : Parcelable {
    public class DeliveryDetailsUiModelCreator : Parcelable.Creator<DeliveryDetailsUiModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetailsUiModel = DeliveryDetailsUiModel(
            dropOffOption = parcel.readString(),
            entryInstruction = parcel.readString(),
            deliveryAsset = parcel.readString(),
            additionalInformationLabelRes = if (parcel.readInt() == 0) null else parcel.readInt(),
            additionalInformation = parcel.readString(),
            deliveryDetailsButtonText = parcel.readString(),
        )

        override fun newArray(size: Int): Array<DeliveryDetailsUiModel?> = arrayOfNulls(size)
    }

    /**
     * Returns 0 because none of these fields is a file descriptor or any other special object.
     */
    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dropOffOption)
            writeString(entryInstruction)
            writeString(deliveryAsset)
            // A null resource is written as the single int 0. A value such as 42 is written as 1
            // followed by 42, which matches the two reads in createFromParcel.
            if (additionalInformationLabelRes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(additionalInformationLabelRes)
            }
            writeString(additionalInformation)
            writeString(deliveryDetailsButtonText)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeliveryDetailsUiModel> = DeliveryDetailsUiModelCreator()
    }
}
