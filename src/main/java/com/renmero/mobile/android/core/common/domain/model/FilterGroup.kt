/*
 * Groups filters under an id and label with a top-level flag, and can pass through a Parcel or
 * kotlinx serialization. Selection changes make a new group, built with map and copy. In a parcel,
 * the group fields come first, then the filter count, then each filter in Filter's own format.
 * FilterGroupCreator reads them back in that same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FilterGroup(
    val id: String,
    val label: String,
    val isTopLevel: Boolean,
    val filters: List<Filter>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty filter list gives false.
     */
    fun hasSelectedFilter(): Boolean {
        return filters.any {
            it.isSelected
        }
    }

    /**
     * Every filter whose id matches gets the new flag. If no id matches, the result equals this
     * group. The original group is left unchanged.
     */
    fun withFilterSelected(id: String, select: Boolean): FilterGroup {
        val filters = this.filters.map {
            if (it.id == id) {
                it.copy(isSelected = select)
            } else {
                it
            }
        }
        return copy(filters = filters)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeInt(if (isTopLevel) 1 else 0)
        // The count goes before the filters so the reader knows how many Filter records follow.
        dest.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterGroup> = FilterGroupCreator
    }

    object FilterGroupCreator : Parcelable.Creator<FilterGroup> {
        override fun createFromParcel(parcel: Parcel): FilterGroup {
            return FilterGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                MutableList(parcel.readInt()) { Filter.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<FilterGroup?> {
            return arrayOfNulls(size)
        }
    }
}
