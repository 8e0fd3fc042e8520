/*
 * Models a financing plan as one of two parcelable variants sharing a display name and plan id.
 * The fixed variant carries only text, while the calculated one adds money amounts, optional TIN
 * and TAE rates with labels, a commission fee and an offer end time. Each variant's writeToParcel
 * and its CREATOR must handle the same fields in the same order, because a parcel holds no field
 * names and reads back strictly by position.
 */
package com.renmero.mobile.android.core.common.domain.model.instalments

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import org.joda.money.Money

sealed class FinancingOption(
    open val displayName: String,
    open val planId: String,
) : Parcelable {

    data class FixedFinancingOption(
        override val displayName: String,
        override val planId: String,
        val description: String,
        val linkDescription: String,
    ) : FinancingOption(displayName, planId) {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FixedFinancingOption> =
                object : Parcelable.Creator<FixedFinancingOption> {
                    // Reads the four strings in the order writeToParcel wrote them; a null string
                    // in the parcel makes the !! throw.
                    override fun createFromParcel(parcel: Parcel) =
                        FixedFinancingOption(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<FixedFinancingOption?> = arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
            parcel.writeString(planId)
            parcel.writeString(description)
            parcel.writeString(linkDescription)
        }

        /**
         * Zero says the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }

    data class CalculatedFinancingOption(
        override val displayName: String,
        override val planId: String,
        val totalAmount: Money,
        val monthlyAmount: Money,
        val tinPercent: Double?,
        val tinAccessibilityLabel: String?,
        val taePercent: Double?,
        val taeAccessibilityLabel: String?,
        val commissionFee: Money,
        val offerAvailabilityEnd: OffsetDateTime,
    ) : FinancingOption(displayName, planId),
        Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CalculatedFinancingOption> =
                object : Parcelable.Creator<CalculatedFinancingOption> {
                    // Mirrors writeToParcel field for field, so adding, removing or reordering a
                    // field means changing both methods.
                    override fun createFromParcel(parcel: Parcel): CalculatedFinancingOption {
                        return CalculatedFinancingOption(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readSerializable() as Money,
                            parcel.readSerializable() as Money,
                            if (parcel.readInt() == 0) null else parcel.readDouble(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readDouble(),
                            parcel.readString(),
                            parcel.readSerializable() as Money,
                            parcel.readSerializable() as OffsetDateTime,
                        )
                    }

                    override fun newArray(size: Int): Array<CalculatedFinancingOption?> = arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayName)
            parcel.writeString(planId)
            parcel.writeSerializable(totalAmount)
            parcel.writeSerializable(monthlyAmount)
            // A parcel cannot hold a null double, hence the flag written first; readString handles
            // null labels itself, so those need none.
            if (tinPercent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(tinPercent)
            }
            parcel.writeString(tinAccessibilityLabel)
            if (taePercent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(taePercent)
            }
            parcel.writeString(taeAccessibilityLabel)
            parcel.writeSerializable(commissionFee)
            parcel.writeSerializable(offerAvailabilityEnd)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
