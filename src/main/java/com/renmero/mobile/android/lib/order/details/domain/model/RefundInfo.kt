/*
 * Makes refund availability and an optional list of parcelable refund requests passable through an
 * Android Parcel. writeToParcel delegates to RefundAvailability first, then writes a null flag, a
 * count and the elements. RefundInfoCreator reads them back in exactly that order, so the write
 * and read sides must change together.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RefundInfo(
    val refundAvailability: RefundAvailability,
    val refundRequests: List<Parcelable?>?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        refundAvailability.writeToParcel(dest, flags)
        // 0 marks a null list; 1 is followed by the size and the elements
        if (refundRequests == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refundRequests.size)
            for (refundRequestsVal in refundRequests) {
                dest.writeParcelable(refundRequestsVal, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR = RefundInfoCreator()
    }

    class RefundInfoCreator : Parcelable.Creator<RefundInfo> {

        override fun createFromParcel(parcel: Parcel): RefundInfo {
            // Reads the availability first because writeToParcel wrote it before the list.
            val refundAvailability = RefundAvailability.CREATOR.createFromParcel(parcel)
            val refundRequests: ArrayList<Parcelable?>?
            if (parcel.readInt() == 0) {
                refundRequests = null
            } else {
                val n = parcel.readInt()
                refundRequests = ArrayList(n)
                for (i in 0 until n) {
                    // Elements may come back null. RefundInfo's class loader resolves each
                    // element's concrete type.
                    refundRequests.add(parcel.readParcelable(RefundInfo::class.java.classLoader))
                }
            }
            return RefundInfo(
                refundAvailability = refundAvailability,
                refundRequests = refundRequests,
            )
        }

        override fun newArray(size: Int): Array<RefundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
