/*
 * Builds a lookup from product id to product size that covers both the ordered products and the
 * substitutes attached to them. The input list is walked twice: first for each product's own info,
 * then for each product's substitutes. The two resulting maps are then merged, with the substitute
 * map applied last.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubstitutedItemDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ItemCodeMapper {
    @Inject
    public ItemCodeMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Entries without product info are skipped, and a null substitutes list adds nothing. Within
     * each pass a repeated id keeps the later pair. In the final merge a substitute entry replaces
     * a product entry with the same id, so product A sized 500g with a substitute also keyed A
     * sized 1kg yields A to 1kg.
     */
    public final Map<String, String> mapIdPairs(List<OrderDetailsProductDto> list) {
        Iterable<OrderDetailsProductDto> iterable = list;
        Collection arrayList = new ArrayList();
        for (OrderDetailsProductDto orderDetailsProductDto : iterable) {
            OrderProductDto productInfo = orderDetailsProductDto.getProductInfo();
            Pair pair = null;
            if (productInfo != null) {
                pair = TuplesKt.to(productInfo.getProductId(), productInfo.getProductSize());
            }
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        Map productSizes = MapsKt.toMap(arrayList);

        List substitutePairs = new ArrayList();
        for (OrderDetailsProductDto orderDetailsProductDto2 : iterable) {
            List<SubstitutedItemDto> substitutes = orderDetailsProductDto2.getSubstitutes();
            Collection collection;
            if (substitutes != null) {
                collection = new ArrayList();
                for (SubstitutedItemDto substitutedItemDto : substitutes) {
                    OrderProductDto productInfo2 = substitutedItemDto.getProductInfo();
                    Pair pair2 = null;
                    if (productInfo2 != null) {
                        pair2 = TuplesKt.to(productInfo2.getProductId(), productInfo2.getProductSize());
                    }
                    if (pair2 != null) {
                        collection.add(pair2);
                    }
                }
            } else {
                collection = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(substitutePairs, collection);
        }
        // MapsKt.plus returns a new map and leaves both intermediate maps unchanged.
        return MapsKt.plus(productSizes, MapsKt.toMap(substitutePairs));
    }
}
