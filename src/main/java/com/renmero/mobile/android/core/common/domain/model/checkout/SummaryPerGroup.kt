/*
 * Hand-writes Android Parcel serialization for one checkout group's name, optional totals, summary
 * items and optional tax details. writeToParcel emits the fields in a fixed order, and
 * SummaryPerGroupCreator.createFromParcel reads them back in that same order. A change to either
 * side must be mirrored in the other.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals
import kotlinx.parcelize.parcelableCreator

data class SummaryPerGroup(
    val groupName: String,
    val totals: GroupTotals?,
    val summary: List<SummaryItem>,
    val taxDetails: TaxDetails?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupName)
        // A leading 0 marks an absent value, 1 a present one
        if (totals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totals.writeToParcel(parcel, flags)
        }
        // The count prefix lets the reader size the list and know how many items follow. For
        // example, two items write 2 and then each item, and an empty list writes only 0.
        parcel.writeInt(summary.size)
        for (item in summary) {
            item.writeToParcel(parcel, flags)
        }
        if (taxDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxDetails.writeToParcel(parcel, flags)
        }
    }

    class SummaryPerGroupCreator : Parcelable.Creator<SummaryPerGroup> {

        override fun createFromParcel(parcel: Parcel): SummaryPerGroup {
            // The non-null assertion throws if the parcel holds a null string here.
            val groupName = parcel.readString()!!
            // Any nonzero flag counts as present. Each read must consume exactly what
            // writeToParcel wrote, or every later field is read from the wrong position.
            val totals = if (parcel.readInt() == 0) null else parcelableCreator<GroupTotals>().createFromParcel(parcel)
            val summarySize = parcel.readInt()
            val summary = ArrayList<SummaryItem>(summarySize)
            repeat(summarySize) {
                summary.add(parcelableCreator<SummaryItem>().createFromParcel(parcel))
            }
            // This is the same presence check as for totals, but it reads the body through
            // TaxDetails.CREATOR.
            val taxDetails = if (parcel.readInt() != 0) TaxDetails.CREATOR.createFromParcel(parcel) else null
            return SummaryPerGroup(
                groupName = groupName,
                totals = totals,
                summary = summary,
                taxDetails = taxDetails
            )
        }

        override fun newArray(size: Int): Array<SummaryPerGroup?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable contract looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryPerGroup> = SummaryPerGroupCreator()
    }
}
