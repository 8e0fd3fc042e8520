/*
 * Assembles an OrderDetails2 for an external order from one ExternalOrderDetailsDto by giving each
 * part to an injected mapper. The summary goes through the placed-order mapper, and its final
 * price and tax totals go through the price mapper. Each product goes through the order-details
 * mapper together with the order's missed promotions. Grouped products, when present, go through
 * the sections mapper with lookups built by the item code mapper from the same product list. Every
 * other field of the result is filled with an empty list or null.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.lib.order.details.data.model.ExternalOrderDetailsDto;
import com.renmero.mobile.android.lib.order.details.data.model.GroupedProductsDto;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptGroupedProducts;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ExternalOrderDetailsMapper {

    public static final int MAPPER_FLAGS = ItemCodeMapper.DEFAULT_VALUE |
        OrderDetailsMapper.MAPPER_FLAGS |
        OrderDetailsSectionsMapper.MAPPER_FLAGS |
        PlacedOrderMapper.MAPPER_FLAGS |
        OrderPriceMapper.DEFAULT_VALUE;

    public final OrderPriceMapper orderPriceMapper;
    public final PlacedOrderMapper placedOrderMapper;
    public final OrderDetailsSectionsMapper sectionsMapper;
    public final OrderDetailsMapper orderDetailsMapper;
    public final ItemCodeMapper itemCodeMapper;

    @Inject
    public ExternalOrderDetailsMapper(
        OrderPriceMapper orderPriceMapper,
        PlacedOrderMapper placedOrderMapper,
        OrderDetailsSectionsMapper sectionsMapper,
        OrderDetailsMapper orderDetailsMapper,
        ItemCodeMapper itemCodeMapper
    ) {
        this.orderPriceMapper = orderPriceMapper;
        this.placedOrderMapper = placedOrderMapper;
        this.sectionsMapper = sectionsMapper;
        this.orderDetailsMapper = orderDetailsMapper;
        this.itemCodeMapper = itemCodeMapper;
    }

    /**
     * Expects a non-null DTO whose summary and items are present, because both are dereferenced
     * without checks.
     */
    public final OrderDetails2 map(ExternalOrderDetailsDto orderDto) {

        PlacedOrder placedOrder = placedOrderMapper.map(orderDto.getSummary());

        List<OrderItem> orderItems = new ArrayList<>();

        // Items keep their source order, and products for which toOrderItem returns null are
        // dropped. The list can therefore be shorter than getItems(): three products with one null
        // result give two items.
        for (OrderDetailsProductDto productDto : orderDto.getItems()) {
            OrderItem item = orderDetailsMapper.toOrderItem(productDto, orderDto.getMissedPromotions());
            if (item != null) {
                orderItems.add(item);
            }
        }

        // The tax details come only from the summary's final price and tax totals, independent of
        // the mapped items.
        TaxDetails taxDetails = orderPriceMapper.toDomainPrice(
            orderDto.getSummary().getFinalPrice(),
            orderDto.getSummary().getTaxesTotals()
        );

        // Without grouped products the receipt section is null, and the item code mapper is not
        // called at all.
        GroupedProductsDto dto = orderDto.getGroupedProducts();

        // the restriction map keeps its default, an empty map
        ReceiptGroupedProducts receiptGroupedProducts = dto == null
            ? null
            : sectionsMapper.mapOrderDetails(
            dto,
            new OrderDetailsLookups(itemCodeMapper.mapIdPairs(orderDto.getItems()), MapsKt.emptyMap())
        );

        // the defaulted parameters written out
        return new OrderDetails2(
            placedOrder,
            null,
            orderItems,
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            taxDetails,
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            CollectionsKt.emptyList(),
            null,
            null,
            null,
            null,
            CollectionsKt.emptyList(),
            receiptGroupedProducts,
            null,
            null
        );
    }
}
