/*
 * Adapts a delivery slot DTO into an OrderTiming through the injected factory. It implements
 * Kotlin's Function1, so the mapper itself can be passed wherever a slot-to-timing function is
 * expected.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.history.data.model.SlotDto;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderTiming;

import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class OrderHistoryItemMapper implements Function1<SlotDto, OrderTiming> {
    public final OrderTiming.Factory orderMapper;

    @Inject
    public OrderHistoryItemMapper(OrderTiming.Factory orderMapper) {
        this.orderMapper = orderMapper;
    }

    /**
     * A null slot gives null; otherwise start, end, cutoff time and slot type go to the factory in
     * that order.
     */
    public OrderTiming mapHistoryEntry(SlotDto slotDto) {
        if (slotDto != null) {
            return this.orderMapper.create(slotDto.getStart(), slotDto.getEnd(), slotDto.getCutoffTime(), slotDto.getSlotType());
        }
        return null;
    }

    @Override
    public OrderTiming invoke(SlotDto slotDto) {
        return mapHistoryEntry(slotDto);
    }
}
