/*
 * Models a financing choice as either a Calculated plan with optional terms or the single LumpSum
 * object, and both can be written to and rebuilt from an Android Parcel. Each subtype's
 * writeToParcel and its private Creator must stay in lockstep, because the creator reads fields in
 * exactly the order they were written. Before the nullable Int and the nullable list, an int flag
 * of 0 or 1 marks whether a value follows. normalizeName gives callers a label: the provider name
 * by default, or the plan's own display name for Calculated.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import org.joda.money.Money

sealed class FinancingPlan(open val planId: String) : Parcelable {
    /**
     * The default returns the given provider name unchanged; Calculated overrides it to return
     * displayName and ignores the argument.
     */
    open fun normalizeName(financingProviderName: String): String = financingProviderName

    data class Calculated(
        override val planId: String,
        val period: Int? = null,
        val displayName: String,
        val monthlyAmount: Money? = null,
        val totalAmount: Money? = null,
        val offerAvailabilityEnd: OffsetDateTime? = null,
        val interestRates: List<InternalInterestRate>? = null,
        val commissionFee: Money? = null,
        val description: String? = null,
        val linkDescription: String? = null,
    ) : FinancingPlan(planId) {
        override fun normalizeName(financingProviderName: String): String = displayName

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(planId)

                // The presence flag 0 means null and nothing follows, while 1 means the value
                // follows, so a period of 12 writes 1 and then 12.
                if (period == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(period)
                }

                writeString(displayName)
                // Parcel.writeSerializable records null by itself, so these nullable fields need
                // no separate flag.
                writeSerializable(monthlyAmount)
                writeSerializable(totalAmount)
                writeSerializable(offerAvailabilityEnd)

                // The layout is flag, then count, then each rate written in place with the same
                // flags, and the creator uses the count to know how many rates to read.
                if (interestRates == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(interestRates.size)
                    interestRates.forEach { rate -> rate.writeToParcel(parcel, flags) }
                }

                writeSerializable(commissionFee)
                writeString(description)
                writeString(linkDescription)
            }
        }

        private class CalculatedFinancingPlanCreator : Parcelable.Creator<Calculated> {
            override fun createFromParcel(parcel: Parcel): Calculated = with(parcel) {
                val planId = readString()
                val periodPresent = readInt()
                // This mirrors the writer by reading the value only when the flag is nonzero, and
                // a misread flag would shift every later field.
                val period = if (periodPresent == 0) null else readInt()
                val displayName = readString()
                val monthlyAmount = readSerializable() as Money?
                val totalAmount = readSerializable() as Money?
                val offerAvailabilityEnd = readSerializable() as OffsetDateTime?

                val interestRatesPresent = readInt()
                val interestRates = if (interestRatesPresent == 0) {
                    null
                } else {
                    val rateCount = readInt()
                    // The capacity comes from the parcel count, so a count of 2 reads two rates
                    // back to back.
                    val rates = ArrayList<InternalInterestRate>(rateCount)
                    repeat(rateCount) {
                        rates.add(InternalInterestRate.CREATOR.createFromParcel(parcel))
                    }
                    rates
                }

                val commissionFee = readSerializable() as Money?
                val description = readString()
                val linkDescription = readString()

                // The non-null assertions hold for parcels made by writeToParcel, which always
                // writes planId and displayName from non-null properties.
                Calculated(
                    planId!!,
                    period,
                    displayName!!,
                    monthlyAmount,
                    totalAmount,
                    offerAvailabilityEnd,
                    interestRates,
                    commissionFee,
                    description,
                    linkDescription,
                )
            }

            override fun newArray(size: Int): Array<Calculated?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Calculated> = CalculatedFinancingPlanCreator()
        }
    }

    /**
     * This is a singleton plan with the fixed id "lumpsum" and no data of its own.
     */
    data object LumpSum : FinancingPlan("lumpsum") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // It writes a single int that the creator reads and discards, which keeps reads
            // aligned with writes.
            parcel.writeInt(1)
        }

        private class LumpSumFinancingPlanCreator : Parcelable.Creator<LumpSum> {
            override fun createFromParcel(parcel: Parcel): LumpSum {
                parcel.readInt()
                // The same object is always returned, so identity survives a round trip through a
                // parcel.
                return LumpSum
            }

            override fun newArray(size: Int): Array<LumpSum?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LumpSum> = LumpSumFinancingPlanCreator()
    }
}
