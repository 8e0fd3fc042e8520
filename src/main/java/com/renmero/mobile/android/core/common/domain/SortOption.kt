/*
 * Holds a sort choice with an id, its display text and whether it is selected. It is serializable,
 * with isSelected stored under the key "selected". It can also pass through an Android Parcel,
 * where CREATOR must read the fields in the same order that writeToParcel writes them.
 */
package com.renmero.mobile.android.core.common.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SortOption(
    val sortOptionId: String,
    val message: String,
    @SerialName("selected")
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sortOptionId)
            writeString(message)
            // The flag is written as 1 or 0, and any nonzero int reads back as true.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortOption> = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(parcel: Parcel): SortOption =
                SortOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SortOption?> = arrayOfNulls(size)
        }
    }
}
