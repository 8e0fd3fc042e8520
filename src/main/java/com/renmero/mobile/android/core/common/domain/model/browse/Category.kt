/*
 * Category describes a browse category and can be sent through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order. isPromotion
 * tells apart promotion categories that actually contain subcategories.
 */
package com.renmero.mobile.android.core.common.domain.model.browse

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val categoryId: String,
    val name: String?,
    val productCount: Int,
    val categoryCount: Int = 0,
    val imageId: String? = null,
    val imageResId: Int? = null,
    val retailerCategoryId: String?,
    val categoryType: CategoryType = CategoryType.DefaultCategory,
) : Parcelable {
    /**
     * The write order here must stay exactly in step with the reads in createFromParcel, because a
     * Parcel holds only positional values. Inserting a field on one side alone shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(name)
        parcel.writeInt(productCount)
        parcel.writeInt(categoryCount)
        parcel.writeString(imageId)
        // A presence marker precedes the optional image resource id
        val imageResId = imageResId
        if (imageResId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageResId)
        }
        parcel.writeString(retailerCategoryId)
        // The enum is written by its constant name. If that name no longer matches a constant,
        // valueOf throws when the category is read back.
        parcel.writeString(categoryType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun isPromotion(): Boolean {
        // A Promotion category with a categoryCount of 0 returns false.
        return categoryType == CategoryType.Promotion && categoryCount > 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Reads mirror the writes. The marker int decides whether a second int is
                // consumed, so a null resource id takes one slot and a value such as 5 takes two.
                // A null categoryId makes the read fail at the non-null assertion.
                return Category(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    CategoryType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
