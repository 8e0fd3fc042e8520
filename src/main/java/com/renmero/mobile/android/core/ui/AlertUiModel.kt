/*
 * Makes an alert message and its banner type parcelable by hand: the type travels as its enum
 * name, and the creator must read the fields in the same order writeToParcel wrote them.
 */
package com.renmero.mobile.android.core.ui

import android.os.Parcel
import android.os.Parcelable

import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType

data class AlertUiModel(
    val message: String,
    val type: AlertBannerType,
) : Parcelable {

    override fun describeContents(): Int = CONTENTS_FLAGS

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(type.name)
    }

    class AlertUiModelCreator : Parcelable.Creator<AlertUiModel> {

        /**
         * A null string fails at the !! operator, and a name that is not an AlertBannerType
         * constant makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): AlertUiModel = AlertUiModel(
            message = parcel.readString()!!,
            type = AlertBannerType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<AlertUiModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AlertUiModel> = AlertUiModelCreator()

        private const val CONTENTS_FLAGS = 0
    }
}
