/*
 * Holds a subtotal, an optional note and a list of taxes, parcelled by hand. The Money goes in as
 * Serializable, the note goes through TextUtils so styled text survives, and then a count is
 * written followed by each Tax inline.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import android.text.TextUtils
import org.joda.money.Money

data class TaxDetails(
    val subTotal: Money,
    val note: CharSequence? = null,
    val taxes: List<Tax>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Creator<TaxDetails> = object : Creator<TaxDetails> {
            override fun createFromParcel(source: Parcel): TaxDetails {
                // The arguments are positional and must follow the write order: subtotal, note,
                // tax count and then the taxes.
                return TaxDetails(
                    source.readSerializable() as Money,
                    TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
                    mutableListOf<Tax>().apply {
                        repeat(source.readInt()) {
                            add(Tax.CREATOR.createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<TaxDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(subTotal)
        // TextUtils accepts a null note here, and CHAR_SEQUENCE_CREATOR reads it back as null.
        TextUtils.writeToParcel(note, dest, flags)
        // The size must come before the taxes so the reader knows how many to read, and an empty
        // list writes just 0.
        dest.writeInt(taxes.size)
        taxes.forEach { it.writeToParcel(dest, flags) }
    }
}
