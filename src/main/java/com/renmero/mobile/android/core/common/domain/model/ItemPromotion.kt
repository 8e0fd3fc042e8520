package com.renmero.mobile.android.core.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * POJO containing promotion details
 *
 * @property description promotion original description
 * @property promotionType type of this promotion
 * @property presentationMode presentation mode of this promotion
 * @property longDescription long description of this promotion, null when not available
 * @property missedPromotionData corresponding to missing criteria
 * @property show determine if promotion should be rendered
 * @property isAppliedPromotion determine if item promotion is applicable.
 * @property aggregated determine if this promotion is aggregated.
 * @property equivalentPrice equivalent price of the item, null when not available
 */

data class ItemPromotion(
    val promotionId: String,
    val description: String,
    val promotionType: PromotionType,
    val presentationMode: ItemKind,
    val retailerPromotionId: String,
    val longDescription: String? = null,
    val limitReached: Boolean = false,
    val missedPromotionData: MissedPromotionData? = null,
    val show: Boolean = true,
    val isAppliedPromotion: Boolean = false,
    val aggregated: Boolean = false,
    val equivalentPrice: EquivalentPrice? = null,
    val promotionImageUrl: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(promotionId)
            writeString(description)
            // Enums travel by constant name. createFromParcel rebuilds them with valueOf, which
            // throws if the string matches no constant of PromotionType or ItemKind.
            writeString(promotionType.name)
            writeString(presentationMode.name)
            writeString(retailerPromotionId)
            writeString(longDescription)
            // Booleans are written as 1 or 0 and read back as true for any non-zero value.
            writeInt(if (limitReached) 1 else 0)
            // Nullable nested objects get a 0/1 marker first. A 0 means nothing else is written
            // for that field, and the reader returns null.
            if (missedPromotionData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                missedPromotionData.writeToParcel(parcel, flags)
            }
            writeInt(if (show) 1 else 0)
            writeInt(if (isAppliedPromotion) 1 else 0)
            writeInt(if (aggregated) 1 else 0)
            if (equivalentPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                equivalentPrice.writeToParcel(parcel, flags)
            }
            writeString(promotionImageUrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemPromotion> {
        override fun createFromParcel(parcel: Parcel): ItemPromotion {
            // Although the arguments are named, Kotlin evaluates them in the order written. This
            // list must therefore keep the writeToParcel order, because swapping two lines here
            // swaps which values are read.
            return ItemPromotion(
                promotionId = parcel.readString()!!,
                description = parcel.readString()!!,
                promotionType = PromotionType.valueOf(parcel.readString()!!),
                presentationMode = ItemKind.valueOf(parcel.readString()!!),
                retailerPromotionId = parcel.readString()!!,
                longDescription = parcel.readString(),
                limitReached = parcel.readInt() != 0,
                missedPromotionData = if (parcel.readInt() == 0) {
                    null
                } else {
                    MissedPromotionData.CREATOR.createFromParcel(parcel)
                },
                show = parcel.readInt() != 0,
                isAppliedPromotion = parcel.readInt() != 0,
                aggregated = parcel.readInt() != 0,
                equivalentPrice = if (parcel.readInt() == 0) {
                    null
                } else {
                    EquivalentPrice.CREATOR.createFromParcel(parcel)
                },
                promotionImageUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ItemPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
