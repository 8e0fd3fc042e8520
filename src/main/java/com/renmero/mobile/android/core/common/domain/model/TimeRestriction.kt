package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

/**
 * No check ties the two times, so deliverableFrom may follow deliverableTo. Parcelled by hand
 * (both times as Serializable), so callers read it back inline with CREATOR.
 */
data class TimeRestriction(
    val deliverableFrom: LocalTime,
    val deliverableTo: LocalTime
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(deliverableFrom)
        dest.writeSerializable(deliverableTo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeRestriction> = object : Parcelable.Creator<TimeRestriction> {
            override fun createFromParcel(source: Parcel) =
                TimeRestriction(source.readSerializable() as LocalTime, source.readSerializable() as LocalTime)

            override fun newArray(size: Int): Array<TimeRestriction?> = arrayOfNulls(size)
        }
    }
}
