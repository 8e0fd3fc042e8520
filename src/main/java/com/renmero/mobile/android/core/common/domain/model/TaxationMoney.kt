/*
 * Pairs an amount with an optional taxation kind. The money is parcelled as Serializable, followed
 * by a presence flag and, when the taxation is present, its enum name, and CREATOR reads these
 * back in the same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.renmero.mobile.android.core.common.domain.Taxation
import org.joda.money.Money

data class TaxationMoney(
    val money: Money,
    val taxation: Taxation?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Creator<TaxationMoney> = object : Creator<TaxationMoney> {
            // The flag is read first to decide whether a name follows; a flag of 1 reads the name
            // and maps it through valueOf, which throws for unknown names.
            override fun createFromParcel(source: Parcel) = TaxationMoney(
                money = source.readSerializable() as Money,
                taxation = if (source.readInt() == 0) null else Taxation.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<TaxationMoney>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(money)
        // A leading 0 marks a missing taxation
        if (taxation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The taxation is stored by name, so the name must match a Taxation constant when it
            // is read back.
            writeString(taxation.name)
        }
    }
}
