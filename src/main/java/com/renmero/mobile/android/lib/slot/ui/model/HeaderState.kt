/*
 * Pairs a header title with an optional image model and parcels both by hand: title first, then
 * image, read back in that same order.
 */
package com.renmero.mobile.android.lib.slot.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.ui.model.HeaderModel

data class HeaderState(
    val title: String,
    val image: HeaderModel?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderState> = HeaderStateCreator()
    }

    class HeaderStateCreator : Parcelable.Creator<HeaderState> {

        override fun createFromParcel(parcel: Parcel): HeaderState {
            // The title is read with !!, so a parcel holding a null string at that position
            // throws, even though writeToParcel only writes the non-null title.
            return HeaderState(
                title = parcel.readString()!!,
                image = parcel.readParcelable<HeaderModel>(HeaderState::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<HeaderState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(image, flags)
    }
}
