/*
 * Parcelable description of one list image, made of display flags and an optional overlay resource
 * id. It is encoded as a string followed by ints in a fixed order, and createFromParcel reads them
 * back by position.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShoppingListImage(
    val id: String,
    val restrictImage: Boolean = false,
    val imageOverlayRes: Int? = null,
    val requiresAgeVerification: Boolean = false,
    val shouldBlur: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            when (restrictImage) {
                true -> writeInt(1)
                false -> writeInt(0)
            }
            // The optional overlay id becomes a presence int followed by the value: null writes
            // [0] and an id of 5 writes [1,5].
            imageOverlayRes?.run {
                writeInt(1)
                writeInt(this)
            } ?: run {
                writeInt(0)
            }
            when (requiresAgeVerification) {
                true -> writeInt(1)
                false -> writeInt(0)
            }
            when (shouldBlur) {
                true -> writeInt(1)
                false -> writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShoppingListImage> {
        /**
         * An image with only an id set round-trips as the string followed by the ints 0, 0, 0, 0,
         * because the null overlay takes a single int.
         */
        override fun createFromParcel(parcel: Parcel): ShoppingListImage =
            ShoppingListImage(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ShoppingListImage?> = arrayOfNulls(size)
    }
}
