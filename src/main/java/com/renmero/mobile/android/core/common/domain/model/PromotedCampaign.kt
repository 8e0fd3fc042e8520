/*
 * Holds a campaign's id and name and makes them Parcelable by writing both as strings, id first;
 * PromotedCampaignCreator reads them back in that same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PromotedCampaign(
        val id: String,
        val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = PromotedCampaignCreator()

        class PromotedCampaignCreator : Parcelable.Creator<PromotedCampaign> {

            // Each readString is followed by !!, so a parcel whose strings come back null throws
            // rather than building a campaign.
            override fun createFromParcel(source: Parcel): PromotedCampaign {
                return PromotedCampaign(
                        id = source.readString()!!,
                        name = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PromotedCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
