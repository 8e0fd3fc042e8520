/*
 * Names two proposition types that can be written with kotlinx.serialization or passed through an
 * Android Parcel by name.
 */
package com.renmero.mobile.android.lib.address.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Written to a parcel inline by its name (CustomerProposition reads it back through CREATOR).
 */
@Serializable
enum class PropositionType : Parcelable {
    FAST,
    SCHEDULED;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropositionType> {
            // Reads the name back with valueOf, so a null string throws a NullPointerException and
            // an unknown name throws an IllegalArgumentException. Renaming FAST or SCHEDULED
            // therefore breaks reading any name written under the old spelling.
            override fun createFromParcel(parcel: Parcel): PropositionType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PropositionType?> = arrayOfNulls(size)
        }
    }
}
