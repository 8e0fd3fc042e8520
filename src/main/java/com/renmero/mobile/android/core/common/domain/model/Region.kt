/*
 * Holds a region id together with a retailer region id and name, built either from a RegionDto
 * through fromDto or from a Parcel. writeToParcel writes the three strings in declaration order,
 * and RegionCreator reads them back in that same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegionDto

data class Region(
        val regionId: String,
        val retailerRegionId: String,
        val retailerRegionName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(regionId)
            writeString(retailerRegionId)
            writeString(retailerRegionName)
        }
    }

    override fun describeContents(): Int = 0

    companion object RegionCompanion {

        @JvmField
        val CREATOR = RegionCreator()

        class RegionCreator : Parcelable.Creator<Region> {

            // Each !! throws if its readString returns null, so a malformed parcel fails here
            // instead of producing a Region.
            override fun createFromParcel(parcel: Parcel): Region {
                return Region(
                        regionId = parcel.readString()!!,
                        retailerRegionId = parcel.readString()!!,
                        retailerRegionName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Region?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies the three DTO fields one to one, with no checks or conversion.
         */
        fun fromDto(dto: RegionDto) = Region(
                regionId = dto.regionId,
                retailerRegionId = dto.retailerRegionId,
                retailerRegionName = dto.retailerRegionName
        )
    }
}
