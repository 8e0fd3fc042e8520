/*
 * Bundles fixed and calculated financing plans into one parcelable value. writeToParcel stores
 * each list as a count followed by its items, fixed ones first. The creator reads them back in
 * that same order, handing each item to its subclass's CREATOR, which consumes exactly the fields
 * that item wrote.
 */
package com.renmero.mobile.android.core.common.domain.model.instalments

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption.CalculatedFinancingOption
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingOption.FixedFinancingOption

data class FinancingPlans(
    val fixedFinancingPlans: List<FixedFinancingOption>,
    val calculatedFinancingPlans: List<CalculatedFinancingOption>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancingPlans> =
            object : Parcelable.Creator<FinancingPlans> {

                override fun createFromParcel(parcel: Parcel): FinancingPlans {
                    // The count tells how many fixed items follow, so the loop stops where the
                    // calculated section begins; with 2 fixed and 3 calculated plans the parcel
                    // holds 2, two fixed items, 3, then three calculated items.
                    val fixedCount = parcel.readInt()
                    val fixedList = ArrayList<FixedFinancingOption>(fixedCount)
                    for (i in 0 until fixedCount) {
                        // Each call advances the shared parcel position past one whole item, so
                        // the next read starts at the following item.
                        FixedFinancingOption.CREATOR.createFromParcel(parcel).let(fixedList::add)
                    }
                    val calculatedCount = parcel.readInt()
                    val calculatedList = ArrayList<CalculatedFinancingOption>(calculatedCount)
                    for (i in 0 until calculatedCount) {
                        CalculatedFinancingOption.CREATOR.createFromParcel(parcel).let(calculatedList::add)
                    }
                    return FinancingPlans(
                        fixedList,
                        calculatedList,
                    )
                }

                override fun newArray(size: Int): Array<FinancingPlans?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items are written by hand rather than through a list helper, so the creator above must
        // read them the same way.
        parcel.writeInt(fixedFinancingPlans.size)
        fixedFinancingPlans.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(calculatedFinancingPlans.size)
        calculatedFinancingPlans.forEach { it.writeToParcel(parcel, flags) }
    }
}
