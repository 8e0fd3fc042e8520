/*
 * Carries section details for a checkout walk and parcels them by hand. writeToParcel and the
 * private creator must follow the same field order, with a presence flag written ahead of the
 * nullable Int.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CheckoutWalkInfo(
    val sectionName: String?,
    val sectionIndex: Int?,
    val sectionProductsEngine: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(sectionName)
        // A nullable Int has no direct Parcel form, so a 0 or 1 flag comes first: sectionIndex 3
        // is written as 1 then 3, and null as a single 0.
        if (sectionIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionIndex)
        }
        dest.writeString(sectionProductsEngine)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutWalkInfo> = CheckoutWalkInfoCreator()
    }
}

private class CheckoutWalkInfoCreator : Parcelable.Creator<CheckoutWalkInfo> {

    override fun createFromParcel(source: Parcel): CheckoutWalkInfo {
        // The first readInt is the flag, and a second Int is read only when it is not 0.
        return CheckoutWalkInfo(
            sectionName = source.readString(),
            sectionIndex = if (source.readInt() == 0) null else source.readInt(),
            sectionProductsEngine = source.readString() as String
        )
    }

    override fun newArray(size: Int): Array<CheckoutWalkInfo?> {
        return arrayOfNulls(size)
    }
}
