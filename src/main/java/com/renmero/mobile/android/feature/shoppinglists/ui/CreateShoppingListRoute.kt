/*
 * Route to the create-shopping-list screen with an optional page view id. It can travel through
 * kotlinx serialization or an Android Parcel.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateShoppingListRoute(
    val pageViewId: String?
) : ShoppingListsDestinations {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageViewId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateShoppingListRoute> {
            // This reads back the one string that writeToParcel wrote. There is no !!, so a null
            // pageViewId comes back as null.
            override fun createFromParcel(parcel: Parcel) = CreateShoppingListRoute(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CreateShoppingListRoute>(size)
        }
    }
}
