/*
 * Pairs a Joda Money amount with a reference price type. The amount goes into a Parcel through
 * Java serialization and the type as its enum constant name.
 */
package com.renmero.mobile.android.core.common.domain.model.product

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.ReferencePriceType
import org.joda.money.Money

data class ReferencePrice(
    val value: Money,
    val type: ReferencePriceType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        // Storing the name lets createFromParcel get the constant back with valueOf. A name with
        // no matching constant makes valueOf throw.
        parcel.writeString(type.name)
    }

    override fun describeContents() = 0

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferencePrice> {
            override fun createFromParcel(parcel: Parcel) = ReferencePrice(
                value = parcel.readSerializable() as Money,
                type = ReferencePriceType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferencePrice>(size)
        }
    }
}
