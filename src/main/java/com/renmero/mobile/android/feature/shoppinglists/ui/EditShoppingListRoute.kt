/*
 * Route to the edit screen for one shopping list, holding its id, name and an optional page view
 * id. It supports kotlinx serialization and a Parcel whose fields are matched by position.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class EditShoppingListRoute(
    val listId: String,
    val listName: String,
    val pageViewId: String?
) : ShoppingListsDestinations {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here (listId, listName, pageViewId) must match the read order in
        // createFromParcel.
        dest.writeString(listId)
        dest.writeString(listName)
        dest.writeString(pageViewId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditShoppingListRoute> {
            // The first two reads use !! because listId and listName are non-null, so a parcel
            // holding null there throws.
            override fun createFromParcel(parcel: Parcel) = EditShoppingListRoute(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<EditShoppingListRoute>(size)
        }
    }
}
