/*
 * Carries analytics context values as a Parcelable with hand-written serialization, so the read
 * order in CREATOR must match the write order in writeToParcel field for field.
 */
package com.renmero.mobile.android.core.common.analytics

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class AnalyticsMetadata(
    val itemListName: String?,
    val featuredCampaignId: String?,
    val featuredCampaignName: String?,
    val favorite: Boolean?,
    val pageViewId: UUID?,
    val pageType: String?,
) : Parcelable {

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemListName)
        parcel.writeString(featuredCampaignId)
        parcel.writeString(featuredCampaignName)
        // A presence flag precedes the nullable boolean
        if (favorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (favorite) 1 else 0)
        }
        // The UUID is written through Java serialization and read back with a cast.
        parcel.writeSerializable(pageViewId)
        parcel.writeString(pageType)
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsMetadata> {
        /**
         * Reads favorite as a flag and then a value: 0 means null, 1 then 1 means true, and 1 then
         * 0 means false.
         */
        override fun createFromParcel(parcel: Parcel) = AnalyticsMetadata(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readSerializable() as UUID?,
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AnalyticsMetadata>(size)
    }
}
