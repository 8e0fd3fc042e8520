package com.renmero.mobile.android.core.util.time

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import kotlin.jvm.JvmField

/**
 * A time range given by its start and end time.
 */
data class TimeWindow(
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime
) : Parcelable {

    // The names most readers use (timeWindow.startTimeAlias / getEndTimeAlias()).
    val startTimeAlias: ZonedDateTime get() = startTime
    val endTimeAlias: ZonedDateTime get() = endTime

    /**
     * Start is written before end, and createFromParcel must read them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class TimeWindowCreator : Parcelable.Creator<TimeWindow> {

        override fun createFromParcel(source: Parcel): TimeWindow =
            TimeWindow(
                source.readSerializable() as ZonedDateTime,
                source.readSerializable() as ZonedDateTime
            )

        override fun newArray(size: Int): Array<TimeWindow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimeWindow> = TimeWindowCreator()
    }
}

/** A window is valid when it starts before it ends. */
val TimeWindow.isValid: Boolean
    get() = startTime.isBefore(endTime)

/** A window spans several days when it ends on a later calendar day than it starts. */
fun TimeWindow.isMultiDay(): Boolean = startTime.toLocalDate() != endTime.toLocalDate()
