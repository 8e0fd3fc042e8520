/*
 * Parcelable value holding a created list's id, name and product strings, written and read back in
 * one fixed order.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CreateShoppingListResult(
    val listId: String,
    val listName: String,
    val products: List<String>
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(listId)
            writeString(listName)
            writeStringList(products)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateShoppingListResult> {
        /**
         * Fields are read in the order writeToParcel wrote them, and the !! calls throw if either
         * string or the string list comes back null.
         */
        override fun createFromParcel(parcel: Parcel): CreateShoppingListResult =
            CreateShoppingListResult(parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<CreateShoppingListResult?> = arrayOfNulls(size)
    }
}
