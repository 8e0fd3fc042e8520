/*
 * Describes a tree of order-detail entries decoded through kotlinx.serialization sealed
 * polymorphism, where a leaf holds one product id and the three group kinds each hold a nullable
 * name plus children. Each SerialName string is the discriminator value that selects the subclass.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface GroupingItemDto {
    /**
     * The items list accepts any GroupingItemDto, including other groups, so nesting depth is
     * unbounded.
     */
    @Serializable
    @SerialName("SELLER_GROUP")
    public data class SellerGroupDto(
        val groupName: String?,
        val items: List<GroupingItemDto>,
    ) : GroupingItemDto

    @Serializable
    @SerialName("ITEM")
    public data class ItemDto(val productId: String) : GroupingItemDto

    @Serializable
    @SerialName("STORAGE_GROUP")
    public data class StorageGroupDto(
        val groupName: String?,
        val items: List<GroupingItemDto>,
    ) : GroupingItemDto

    @Serializable
    @SerialName("USE_BY_DATE_GROUP")
    public data class UseByDateGroupDto(
        val groupName: String?,
        val items: List<GroupingItemDto>,
    ) : GroupingItemDto
}
