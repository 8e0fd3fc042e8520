/*
 * Rebuilds checkout item groups from full product items and hands them to OrderItemsMapper.
 * mapToOrderItems first indexes orderItems by retailer product id. Then, for each summary group in
 * order, it looks up each listed id and keeps the items it finds, producing one
 * ProductItemsPerGroup per summary group.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderItemsMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import javax.inject.Inject;

public final class CheckoutOrderItemsMapper {
    public final OrderItemsMapper orderItemMapper;

    @Inject
    public CheckoutOrderItemsMapper(OrderItemsMapper orderItemMapper) {
        // A null mapper fails with NullPointerException at construction.
        orderItemMapper.getClass();
        this.orderItemMapper = orderItemMapper;
    }

    public final OrderItemsUiModel mapToOrderItems(String name, List<CheckoutSummaryData.ItemsPerGroup> itemGroups, List<? extends ProductItem> orderItems) {
        itemGroups.getClass();
        orderItems.getClass();
        Iterable orderItemsIterable = orderItems;
        // Index the order items by retailer product id
        LinkedHashMap productItemsMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(orderItemsIterable, 10)), 16));
        for (Object orderItem : orderItemsIterable) {
            productItemsMap.put(((ProductItem) orderItem).getRetailerProductId(), orderItem);
        }
        Iterable groupsIterable = itemGroups;
        ArrayList productGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault(groupsIterable, 10));
        for (Object group : groupsIterable) {
            CheckoutSummaryData.ItemsPerGroup itemsPerGroup = (CheckoutSummaryData.ItemsPerGroup) group;

            String groupName = itemsPerGroup.getGroupName();
            Iterable groupItems = itemsPerGroup.getItems();
            ArrayList products = new ArrayList();
            for (Object item : groupItems) {
                // An id missing from orderItems is dropped silently, so a group whose ids all miss
                // still yields a group with an empty product list. An item listed in two groups
                // appears in both.
                ProductItem productItem = (ProductItem) productItemsMap.get(((CheckoutSummaryData.Item) item).getRetailerProductId());
                if (productItem != null) {
                    products.add(productItem);
                }
            }
            productGroups.add(new ProductItemsPerGroup(groupName, products));
        }
        // name is passed through without a null check, and order items that no group lists never
        // reach the mapper.
        return this.orderItemMapper.mapOrderItems(name, productGroups);
    }

}
