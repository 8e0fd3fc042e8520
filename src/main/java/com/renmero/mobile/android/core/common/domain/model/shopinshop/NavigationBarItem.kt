package com.renmero.mobile.android.core.common.domain.model.shopinshop

import android.os.Parcel
import android.os.Parcelable

/**
 *@param id identifier of navigation link item.
 *@param name name of navigation link item.
 *@param label label for the navigation link item.
 *@param targetUri target uri of the navigation link item, if any.
 *@param campaignId associated campaign id of navigation link item.
 *@param navigationBarItems list of nested navigation bar items, if any.
 *@param destinationLinkType the destination link type.
 * */
data class NavigationBarItem(
    val id: String,
    val name: String,
    val label: String,
    val targetUri: String?,
    val campaignId: String,
    val navigationBarItems: List<NavigationBarItem>?,
    val destinationLinkType: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(label)
        parcel.writeString(targetUri)
        parcel.writeString(campaignId)
        // A presence flag comes before the list: 0 means null and nothing follows. 1 means a size
        // and that many items follow. An empty list is written as 1 then 0 and reads back as an
        // empty list, not null.
        if (navigationBarItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(navigationBarItems.size)
            for (navigationBarItem in navigationBarItems) {
                // Children are written inline and recursively, so the reader must rebuild them at
                // this same point through CREATOR, before reading destinationLinkType.
                navigationBarItem.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(destinationLinkType)
    }

    class NavigationBarItemCreator : Parcelable.Creator<NavigationBarItem> {
        override fun createFromParcel(parcel: Parcel): NavigationBarItem {
            val id = parcel.readString()
            val name = parcel.readString()
            val label = parcel.readString()
            val targetUri = parcel.readString()
            val campaignId = parcel.readString()
            // Despite its name, this int is the presence flag written before the list, not the
            // list size. The real size is read next.
            val itemListSize = parcel.readInt()
            val navigationBarItems =
                if (itemListSize == 0) {
                    null
                } else {
                    val length = parcel.readInt()
                    ArrayList<NavigationBarItem>(length).also {
                        for (i in 0 until length) {
                            it += CREATOR.createFromParcel(parcel)
                        }
                    }
                }
            val destinationLinkType = parcel.readString()
            // The casts throw if a null was written for a non-null field. This only happens if the
            // read order drifts from writeToParcel.
            return NavigationBarItem(
                id = id as String,
                name = name as String,
                label = label as String,
                targetUri = targetUri,
                campaignId = campaignId as String,
                navigationBarItems = navigationBarItems,
                destinationLinkType = destinationLinkType as String,
            )
        }

        override fun newArray(size: Int): Array<NavigationBarItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationBarItem> = NavigationBarItemCreator()
    }
}
