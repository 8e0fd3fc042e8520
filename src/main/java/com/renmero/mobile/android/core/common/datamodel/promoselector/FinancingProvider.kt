/*
 * Bundles a financing provider's identifiers, name, plan options and promotion flag so it can
 * travel through an Android Parcel. writeToParcel and the private creator must use the same order:
 * two strings, an option count followed by that many parcelables, another string, and then the
 * flag as an int.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import android.os.Parcel
import android.os.Parcelable

data class FinancingProvider(
    val providerId: String,
    val name: String,
    val financingPlanOptions: List<Parcelable>,
    val financingProviderId: String,
    val promotionAvailable: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(providerId)
            writeString(name)
            writeInt(financingPlanOptions.size)
            // writeParcelable stores each option's class name with its data, so the list can mix
            // FinancingPlan subtypes with other Parcelable types.
            financingPlanOptions.forEach { writeParcelable(it, flags) }
            writeString(financingProviderId)
            writeInt(if (promotionAvailable) 1 else 0)
        }
    }

    private class FinancingProviderCreator : Parcelable.Creator<FinancingProvider> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FinancingProvider = with(parcel) {
            val providerId = readString()
            val name = readString()
            val optionCount = readInt()
            val financingPlanOptions = ArrayList<Parcelable?>(optionCount)

            repeat(optionCount) {
                // The class loader of FinancingProvider is used to resolve each option's stored
                // class name.
                financingPlanOptions.add(readParcelable<Parcelable>(FinancingProvider::class.java.classLoader))
            }

            val financingProviderId = readString()
            // Any nonzero int reads back as true, which matches the 1 or 0 that the writer stores.
            val promotionAvailable = readInt() != 0

            FinancingProvider(
                providerId!!,
                name!!,
                financingPlanOptions as List<Parcelable>,
                financingProviderId!!,
                promotionAvailable,
            )
        }

        override fun newArray(size: Int): Array<FinancingProvider?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancingProvider> = FinancingProviderCreator()
    }
}
