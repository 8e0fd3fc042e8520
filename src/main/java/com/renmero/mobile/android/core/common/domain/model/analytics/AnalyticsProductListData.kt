/*
 * Bundles a product list, a product's index in it and an optional grid campaign id so they can
 * travel in an Android Parcel, written by writeToParcel and rebuilt by the nested creator.
 */
package com.renmero.mobile.android.core.common.domain.model.analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsProductListData(
    val analyticsProductList: AnalyticsProductList?,
    val productIndex: Int,
    val gridCampaignId: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(analyticsProductList, flags)
        dest.writeInt(productIndex)
        dest.writeString(gridCampaignId)
    }

    @Suppress("DEPRECATION")
    class AnalyticsProductListDataCreator : Parcelable.Creator<AnalyticsProductListData> {
        /**
         * Reads in the order writeToParcel wrote: list, index, campaign id; reordering either side
         * misreads the data.
         */
        override fun createFromParcel(parcel: Parcel) = AnalyticsProductListData(
            parcel.readParcelable(AnalyticsProductListData::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<AnalyticsProductListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Parcelable reading looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsProductListData> = AnalyticsProductListDataCreator()
    }
}
