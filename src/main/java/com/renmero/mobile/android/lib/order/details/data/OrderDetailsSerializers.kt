/*
 * Registers four GroupingItemDto subclasses for polymorphic kotlinx serialization. A Json built
 * with this module can decode a GroupingItemDto value into the subclass its type discriminator
 * names, and an unregistered discriminator fails decoding.
 */
package com.renmero.mobile.android.lib.order.details.data

import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

object OrderDetailsSerializers {
    val module = SerializersModule {
        polymorphic(GroupingItemDto::class) {
            subclass(GroupingItemDto.ItemDto::class, GroupingItemDto.ItemDto.serializer())
            subclass(GroupingItemDto.StorageGroupDto::class, GroupingItemDto.StorageGroupDto.serializer())
            subclass(GroupingItemDto.UseByDateGroupDto::class, GroupingItemDto.UseByDateGroupDto.serializer())
            subclass(GroupingItemDto.SellerGroupDto::class, GroupingItemDto.SellerGroupDto.serializer())
        }
    }
}
