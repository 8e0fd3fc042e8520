/*
 * Pairs an icon string with a label and lets the pair pass through an Android Parcel.
 * writeToParcel writes the icon and then the label, and IconAttributeCreator reads them back in
 * that order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class IconAttribute(
    val icon: String,
    val label: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(icon)
        parcel.writeString(label)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IconAttribute> = IconAttributeCreator
    }

    object IconAttributeCreator : Parcelable.Creator<IconAttribute> {
        override fun createFromParcel(parcel: Parcel): IconAttribute {
            // If either string comes back null from the parcel, !! throws.
            return IconAttribute(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IconAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
