/*
 * Converts order summary line DTOs into summary items in order, skipping any line whose type
 * yields no charge type; a null list gives an empty, mutable ArrayList.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;

import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

public final class PriceListMapper {
    @Inject
    public PriceListMapper() {
    }

    public final List mapList(List sections) {
        List<SummaryItem> result = new ArrayList<>();
        if (sections != null) {
            for (OrderSummaryDto.LinesDto section : (List<OrderSummaryDto.LinesDto>) sections) {
                SummaryItem.ChargeType chargeType = ChargeStateMapper.INSTANCE.map(section.getType());
                if (chargeType != null) {
                    // The sub-type goes to SectionTypeMapper as its enum constant name, which
                    // fromKey then resolves through SectionTypeDto.fromValue.
                    result.add(new SummaryItem(section.getTitle(), section.getNote(), section.getAmount(), chargeType, SectionTypeMapper.INSTANCE.fromKey(section.getSubType().name())));
                }
            }
        }
        return result;
    }
}
