package com.renmero.mobile.android.core.common.datamodel.lightweight

import android.os.Parcel
import android.os.Parcelable
import org.joda.money.Money

/**
 * IMPORTANT:
 * This class is not considered a "proper" datamodel type. It is defined as a POJO since
 * it represents the minimal amount of data required to display an item as part of an
 * order. Therefore, there are no validation mechanisms to protect the integrity of data
 * contained in this class.
 */
class OrderItem(
        /**
         * Retailer-specific product identifier.
         */
        val retailerProductId: String,
        /**
         * A name of the product.
         */
        var name: String?,
        /**
         * A brand of the product.
         */
        var brand: String?,
        /**
         * Ordered quantity
         */
        var quantity: Int,
        /**
         * Price of the product
         */
        var price: Money?,
        /**
         * An optional, variant name of the product
         */
        var variant: String?) : Parcelable
{
    //region equality
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OrderItem) return false
        if (retailerProductId != other.retailerProductId) return false
        if (name != other.name) return false
        if (brand != other.brand) return false
        if (quantity != other.quantity) return false
        if (price != other.price) return false
        if (variant != other.variant) return false
        return true
    }

    override fun hashCode(): Int
    {
        // Combines every field compared in equals, so equal items hash equally; null fields
        // contribute 0.
        var result = retailerProductId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + quantity.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (variant?.hashCode() ?: 0)
        return result
    }
    //endregion

    //region prints
    override fun toString(): String
    {
        return "OrderItem(retailerProductId=$retailerProductId, name=$name, brand=$brand, quantity=$quantity, price=$price, variant=$variant)"
    }
    //endregion

    //region serialization
    class OrderItemCreator : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem
        {
            // Fields are read in the exact order writeToParcel writes them, so reordering either
            // side shifts every later field. retailerProductId is written from a non-null value,
            // so the !! holds for parcels written by this class.
            return OrderItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as Money?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderItem?>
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
        parcel.writeString(retailerProductId)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeInt(quantity)
        // price goes through Java serialization; a null price is read back as null by
        // readSerializable.
        parcel.writeSerializable(price)
        parcel.writeString(variant)
    }

    // Android looks up CREATOR as a static field; @JvmField exposes it as a plain field instead of
    // a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = OrderItemCreator()
    }
    //endregion
}
