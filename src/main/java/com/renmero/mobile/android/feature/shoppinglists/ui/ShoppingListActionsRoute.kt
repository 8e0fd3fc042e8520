/*
 * Route to the actions screen for one shopping list, with the same three fields as the edit route.
 * It is kotlinx-serializable and writes the fields to a Parcel in a fixed order.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class ShoppingListActionsRoute(
    val listId: String,
    val listName: String,
    val pageViewId: String?
) : ShoppingListsDestinations {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering these writes without changing createFromParcel would swap the values or hit a
        // null on a forced read.
        dest.writeString(listId)
        dest.writeString(listName)
        dest.writeString(pageViewId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingListActionsRoute> {
            // For example, a parcel written with a null pageViewId reads back as
            // ShoppingListActionsRoute(listId, listName, null). Only the first two reads are
            // forced non-null.
            override fun createFromParcel(parcel: Parcel) = ShoppingListActionsRoute(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShoppingListActionsRoute>(size)
        }
    }
}
