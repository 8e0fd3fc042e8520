/*
 * Carries one delivery location (its address, optional distance, delivery method and optional
 * propositions) and writes it to an Android Parcel by hand. Nested models are written inline
 * through their own writeToParcel and read back through their CREATORs. DeliveryLocationCreator
 * must therefore read fields in exactly the order writeToParcel writes them, and changing either
 * side means changing the other.
 */
package com.renmero.mobile.android.lib.address.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod

data class DeliveryLocation(
    val deliveryLocationAddress: DeliveryLocationAddress,
    val distance: Distance?,
    val deliveryMethod: DeliveryMethod,
    val propositions: List<CustomerProposition>?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        deliveryLocationAddress.writeToParcel(dest, flags)
        // Each nullable value is preceded by an int marker: 0 means null and nothing follows, 1
        // means the value follows. The reader checks the marker before reading.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            distance.writeToParcel(dest, flags)
        }
        // writeParcelable also records the class name, so the reader uses readParcelable with this
        // class's loader to rebuild the delivery method.
        dest.writeParcelable(deliveryMethod, flags)
        if (propositions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as its count followed by each element. For example, two
            // propositions give 1, 2 and then two proposition records. An empty list writes 1, 0
            // and reads back as an empty list, not null.
            dest.writeInt(propositions.size)
            for (proposition in propositions) {
                proposition.writeToParcel(dest, flags)
            }
        }
    }

    class DeliveryLocationCreator : Parcelable.Creator<DeliveryLocation> {

        override fun createFromParcel(parcel: Parcel): DeliveryLocation {
            val deliveryLocationAddress = DeliveryLocationAddress.CREATOR.createFromParcel(parcel)

            val exists = parcel.readInt() != 0
            val distance = if (exists) {
                Distance.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            val deliveryMethod = parcel.readParcelable<DeliveryMethod>(DeliveryLocation::class.java.classLoader)

            val hasPropositions = parcel.readInt() != 0
            val propositions = if (hasPropositions) {
                val size = parcel.readInt()
                ArrayList<CustomerProposition>(size).apply {
                    for (i in 0 until size) {
                        add(CustomerProposition.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }

            // deliveryMethod is non-null in the model, so a null read from readParcelable throws
            // here via !!.
            return DeliveryLocation(
                deliveryLocationAddress = deliveryLocationAddress,
                distance = distance,
                deliveryMethod = deliveryMethod!!,
                propositions = propositions,
            )
        }

        override fun newArray(size: Int): Array<out DeliveryLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = DeliveryLocationCreator()
    }
}
