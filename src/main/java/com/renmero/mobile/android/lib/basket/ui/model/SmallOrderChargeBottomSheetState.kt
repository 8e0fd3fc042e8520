/*
 * Holds a required text and an optional link URL, and writes them to and reads them back from an
 * Android Parcel by hand through a companion Creator.
 */
package com.renmero.mobile.android.lib.basket.ui.model

import android.os.Parcel
import android.os.Parcelable

data class SmallOrderChargeBottomSheetState(
    val text: String,
    val learnMoreUrl: String?,
) : Parcelable {
    override fun describeContents(): Int = NO_FLAGS

    /**
     * Writes text before learnMoreUrl; createFromParcel reads in the same order, so both sides
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(text)
            writeString(learnMoreUrl)
        }

    companion object {
        private object SmallOrderChargeBottomSheetStateCreator : Parcelable.Creator<SmallOrderChargeBottomSheetState> {
            override fun createFromParcel(parcel: Parcel): SmallOrderChargeBottomSheetState =
                parcel.run {
                    SmallOrderChargeBottomSheetState(
                        text = readString()!!,
                        learnMoreUrl = readString(),
                    )
                }

            override fun newArray(size: Int): Array<SmallOrderChargeBottomSheetState?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SmallOrderChargeBottomSheetState> =
            SmallOrderChargeBottomSheetStateCreator

        private const val NO_FLAGS = 0
    }
}
