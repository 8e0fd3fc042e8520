/*
 * Pairs an image id with an optional description and parcels both as strings, which are read back
 * in the order they were written.
 */
package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductImage(
    val imageId: String,
    val description: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(imageId)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImage> = ProductImageCreator()
    }
}

private class ProductImageCreator : Parcelable.Creator<ProductImage> {

    override fun createFromParcel(source: Parcel): ProductImage {
        // description keeps the nullable result of readString, while imageId is cast to a non-null
        // String to match the constructor's types.
        return ProductImage(
            imageId = source.readString() as String,
            description = source.readString()
        )
    }

    override fun newArray(size: Int): Array<ProductImage?> {
        return arrayOfNulls(size)
    }
}
