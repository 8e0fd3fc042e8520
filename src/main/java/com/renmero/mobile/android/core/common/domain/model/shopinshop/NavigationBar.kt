/*
 * Holds a named navigation bar with its ordered items and an index, and implements Parcelable by
 * hand, nesting each item's own parcel form inside its own. Writing emits id, name, item count,
 * every item, then index; reading consumes the same sequence, so both sides must change together.
 * Equality, hashing and text form are hand-written over all four fields.
 */
package com.renmero.mobile.android.core.common.domain.model.shopinshop

import android.os.Parcel
import android.os.Parcelable

class NavigationBar(
    val id: String,
    val name: String,
    val navigationBarItems: List<NavigationBarItem>,
    val index: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigationBar) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (navigationBarItems != other.navigationBarItems) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + navigationBarItems.hashCode()
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigationBar(id=$id, name=$name, " +
                "navigationBarItems=$navigationBarItems, " +
                "index=$index)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The count is written first so the reader knows how many item records follow; an empty
        // list writes 0 and reads back as an empty list.
        dest.writeInt(navigationBarItems.size)
        navigationBarItems.forEach {
            // Items are written inline with no per-item null marker, so the reader must call the
            // item CREATOR directly rather than a typed-list reader.
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(index)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NavigationBar> = NavigationBarCreator()
    }

    class NavigationBarCreator : Parcelable.Creator<NavigationBar> {
        override fun createFromParcel(parcel: Parcel) = NavigationBar(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            navigationBarItems = mutableListOf<NavigationBarItem>().apply {
                // Reads the count written earlier, then decodes exactly that many items in the
                // order they were written, leaving the parcel positioned at the index.
                repeat(parcel.readInt()) { add(NavigationBarItem.CREATOR.createFromParcel(parcel)) }
            },
            index = parcel.readInt()
        )

        override fun newArray(size: Int): Array<NavigationBar?> = arrayOfNulls(size)
    }
}
