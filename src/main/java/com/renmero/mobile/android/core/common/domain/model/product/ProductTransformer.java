/*
 * Contract for rewriting a ProductItem. Implementers supply mapItem, and mapList reuses it across
 * a whole list.
 */
package com.renmero.mobile.android.core.common.domain.model.product;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ProductTransformer
{
    ProductItem mapItem(final ProductItem product);

    default List<ProductItem> mapList(final List<ProductItem> products) {
        // The new ArrayList is presized to the input's size, since a List is a Collection. Each
        // mapped item is added in input order, and the input list is left as it is.
        final Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (final Object item : products) {
            destination.add(mapItem((ProductItem)item));
        }
        return (List<ProductItem>)destination;
    }
}
