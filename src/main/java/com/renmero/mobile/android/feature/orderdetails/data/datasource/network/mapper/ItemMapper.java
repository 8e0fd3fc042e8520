/*
 * Maps a paginated past-order response into a MobileDataBanner in three nested steps. The outer
 * mapper passes the response's map of order lists to OrderMapMapper. OrderMapMapper keeps each key
 * and hands each list to OrderHistoryItemsMapper. That mapper turns every PastOrderDto into an
 * OrderHistoryItem through a factory, resolving status, delivery and collection point with its own
 * injected mappers. The page token and retention period pass through unchanged.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.lib.order.history.data.model.PaginatedPastOrderDto;
import com.renmero.mobile.android.lib.order.history.data.model.PastOrderDto;
import com.renmero.mobile.android.lib.order.history.domain.model.MobileDataBanner;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistoryItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import javax.inject.Inject;

public final class ItemMapper {

    public static final int MAPPER_FLAGS = SlotGroupMapper.UNSET |
        SlotInfoMapper.UNSET |
        OrderStatusStringMapper.DEFAULT_VALUE;

    public final MobileDataBanner.Factory factory;
    public final OrderMapMapper orderMapMapper;

    @Inject
    public ItemMapper(MobileDataBanner.Factory factory, OrderMapMapper orderMapMapper) {
        this.factory = factory;
        this.orderMapMapper = orderMapMapper;
    }

    /**
     * The tax mode is resolved only when the response carries a taxation value. Otherwise the
     * banner gets null rather than a default mode.
     */
    public final MobileDataBanner map(PaginatedPastOrderDto dto) {
        return factory.create(
            orderMapMapper.map(dto.getOrders()),
            dto.getPageToken(),
            dto.getRetentionPeriod(),
            dto.getTotalPriceTaxation() == null ? null : TaxModeMapper.toTaxMode(dto.getTotalPriceTaxation())
        );
    }

    /**
     * Applies the per-list mapper to a whole map, so it can serve as a Kotlin function from keyed
     * DTO lists to keyed item lists.
     */
    public static final class OrderMapMapper
        implements Function1<Map<String, List<PastOrderDto>>, Map<String, List<OrderHistoryItem>>> {

        public static final int MAPPER_FLAGS = SlotGroupMapper.UNSET |
            SlotInfoMapper.UNSET |
            OrderStatusStringMapper.DEFAULT_VALUE;

        public final OrderHistoryItemsMapper itemsMapper;

        @Inject
        public OrderMapMapper(OrderHistoryItemsMapper itemsMapper) {
            this.itemsMapper = itemsMapper;
        }

        @Override
        public Map<String, List<OrderHistoryItem>> invoke(Map<String, List<PastOrderDto>> it) {
            return map(it);
        }

        /**
         * A LinkedHashMap keeps the keys in the iteration order of the source map, so the grouping
         * order callers see follows the response. An empty source gives an empty map, and each key
         * is mapped once because map keys are unique.
         */
        public Map<String, List<OrderHistoryItem>> map(Map<String, List<PastOrderDto>> from) {
            final Map<String, List<OrderHistoryItem>> to = new LinkedHashMap<>();

            for (Map.Entry<String, List<PastOrderDto>> entry : from.entrySet()) {
                to.put(entry.getKey(), itemsMapper.map(entry.getValue()));
            }

            return to;
        }
    }

    public static final class OrderHistoryItemsMapper
        implements Function1<List<PastOrderDto>, List<OrderHistoryItem>> {

        public static final int MAPPER_FLAGS = SlotGroupMapper.UNSET |
            SlotInfoMapper.UNSET |
            OrderStatusStringMapper.DEFAULT_VALUE;

        public final OrderHistoryItem.Factory factory;
        public final OrderStatusStringMapper statusMapper;
        public final OrderDtoMapper orderDtoMapper;
        public final SlotGroupMapper slotMapper;

        @Inject
        public OrderHistoryItemsMapper(
            OrderHistoryItem.Factory factory,
            OrderStatusStringMapper statusMapper,
            OrderDtoMapper orderDtoMapper,
            SlotGroupMapper slotMapper
        ) {
            this.factory = factory;
            this.statusMapper = statusMapper;
            this.orderDtoMapper = orderDtoMapper;
            this.slotMapper = slotMapper;
        }

        @Override
        public List<OrderHistoryItem> invoke(List<PastOrderDto> pastOrderDtos) {
            return map(pastOrderDtos);
        }

        /**
         * Sizes the list to the input up front and adds exactly one item per DTO, so output index
         * i always corresponds to input index i.
         */
        public List<OrderHistoryItem> map(List<PastOrderDto> items) {
            List<OrderHistoryItem> orders = new ArrayList<>(items.size());

            // The string mapper turns status strings that are null or unrecognised into
            // OrderStatus.UNKNOWN.
            for (PastOrderDto item : items) {
                // The collection point id is filled only when the delivery, its external address
                // and the slot group mapped from that address are all non-null. A missing delivery
                // also leaves the mapped delivery null.
                orders.add(
                    factory.create(
                        item.getId(),
                        statusMapper.toOrderStatus(item.getStatus()),
                        item.getStatusMessage(),
                        item.isEditable(),
                        item.isExternal(),
                        item.getDelivery() == null ? null : orderDtoMapper.invoke(item.getDelivery()),
                        item.getFailedPaymentMessage(),
                        item.getTotalPrice(),
                        item.getRetailerRegionId(),
                        item.getDelivery() == null ||
                            item.getDelivery().getExternalAddress() == null ||
                            slotMapper.toSlotGroup(item.getDelivery().getExternalAddress()) == null
                            ? null
                            : slotMapper.toSlotGroup(item.getDelivery().getExternalAddress()).getExternalCollectionPointId()
                    )
                );
            }

            return orders;
        }
    }
}
