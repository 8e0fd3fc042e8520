/*
 * Describes one delivery channel by its method, title and subtext. It writes these three values to
 * a Parcel in a fixed order that the nested creator reads back.
 */
package com.renmero.mobile.android.lib.slot.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

data class DeliveryChannelOverview(val deliveryMethod: DeliveryMethod, val title: String, val subtext: String) : Parcelable {
    /**
     * Computed from deliveryMethod on each access, so it is never written to the Parcel.
     */
    val isCustomerCollection: Boolean
        get() = deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(deliveryMethod, flags)
        parcel.writeString(title)
        parcel.writeString(subtext)
    }

    class DeliveryChannelOverviewCreator : Parcelable.Creator<DeliveryChannelOverview> {
        /**
         * Field order mirrors writeToParcel; a null method or string throws on the !!.
         */
        override fun createFromParcel(parcel: Parcel) = DeliveryChannelOverview(
            parcel.readParcelable(DeliveryChannelOverview::class.java.classLoader)!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<DeliveryChannelOverview?>(size)
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryChannelOverviewCreator()
    }
}
