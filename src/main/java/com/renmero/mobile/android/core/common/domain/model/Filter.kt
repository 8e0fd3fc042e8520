/*
 * Holds one selectable filter option, its id, label and selected flag, and lets it pass through an
 * Android Parcel or kotlinx serialization. writeToParcel and FilterCreator must read and write the
 * fields in the same order: id, label, then the flag.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Filter(
    val id: String,
    val label: String,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        // Parcel has no boolean writer here, so the flag goes out as 1 or 0 and is read back as
        // "not zero".
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = FilterCreator
    }

    object FilterCreator : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            // A null string in the parcel makes !! throw here instead of building a Filter with a
            // null id or label.
            return Filter(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
