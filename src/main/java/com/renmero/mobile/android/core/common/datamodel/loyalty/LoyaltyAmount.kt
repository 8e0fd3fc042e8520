package com.renmero.mobile.android.core.common.datamodel.loyalty

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

/**
 * Loyalty amount, expressed both as money and as raw units.
 */
class LoyaltyAmount(amount: Money, units: Int, type: DisplayType) : Parcelable
{
    /**
     * Loyalty amount expressed as money.
     */
    val money: Money = amount

    /**
     * Loyalty amount expressed in raw units, without converting to "money".
     */
    val units: Int = units

    /**
     * Indicates how the loyalty amount is displayed.
     */
    val displayType = type

    //region equality
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is LoyaltyAmount) return false
        if (money != other.money) return false
        if (units != other.units) return false
        if (displayType != other.displayType) return false
        return true
    }

    override fun hashCode(): Int
    {
        var result = money.hashCode()
        // units is already an Int, so it is added directly without calling hashCode().
        result = 31 * result + units
        result = 31 * result + displayType.hashCode()
        return result
    }
    //endregion

    //region prints
    override fun toString(): String
    {
        return "LoyaltyAmount(money=$money, units=$units, displayType=$displayType)"
    }
    //endregion

    //region serialization
    class LoyaltyAmountCreator : Parcelable.Creator<LoyaltyAmount> {
        override fun createFromParcel(parcel: Parcel): LoyaltyAmount
        {
            // The read order must match writeToParcel: money, units, then displayType. The
            // non-null cast holds because money is never null when written.
            return LoyaltyAmount(
                parcel.readSerializable() as Money,
                parcel.readInt(),
                DisplayType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoyaltyAmount?>
        {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeSerializable(money)
        parcel.writeInt(units)
        // displayType is written inline with no presence flag, so DisplayType.CREATOR reads it
        // back directly and it is never null.
        displayType.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyAmount> = LoyaltyAmountCreator()
    }
    //endregion
}
