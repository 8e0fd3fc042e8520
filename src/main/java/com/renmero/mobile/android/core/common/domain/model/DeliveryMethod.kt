package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * How an order reaches the customer; [id] is the method's key. Parcelled by name, so callers
 * read it back with CREATOR after writeToParcel.
 */
enum class DeliveryMethod(val id: String) : Parcelable {
    UNSPECIFIED("UNSPECIFIED"),
    HOME_DELIVERY("HOME_DELIVERY"),
    CUSTOMER_COLLECTION("CUSTOMER_COLLECTION"),
    COLLECTION_POINT_HOME_DELIVERY("COLLECTION_POINT_HOME_DELIVERY"),
    SHIPPING("SHIPPING"),
    EXPRESS("EXPRESS"),
    UNKNOWN("UNKNOWN"),
    ;

    /** The name analytics report for the method (span attribute "deliveryMethod"), not [name]. */
    val analyticsName: String get() = id.lowercase()

    /** The value of the API's deliveryMethod query parameter. */
    fun toApiValue(): String = id

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryMethod> = object : Parcelable.Creator<DeliveryMethod> {
            override fun createFromParcel(source: Parcel): DeliveryMethod = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<DeliveryMethod?> = arrayOfNulls(size)
        }
    }
}
