package com.renmero.mobile.android.feature.orderdetails.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketItemType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds the full item with productItemMapper first, then adjusts a copy of it.
 */
public final class BasketDetailsMapper implements OrderItemMapper {
    public final AnalyticsMapper analyticsMapper;
    public final ProductItemMapper productItemMapper;
    public static final int DEFAULT_FLAGS = AnalyticsMapper.DEFAULT_VALUE;

    /**
     * getClass throws NullPointerException for a null dependency, so construction fails early.
     */
    public BasketDetailsMapper(AnalyticsMapper analyticsMapper, ProductItemMapper productItemMapper) {
        analyticsMapper.getClass();
        productItemMapper.getClass();
        this.analyticsMapper = analyticsMapper;
        this.productItemMapper = productItemMapper;
    }

    // Copies the mapped product, replacing only the analytics metadata and the selection flag.
    @Override
    public final ProductItem mapItem(OrderProductDto product, BasketInfo basketInfo, List itemOptions) {
        // product and itemOptions must be non-null; basketInfo is passed on unchecked.
        product.getClass();
        itemOptions.getClass();
        return ProductItem.copy(this.productItemMapper.mapProductDetails(
                        product,
                        basketInfo,
                        itemOptions
                ), null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                false,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                0,
                false,
                null,
                null,
                null,
                0,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                this.analyticsMapper.toAnalytics(product.getMeta()),
                false,
                isSelected(product.getBasketItemType()),
                false,
                -1,
                2883583,
                null
        );
    }

    /**
     * One item per product, in input order; an empty list gives an empty list.
     */
    @Override
    public final List mapItems(List products, BasketInfo basketInfo, List itemOptions) {
        products.getClass();
        itemOptions.getClass();
        Iterable iterable = (Iterable) products;
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (OrderProductDto product : (Iterable<OrderProductDto>) iterable) {
            result.add(this.mapItem(product, basketInfo, itemOptions));
        }
        return result;
    }

    /**
     * Anything other than UNSELECTED counts as selected, including a null item type, which
     * compares as null and so returns true.
     */
    public final boolean isSelected(String itemType) {
        return (itemType != null ? BasketItemType.Serializer2.fromValue(itemType) : null) != BasketItemType.UNSELECTED;
    }
}
