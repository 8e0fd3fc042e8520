/*
 * Builds a LightweightOrderDetails from a compact order DTO. The id, editability and destination
 * id are copied, the status string goes through OrderStatusStringMapper, and the total price is
 * paired with its tax mode. The delivery block feeds three separate mappers, for the slot, the
 * tracking details and the order type.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapper;
import com.renmero.mobile.android.lib.order.details.data.model.LightweightOrderDetailsDto;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderStatusMapper;
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper;
import com.renmero.mobile.android.lib.order.details.domain.model.LightweightOrderDetails;
import javax.inject.Inject;

public final class LightweightOrderDetailsMapper {

    public static final int MAPPER_FLAGS = OrderTypeMapper.STABILITY_FLAGS |
        OrderStatusMapper.UNSET_VALUE |
        OrderStatusStringMapper.DEFAULT_VALUE;

    public final OrderDetailsMapper deliverySlotMapper;
    public final OrderStatusStringMapper statusMapper;
    public final OrderStatusMapper orderStatusMapper;
    public final OrderTypeMapper orderTypeMapper;

    @Inject
    public LightweightOrderDetailsMapper(
        OrderDetailsMapper deliverySlotMapper,
        OrderStatusStringMapper statusMapper,
        OrderStatusMapper orderStatusMapper,
        OrderTypeMapper orderTypeMapper
    ) {
        this.deliverySlotMapper = deliverySlotMapper;
        this.statusMapper = statusMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.orderTypeMapper = orderTypeMapper;
    }

    /**
     * When the DTO has no delivery, the slot and tracking become null, but the order type mapper
     * is still called with a null tracking value, so it decides the type for orders without a
     * delivery too. An unrecognised status string maps to UNKNOWN rather than failing.
     */
    public final LightweightOrderDetails map(LightweightOrderDetailsDto dto) {
        return new LightweightOrderDetails(
            dto.getId(),
            statusMapper.toOrderStatus(dto.getStatus()),
            new TaxationMoney(dto.getTotalPrice(), TaxModeMapper.toTaxMode(dto.getTotalPriceTaxation())),
            dto.isEditable(),
            dto.getDeliveryDestinationId(),
            dto.getDelivery() == null ? null : deliverySlotMapper.map(dto.getDelivery()),
            dto.getDelivery() == null ? null : orderStatusMapper.mapOrderDetails(dto.getDelivery()),
            orderTypeMapper.mapOrderType(dto.getDelivery() == null ? null : dto.getDelivery().getDeliveryTracking())
        );
    }
}
