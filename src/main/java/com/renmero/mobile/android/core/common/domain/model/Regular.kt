package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A product the customer gets regularly: how often, and how many. Parcelled as frequency name, then quantity. */
data class Regular(
    val frequency: Frequency,
    val quantity: Int,
) : Parcelable {

    /** The order of the constants is the order the frequency options are shown in. */
    enum class Frequency {
        WEEKLY,
        FORTNIGHTLY,
        MONTHLY,
        TWO_MONTHLY,
    }

    /** A regular with no quantity is switched off. */
    val isDisabled: Boolean get() = quantity <= 0

    val isActive: Boolean get() = !isDisabled

    /** Regulars sort by frequency, in the order the options are shown. */
    val sortKey: Int get() = frequency.ordinal

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frequency.name)
        dest.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Regular> = object : Parcelable.Creator<Regular> {
            override fun createFromParcel(source: Parcel) =
                Regular(Frequency.valueOf(source.readString()!!), source.readInt())

            override fun newArray(size: Int): Array<Regular?> = arrayOfNulls(size)
        }
    }
}
