/*
 * Models a progress-stepper step as one of two singleton states carrying a float value, -1 for
 * Incomplete and 1 for Complete, each made Parcelable by hand. Writing a state puts one int into
 * the parcel. Reading it back consumes that int and returns the same singleton object.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.progressstepper

import android.os.Parcel
import android.os.Parcelable

sealed class StepState(val value: Float) : Parcelable {

    object Incomplete : StepState(value = -1f) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both states write the same int, so the parcel data does not tell them apart; the
            // CREATOR used to read decides which state comes back.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Incomplete> = object : Parcelable.Creator<Incomplete> {

            override fun createFromParcel(parcel: Parcel): Incomplete {
                // The int is read only to keep the parcel position in step with writeToParcel;
                // returning the object itself keeps identity checks valid after unparcelling.
                parcel.readInt()
                return Incomplete
            }

            override fun newArray(size: Int): Array<Incomplete?> = arrayOfNulls(size)
        }
    }

    object Complete : StepState(value = 1f) {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Complete> = object : Parcelable.Creator<Complete> {

            override fun createFromParcel(parcel: Parcel): Complete {
                // Same pattern as Incomplete: the read value is ignored.
                parcel.readInt()
                return Complete
            }

            override fun newArray(size: Int): Array<Complete?> = arrayOfNulls(size)
        }
    }
}
