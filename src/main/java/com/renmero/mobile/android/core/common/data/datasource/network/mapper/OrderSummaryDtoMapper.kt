/*
 * Builds domain order summary lines from network line DTOs, taking the type from
 * SummaryLineTypeMapper and the subtype from SummaryLineSubTypeMapper.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto
import com.renmero.mobile.android.core.common.domain.model.OrderSummaryLine
import com.renmero.mobile.android.core.testing.OpenForTesting
import dagger.Reusable

@OpenForTesting
@Reusable
open class OrderSummaryDtoMapper {

    /**
     * A null list yields an empty list, and a line whose type maps to null is dropped while the
     * rest keep their order, so types "saving", "tax", "charge" give two lines.
     */
    fun toOrderSummaryLines(lines: List<OrderSummaryDto.LinesDto>?): List<OrderSummaryLine> =
        lines
            ?.mapNotNull { dto ->
                SummaryLineTypeMapper.toOrderSummaryLineType(dto.type)?.let { type ->
                    OrderSummaryLine(
                        label = dto.title,
                        amount = dto.amount,
                        id = dto.id,
                        type = type,
                        subType = SummaryLineSubTypeMapper.toOrderSummaryLineSubType(dto.subType)
                    )
                }
            }
            .orEmpty()
}
