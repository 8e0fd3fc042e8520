/*
 * Carries a product's ids, optional seller id, description and analytics list data as an Android
 * Parcelable. It is built either field by field or from a ProductItem plus list data.
 * writeToParcel and ParcelCreator have to handle the same five fields in the same order, because a
 * Parcel has no field names, only position.
 */
package com.renmero.mobile.android.lib.shoppinglists.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData

data class DisplayedProductInfo(
    val productId: String,
    val retailerProductId: String,
    val sellerId: String?,
    val description: String,
    val displayInfo: AnalyticsProductListData
) : Parcelable {

    /**
     * Copies only the id, retailer id, seller id and description from the ProductItem; a missing
     * seller gives a null sellerId.
     */
    constructor (productItem: ProductItem, displayInfo: AnalyticsProductListData) : this(
        productId = productItem.productId,
        retailerProductId = productItem.retailerProductId,
        sellerId = productItem.seller?.id,
        description = productItem.description,
        displayInfo = displayInfo
    )

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel; adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(productId)
        writeString(retailerProductId)
        writeString(sellerId)
        writeString(description)
        writeParcelable(displayInfo, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DisplayedProductInfo> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DisplayedProductInfo> {

        /**
         * Each `!!` throws if the value comes back null, so only sellerId may be absent. The class
         * loader lets the nested list data be found.
         */
        override fun createFromParcel(parcel: Parcel) = DisplayedProductInfo(
            productId = parcel.readString()!!,
            retailerProductId = parcel.readString()!!,
            sellerId = parcel.readString(),
            description = parcel.readString()!!,
            displayInfo = parcel.readParcelable<AnalyticsProductListData>(
                DisplayedProductInfo::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int): Array<DisplayedProductInfo?> = arrayOfNulls(size)
    }
}
