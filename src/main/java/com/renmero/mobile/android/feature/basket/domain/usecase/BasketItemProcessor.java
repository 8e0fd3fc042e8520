package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.BasketInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.lib.basket.domain.model.AvailabilityScope;
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.GroupItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ProductAvailabilityUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.SortItemsUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketItemProcessor implements FilterItemsUseCase {
    public final SortItemsUseCase itemFilter;
    public final GroupItemsUseCase itemEnricher;
    public final ProductAvailabilityUseCase priceCalculator;

    public BasketItemProcessor(SortItemsUseCase sortItemsUseCase, GroupItemsUseCase groupItemsUseCase, ProductAvailabilityUseCase productAvailabilityUseCase) {
        this.itemFilter = sortItemsUseCase;
        this.itemEnricher = groupItemsUseCase;
        this.priceCalculator = productAvailabilityUseCase;
    }

    /**
     * The order is fixed: sort, then group the sorted list, then set availability on the grouped
     * result.
     */
    @Override
    public List filterItems(List list) {
        return enrichItems(this.itemEnricher.groupItems(this.itemFilter.sortItems(list)));
    }

    /**
     * Returns a new list of copies. Each copy keeps every field except BasketInfo, which gets a
     * fresh isAvailable result for BASKET scope.
     */
    public final List enrichItems(List list) {
        Iterable<ProductItem> iterable = list;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ProductItem productItem : iterable) {
            arrayList.add(ProductItem.copy$default(productItem, null, null, null, null, null, false, null, null, null, false, false, false, null, null, null, null, null, false, null, null, false, BasketInfo.copy$default(productItem.getBasketInfo(), 0, ProductAvailabilityUseCase.isAvailable$default(this.priceCalculator, productItem, AvailabilityScope.BASKET, false, 4, null), 1, null), false, null, null, null, null, null, false, null, 0, false, null, null, null, 0, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, false, false, false, -2097153, 4194303, null));
        }
        return (List) arrayList;
    }
}
