/*
 * Carries a product's certification or legal icon through a Parcel by hand, so writeToParcel and
 * CREATOR must handle the three strings in the same order.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/** A certification or legal icon of a product. Parcelled as code, description, then type name. */
data class ProductIcon(
    val code: String,
    val description: String,
    val type: IconType,
) : Parcelable {

    /**
     * These constants are parcelled by name, so renaming one breaks reading parcels written before
     * the rename.
     */
    enum class IconType {
        CERTIFICATION,
        LEGAL,
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
        dest.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductIcon> = object : Parcelable.Creator<ProductIcon> {
            // Reads in the order writeToParcel writes; valueOf throws IllegalArgumentException
            // when the type name matches no IconType constant.
            override fun createFromParcel(source: Parcel) =
                ProductIcon(source.readString()!!, source.readString()!!, IconType.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<ProductIcon?> = arrayOfNulls(size)
        }
    }
}
