/*
 * Parcelable snapshot of a shopping list with its prices, timestamp, images and products. Money
 * and OffsetDateTime values go through Java serialization, images are written inline by their own
 * writeToParcel, and products are written as generic Parcelables. createFromParcel must read every
 * field in exactly the order writeToParcel emits it.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.OffsetDateTime
import org.joda.money.Money

data class ShoppingList(
    val id: String,
    val name: String,
    val productCount: Int,
    val offersCount: Int,
    val finalPrice: Money,
    val lastUpdated: OffsetDateTime,
    val imageData: List<ShoppingListImage>,
    val products: List<Parcelable>,
    val totalPrice: Money?,
    val totalSavings: Money?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeInt(productCount)
            writeInt(offersCount)
            writeSerializable(finalPrice)
            writeSerializable(lastUpdated)
            // Each collection is prefixed by its size so the reader knows how many elements to
            // consume. Images are written without a class-name header because their type is fixed,
            // so they must be read with ShoppingListImage.createFromParcel.
            writeInt(imageData.size)
            imageData.forEach { it.writeToParcel(dest, flags) }
            writeInt(products.size)
            products.forEach { writeParcelable(it, flags) }
            // These nullable totals can be written as null, and readSerializable then returns null
            // for the Money? casts.
            writeSerializable(totalPrice)
            writeSerializable(totalSavings)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShoppingList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ShoppingList =
            ShoppingList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Money,
                parcel.readSerializable() as OffsetDateTime,
                (0 until parcel.readInt()).map { ShoppingListImage.createFromParcel(parcel) },
                (0 until parcel.readInt()).map { parcel.readParcelable<Parcelable>(ShoppingList::class.java.classLoader) } as List<Parcelable>,
                parcel.readSerializable() as Money?,
                parcel.readSerializable() as Money?
            )

        override fun newArray(size: Int): Array<ShoppingList?> = arrayOfNulls(size)
    }
}
