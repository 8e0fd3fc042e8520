/*
 * Declares one conversion from the network UnavailableItemDto into the domain UnavailableItem
 * model.
 */
package com.renmero.mobile.android.lib.slot.mapper

import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem
import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto

interface UnavailableItemDtoMapper {
    fun mapUnavailableItem(dto: UnavailableItemDto): UnavailableItem
}
