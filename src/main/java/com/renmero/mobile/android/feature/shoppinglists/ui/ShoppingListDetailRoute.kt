/*
 * Route to one shopping list's detail screen, identified only by listId. It can be serialized with
 * kotlinx or written as a one-string Parcel.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class ShoppingListDetailRoute(
    val listId: String
) : ShoppingListsDestinations {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(listId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShoppingListDetailRoute> {
            // listId is non-null, so a parcel holding a null string fails here instead of building
            // a route with no id.
            override fun createFromParcel(parcel: Parcel) = ShoppingListDetailRoute(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShoppingListDetailRoute>(size)
        }
    }
}
