/*
 * Describes a featured product with an optional promoted campaign, a tracking id, a content source
 * and a pricing model, and writes it to and rebuilds it from an Android Parcel in a fixed field
 * order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeaturedProductCampaign(
    val promotedCampaign: PromotedCampaign?,
    val trackId: String?,
    val source: ContentSource,
    val pricingModel: String?
) : Parcelable {
    override fun describeContents() = DEFAULT_DESCRIBE_CONTENTS_VALUE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence int precedes the nested campaign: 0 means absent and 1 means a
        // PromotedCampaign follows.
        if (promotedCampaign == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotedCampaign.writeToParcel(dest, flags)
        }
        dest.writeString(trackId)
        // The enum travels by constant name, so the reader's valueOf throws
        // IllegalArgumentException if the name does not match a ContentSource constant.
        dest.writeString(source.name)
        dest.writeString(pricingModel)
    }

    companion object {
        const val DEFAULT_DESCRIBE_CONTENTS_VALUE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<FeaturedProductCampaign> = FeaturedProductCampaignCreator()
    }

    class FeaturedProductCampaignCreator : Parcelable.Creator<FeaturedProductCampaign> {
        override fun createFromParcel(source: Parcel): FeaturedProductCampaign = FeaturedProductCampaign(
            if (source.readInt() == DEFAULT_DESCRIBE_CONTENTS_VALUE) {
                null
            } else {
                PromotedCampaign.CREATOR.createFromParcel(source)
            },
            source.readString(),
            ContentSource.valueOf(source.readString()!!),
            source.readString()
        )

        override fun newArray(size: Int): Array<FeaturedProductCampaign?> = arrayOfNulls(size)
    }
}
