/*
 * Bundles unit prices, an optional additional unit of measure and two Money amounts, and parcels
 * them by hand. writeToParcel writes a 0 or 1 flag before each nullable nested value and hands a
 * present value to that value's own writeToParcel, then writes both Money amounts as Serializable.
 * PriceCreator reads the same sequence back through the nested CREATORs.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

data class Price(
    val originalUnitPrice: UnitPrice?,
    val finalUnitPrice: UnitPrice?,
    val originalUnit: UnitPrice? = null,
    val additionalUnitOfMeasure: AdditionalUnitOfMeasure? = null,
    val finalCost: Money,
    val originalCost: Money
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The flag lets the reader know whether a value follows: null writes only 0, while a
        // present UnitPrice writes 1 followed by its own fields.
        if (originalUnitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalUnitPrice.writeToParcel(dest, flags)
        }
        if (finalUnitPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            finalUnitPrice.writeToParcel(dest, flags)
        }
        if (originalUnit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            originalUnit.writeToParcel(dest, flags)
        }
        if (additionalUnitOfMeasure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalUnitOfMeasure.writeToParcel(dest, flags)
        }
        // The costs come last and in this order, because createFromParcel reads finalCost and then
        // originalCost after all four flagged values.
        dest.writeSerializable(finalCost)
        dest.writeSerializable(originalCost)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = PriceCreator()
    }
}

private class PriceCreator : Parcelable.Creator<Price> {

    override fun createFromParcel(source: Parcel): Price {
        // Each flag read decides whether the matching CREATOR consumes the next fields, so a
        // change of order here or in writeToParcel misaligns every later read.
        return Price(
            originalUnitPrice = if (source.readInt() == 0) null else UnitPrice.CREATOR.createFromParcel(source),
            finalUnitPrice = if (source.readInt() == 0) null else UnitPrice.CREATOR.createFromParcel(source),
            originalUnit = if (source.readInt() == 0) null else UnitPrice.CREATOR.createFromParcel(source),
            additionalUnitOfMeasure = if (source.readInt() == 0) null else AdditionalUnitOfMeasure.CREATOR.createFromParcel(source),
            finalCost = source.readSerializable() as Money,
            originalCost = source.readSerializable() as Money
        )
    }

    override fun newArray(size: Int): Array<Price?> {
        return arrayOfNulls(size)
    }
}
