/*
 * Holds a label plus an alert flag and flattens both into an Android Parcel so the state can be
 * passed between screens or restored. The label is written first and the flag second, as 1 or 0,
 * and the creator must read them back in that same order.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable

data class CollectionInstructionsState(
    val label: String,
    val showAsAlert: Boolean,
) : Parcelable {
    class CollectionInstructionsStateCreator : Parcelable.Creator<CollectionInstructionsState> {
        /**
         * The `!!` on readString throws if the parcel carried a null at this position. The
         * non-null label type keeps writeToParcel from ever writing one.
         */
        override fun createFromParcel(parcel: Parcel): CollectionInstructionsState =
            CollectionInstructionsState(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<CollectionInstructionsState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(if (showAsAlert) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionInstructionsState> = CollectionInstructionsStateCreator()
    }
}
