/*
 * Takes the product out of each order item, keeping their order, hands them to FilterItemsUseCase
 * and returns whatever list it produces.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductIdsMapper {
    public final FilterItemsUseCase productIdsUseCase;

    @javax.inject.Inject
    public ProductIdsMapper(FilterItemsUseCase filterItemsUseCase) {
        filterItemsUseCase.getClass();
        this.productIdsUseCase = filterItemsUseCase;
    }

    /**
     * Raw List return type; what the elements are is decided by filterItems. An empty input passes
     * an empty list to it.
     */
    public final List toProductIds(List<OrderItem> list) {
        list.getClass();
        FilterItemsUseCase filterItemsUseCase = this.productIdsUseCase;
        Iterable iterable = (Iterable) list;
        // Presized to the exact item count, because a List is always a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((OrderItem) it.next()).getProduct());
        }
        return filterItemsUseCase.filterItems((List) arrayList);
    }
}
