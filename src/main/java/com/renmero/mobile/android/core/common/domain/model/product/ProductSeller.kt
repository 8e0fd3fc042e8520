/*
 * Holds a seller's id and name, writes both to an Android Parcel as two strings, and rebuilds the
 * object through CREATOR.
 */
package com.renmero.mobile.android.core.common.domain.model.product

import android.os.Parcel
import android.os.Parcelable

data class ProductSeller(
    val id: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSeller> {
            // Reads id and then name, in the same order they are written. The !! relies on both
            // fields being non-null when they were written.
            override fun createFromParcel(parcel: Parcel) = ProductSeller(
                id = parcel.readString()!!,
                name = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ProductSeller>(size)
        }
    }
}
