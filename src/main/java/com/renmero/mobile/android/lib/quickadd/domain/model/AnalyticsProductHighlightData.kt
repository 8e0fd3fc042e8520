/*
 * Parcelable holder for nullable product highlight attributes. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order (rating summary,
 * promotions, favorite flag, featured flag, promoted campaign, category path) because a Parcel is
 * read positionally. Nullable list and Boolean fields are prefixed with a presence int so that
 * null survives the round trip.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary

data class AnalyticsProductHighlightData(
    val ratingSummary: ProductRatingSummary?,
    val promotions: List<Parcelable?>?,
    val isFavorite: Boolean?,
    val isFeatured: Boolean?,
    val promotedCampaign: PromotedCampaign?,
    val categoryPath: List<String>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsProductHighlightData> =
            object : Parcelable.Creator<AnalyticsProductHighlightData> {
                override fun createFromParcel(parcel: Parcel): AnalyticsProductHighlightData {
                    // The class's own loader resolves the nested Parcelable types, including the
                    // arbitrary promotion items.
                    val loader = AnalyticsProductHighlightData::class.java.classLoader
                    return AnalyticsProductHighlightData(
                        ratingSummary =
                            parcel.readParcelable<ProductRatingSummary>(
                                loader,
                            ),
                        promotions =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // The size follows the presence flag; for example, two promotions
                                // read as 1, 2, then two parcelables.
                                val size = parcel.readInt()
                                ArrayList<Parcelable?>(size).let {
                                    for (index in 0..<size) {
                                        val item = parcel.readParcelable<Parcelable>(loader)
                                        it.add(item)
                                    }
                                    it
                                }
                            },
                        isFavorite =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                // The second int holds the value: 1,1 gives true, 1,0 gives false,
                                // and a lone 0 gives null.
                                parcel.readInt() != 0
                            },
                        isFeatured =
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt() != 0
                            },
                        promotedCampaign = parcel.readParcelable<PromotedCampaign>(loader),
                        categoryPath = parcel.createStringArrayList(),
                    )
                }

                override fun newArray(size: Int): Array<AnalyticsProductHighlightData?> = arrayOfNulls(size)
            }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeParcelable(ratingSummary, flags)
        // An empty list writes 1 then a size of 0 and reads back as an empty list, distinct from
        // null's single 0.
        if (promotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotions.size)
            for (item in promotions) {
                parcel.writeParcelable(item, flags)
            }
        }
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
        if (isFeatured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeatured) 1 else 0)
        }
        parcel.writeParcelable(promotedCampaign, flags)
        // writeStringList writes -1 for a null list, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(categoryPath)
    }
}
