/*
 * Carries a cart product together with the amount that could not be supplied and the reason why.
 * It flattens all three into an Android Parcel, and the nested creator rebuilds them.
 */
package com.renmero.mobile.core.basket.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class CartUnavailableItem(
    val product: ProductItem,
    val missingAmount: Int,
    val unavailableReason: UnavailableReason
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeParcelable(product, flags)
        writeInt(missingAmount)
        // The enum is stored as its constant name, and createFromParcel rebuilds it with valueOf,
        // so renaming a constant makes older parcels fail with IllegalArgumentException.
        writeString(unavailableReason.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        // Android looks this field up by name when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<CartUnavailableItem> = CartUnavailableItemCreator()
    }

    class CartUnavailableItemCreator : Parcelable.Creator<CartUnavailableItem> {
        /**
         * The fields must be read in the same order writeToParcel wrote them: product, then
         * amount, then reason.
         */
        override fun createFromParcel(source: Parcel): CartUnavailableItem =
            CartUnavailableItem(
                source.readParcelable<ProductItem>(CartUnavailableItem::class.java.classLoader) as ProductItem,
                source.readInt(),
                UnavailableReason.valueOf(source.readString()!!)
            )

        override fun newArray(size: Int): Array<CartUnavailableItem?> = arrayOfNulls(size)
    }
}
