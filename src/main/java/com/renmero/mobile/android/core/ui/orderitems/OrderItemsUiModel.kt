/*
 * Models a titled list of order item groups together with display flags, an optional icon and an
 * optional description. Helper methods return copies in which age-restricted item images are
 * blurred or unblurred. The Parcel layout is the title, the group count, each group with its items
 * nested inline, four flags as ints, then the icon and the description. The creator must read
 * these in the same sequence.
 */
package com.renmero.mobile.android.core.ui.orderitems

import android.os.Parcel
import android.os.Parcelable

data class OrderItemsUiModel(
    val title: String,
    val itemsPerGroup: List<OrderItemsPerGroupUiModel>,
    val showCarousel: Boolean = true,
    val accordionEnabled: Boolean = true,
    val showShadow: Boolean = true,
    val groupSplitEnabled: Boolean = false,
    val icon: String? = null,
    val description: String? = null
) : Parcelable {

    /**
     * Computed once at construction from the groups, in group order. It is not a constructor
     * parameter, so it is neither parcelled nor part of equals; it is rebuilt whenever a copy is
     * made or the model is read back from a Parcel.
     */
    val allItems: List<OrderItemUiModel> = itemsPerGroup.flatMap { it.items }

    fun blurAgeRestrictedItems(): OrderItemsUiModel = applyBlurToAgeRestrictedItems(true)

    /**
     * Passing false makes blurImage false for every item, including items that require age
     * verification.
     */
    fun unblurAgeRestrictedItems(): OrderItemsUiModel = applyBlurToAgeRestrictedItems(false)

    // Only items that require age verification are blurred; all others are unblurred.
    fun applyBlurToAgeRestrictedItems(blur: Boolean): OrderItemsUiModel = copy(
        itemsPerGroup = itemsPerGroup.map { group ->
            group.copy(items = group.items.map { item ->
                item.copy(blurImage = item.requiresAgeVerification && blur)
            })
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(itemsPerGroup.size)
        itemsPerGroup.forEach { group ->
            group.writeToParcel(dest, flags)
        }
        // The flags follow all the groups, so the reader reaches them only after it has consumed
        // every nested item.
        dest.writeInt(if (showCarousel) 1 else 0)
        dest.writeInt(if (accordionEnabled) 1 else 0)
        dest.writeInt(if (showShadow) 1 else 0)
        dest.writeInt(if (groupSplitEnabled) 1 else 0)
        // Parcel.writeString accepts null, so a null icon or description comes back as null from
        // readString.
        dest.writeString(icon)
        dest.writeString(description)
    }

    override fun describeContents() = 0

    class OrderItemsUiModelCreator : Parcelable.Creator<OrderItemsUiModel> {

        /**
         * Arguments are positional and follow constructor order, so the four int reads map in turn
         * to showCarousel, accordionEnabled, showShadow and groupSplitEnabled.
         */
        override fun createFromParcel(source: Parcel): OrderItemsUiModel = OrderItemsUiModel(
            source.readString()!!,
            arrayListOf<OrderItemsPerGroupUiModel>().apply {
                val size = source.readInt()
                for (i in 0 until size) {
                    add(OrderItemsPerGroupUiModel.CREATOR.createFromParcel(source))
                }
            },
            source.readInt() != DEFAULT_VALUE,
            source.readInt() != DEFAULT_VALUE,
            source.readInt() != DEFAULT_VALUE,
            source.readInt() != DEFAULT_VALUE,
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int): Array<OrderItemsUiModel?> = arrayOfNulls(size)
    }

    companion object {

        private const val DEFAULT_VALUE = 0

        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemsUiModel> = OrderItemsUiModelCreator()
    }
}
