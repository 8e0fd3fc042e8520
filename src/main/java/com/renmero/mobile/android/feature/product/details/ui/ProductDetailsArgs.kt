/*
 * Holds the arguments for opening product details and parcels them by hand. writeToParcel and
 * ArgsCreator.createFromParcel must handle the same fields in the same order, because the parcel
 * stores no field names. Booleans travel as 1 or 0. The nullable index and screen configuration
 * are each preceded by a presence flag. Adding or reordering a field means changing both sides
 * together.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import kotlinx.parcelize.parcelableCreator

public data class ProductDetailsArgs(
    val retailerProductId: String,
    val analyticsData: AnalyticsProductListData,
    val groupContribution: Double = 0.0,
    val isFeatured: Boolean = false,
    val isAvailable: Boolean = true,
    val promotedCampaign: PromotedCampaign? = null,
    val index: Int? = null,
    val productDetailsScreenConfiguration: ProductDetailsScreenConfiguration? = null,
    val trackPageViewEvent: Boolean = true,
) : Parcelable {

    /**
     * Returns 0, declaring no file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(retailerProductId)
            writeParcelable(analyticsData, flags)
            writeDouble(groupContribution)
            // Any nonzero int reads back as true.
            writeInt(if (isFeatured) 1 else 0)
            writeInt(if (isAvailable) 1 else 0)
            writeParcelable(promotedCampaign, flags)
            // Presence flag: an index of 3 writes 1 then 3, while null writes only 0, so the
            // reader consumes one int and stops.
            if (index == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(index)
            }
            if (productDetailsScreenConfiguration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The configuration writes itself inline with no class header, so the reader must
                // call its creator directly instead of readParcelable.
                productDetailsScreenConfiguration.writeToParcel(this, flags)
            }

            writeInt(if (trackPageViewEvent) 1 else 0)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ProductDetailsArgs> = ArgsCreator()
    }

    private class ArgsCreator : Parcelable.Creator<ProductDetailsArgs> {
        /**
         * Reads fields in write order. The !! makes a parcel with a null id or null analytics data
         * throw a NullPointerException instead of building the args.
         */
        override fun createFromParcel(parcel: Parcel): ProductDetailsArgs = with(parcel) {
            ProductDetailsArgs(
                retailerProductId = readString()!!,
                analyticsData = readParcelable<AnalyticsProductListData>(ProductDetailsArgs::class.java.classLoader)!!,
                groupContribution = readDouble(),
                isFeatured = readInt() != 0,
                isAvailable = readInt() != 0,
                promotedCampaign = readParcelable(ProductDetailsArgs::class.java.classLoader),
                index = if (readInt() == 0) null else readInt(),
                productDetailsScreenConfiguration = if (readInt() != 0) {
                    // Uses the configuration's creator to match the inline write, and reads only
                    // when the presence flag was nonzero.
                    parcelableCreator<ProductDetailsScreenConfiguration>().createFromParcel(this)
                } else {
                    null
                },
                trackPageViewEvent = readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
