/*
 * Parcels loyalty conversion figures. Loyalty amounts go as nested parcelables, money values
 * through Java serialization, the rate as a double, and the optional point cap as a presence flag
 * plus a value. createFromParcel must read in exactly the order writeToParcel writes, because a
 * parcel stores no field names.
 */
package com.renmero.mobile.android.lib.loyalty.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import org.joda.money.Money

data class ConvertibleLoyalty(
    val balance: LoyaltyAmount,
    val maxSpend: LoyaltyAmount,
    val minSpend: LoyaltyAmount,
    val orderPrice: Money,
    val spendConversionRate: Double,
    val amountToBePaidByCustomer: Money,
    val minMonetarySpend: Money,
    val leftToSpend: LoyaltyAmount,
    val maxAllowedPoints: Int?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(balance, flags)
        parcel.writeParcelable(maxSpend, flags)
        parcel.writeParcelable(minSpend, flags)
        // Money is written with Java serialization, so the reader casts readSerializable back to
        // Money.
        parcel.writeSerializable(orderPrice)
        parcel.writeDouble(spendConversionRate)
        parcel.writeSerializable(amountToBePaidByCustomer)
        parcel.writeSerializable(minMonetarySpend)
        parcel.writeParcelable(leftToSpend, flags)
        // Presence flag followed by the value
        if (maxAllowedPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxAllowedPoints)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConvertibleLoyalty> = object : Parcelable.Creator<ConvertibleLoyalty> {
            // Each readParcelable resolves LoyaltyAmount with this class's loader, and !! makes a
            // missing amount throw. For the cap, a leading 0 gives null without reading another
            // int, while 1 then 500 gives 500.
            override fun createFromParcel(parcel: Parcel) = ConvertibleLoyalty(
                parcel.readParcelable<LoyaltyAmount>(ConvertibleLoyalty::class.java.classLoader)!!,
                parcel.readParcelable<LoyaltyAmount>(ConvertibleLoyalty::class.java.classLoader)!!,
                parcel.readParcelable<LoyaltyAmount>(ConvertibleLoyalty::class.java.classLoader)!!,
                parcel.readSerializable() as Money,
                parcel.readDouble(),
                parcel.readSerializable() as Money,
                parcel.readSerializable() as Money,
                parcel.readParcelable<LoyaltyAmount>(ConvertibleLoyalty::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<ConvertibleLoyalty>(size)
        }
    }
}
