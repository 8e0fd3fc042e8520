/*
 * Holds a latitude and longitude pair that kotlinx.serialization can encode and that Android can
 * pass between components as a Parcelable.
 */
package com.renmero.mobile.android.feature.address.map.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Float,
    val longitude: Float,
) : Parcelable {
    /**
     * Zero means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int = CONTENTS_FLAGS

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
    }

    private class LocationCreator : Parcelable.Creator<Location> {
        /**
         * Kotlin evaluates arguments left to right, so the first float read becomes latitude,
         * matching the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel.readFloat(), parcel.readFloat())

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }

    companion object {
        private const val CONTENTS_FLAGS = 0

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()
    }
}
