package com.renmero.mobile.android.core.common.domain

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

/** One charge of an order (its type and amount). Parcelled as the type name, then the amount. */
data class OrderTotals(
    val type: Type,
    val amount: Money,
) : Parcelable {

    enum class Type {
        CarrierBag,
        Unknown;

        companion object {
            /** Matches the name ignoring case and underscores; anything else is Unknown. */
            @JvmStatic
            fun fromValue(value: String?): Type =
                entries.firstOrNull { it.name.equals(value?.replace("_", ""), ignoreCase = true) } ?: Unknown
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(amount)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTotals> = object : Parcelable.Creator<OrderTotals> {
            override fun createFromParcel(source: Parcel) =
                OrderTotals(Type.valueOf(source.readString()!!), source.readSerializable() as Money)

            override fun newArray(size: Int): Array<OrderTotals?> = arrayOfNulls(size)
        }
    }
}
