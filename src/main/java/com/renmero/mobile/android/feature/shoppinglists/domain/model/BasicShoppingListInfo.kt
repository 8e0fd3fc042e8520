/*
 * Parcelable value carrying a list id, a name, a three-state inclusion flag and a toggled flag.
 * writeToParcel and CREATOR must keep the same field order and encoding, because the reader
 * consumes ints by position.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BasicShoppingListInfo(
    val id: String,
    val name: String,
    val isItemIncluded: Boolean?,
    val toggled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            // The nullable flag becomes a presence int followed by a value int: null writes [0],
            // true writes [1,1] and false writes [1,0].
            isItemIncluded?.let {
                writeInt(1)
                when (it) {
                    true -> writeInt(1)
                    false -> writeInt(0)
                }
            } ?: run {
                writeInt(0)
            }
            when (toggled) {
                true -> writeInt(1)
                false -> writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BasicShoppingListInfo> {
        /**
         * Fields are read in write order, and a zero presence int yields null without reading a
         * second int. The !! calls rely on id and name having been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): BasicShoppingListInfo =
            BasicShoppingListInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<BasicShoppingListInfo?> = arrayOfNulls(size)
    }
}
