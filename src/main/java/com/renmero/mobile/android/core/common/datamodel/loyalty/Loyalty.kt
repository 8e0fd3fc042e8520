/*
 * Holds three optional loyalty amounts (redeemed, earned and total redeemed) and compares, hashes,
 * prints and parcels them field by field. writeToParcel writes each field in that fixed order as
 * an int flag (0 for null, 1 for present), followed by the LoyaltyAmount's own parcel data when
 * present. LoyaltyCreator reads them back in the same order, so the two methods must change
 * together.
 */
package com.renmero.mobile.android.core.common.datamodel.loyalty

import android.os.Parcel
import android.os.Parcelable

/**
 * Redeemed and earned loyalty amounts.
 */
class Loyalty(redeemed: LoyaltyAmount?, earnings: LoyaltyAmount?, totalRedeemed: LoyaltyAmount?) : Parcelable
{
    /**
     * Redeemed loyalty amount.
     */
    val redeemed: LoyaltyAmount? = redeemed

    /**
     * Earned loyalty amount.
     */
    val earnings: LoyaltyAmount? = earnings

    /**
     * Total redeemed loyalty amount.
     */
    val totalRedeemed: LoyaltyAmount? = totalRedeemed

    //region equality
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is Loyalty) return false
        if (redeemed != other.redeemed) return false
        if (earnings != other.earnings) return false
        if (totalRedeemed != other.totalRedeemed) return false
        return true
    }

    override fun hashCode(): Int
    {
        // Null fields hash as 0, so a Loyalty with all three fields null hashes to 0, consistent
        // with equals treating null fields as equal.
        var result = redeemed?.hashCode() ?: 0
        result = 31 * result + (earnings?.hashCode() ?: 0)
        result = 31 * result + (totalRedeemed?.hashCode() ?: 0)
        return result
    }
    //endregion

    //region prints
    override fun toString(): String
    {
        return "Loyalty(redeemed=$redeemed, earnings=$earnings, totalRedeemed=$totalRedeemed)"
    }
    //endregion

    //region serialization
    class LoyaltyCreator : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty
        {
            // Each read takes the flag first. A 0 leaves the field null and moves on to the next
            // flag, while any other value makes LoyaltyAmount.CREATOR read the amount data that
            // follows. For example, a parcel of 0, 1, <amount>, 0 yields only earnings.
            val redeemed = if (parcel.readInt() == 0) null else LoyaltyAmount.CREATOR.createFromParcel(parcel)
            val earnings = if (parcel.readInt() == 0) null else LoyaltyAmount.CREATOR.createFromParcel(parcel)
            val totalRedeemed = if (parcel.readInt() == 0) null else LoyaltyAmount.CREATOR.createFromParcel(parcel)
            return Loyalty(redeemed, earnings, totalRedeemed)
        }

        override fun newArray(size: Int): Array<Loyalty?>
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
        // The local copy is smart-cast to non-null in the else branch, so the writeToParcel call
        // needs no !!.
        val refRedeemed = redeemed
        if (refRedeemed == null) {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            refRedeemed.writeToParcel(parcel, flags)
        }

        val refEarnings = earnings
        if (refEarnings == null) {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            refEarnings.writeToParcel(parcel, flags)
        }

        val refTotalRedeemed = totalRedeemed
        if (refTotalRedeemed == null) {
            parcel.writeInt(0)
        }
        else
        {
            parcel.writeInt(1)
            refTotalRedeemed.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Loyalty> = LoyaltyCreator()
    }
    //endregion
}
