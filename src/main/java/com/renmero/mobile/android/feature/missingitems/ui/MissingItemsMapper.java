/*
 * Turns unavailable items into UI models for the missing-items list. For each item it takes the
 * missing quantity and a title and description produced by OrderChangeFormatter. It also maps the
 * item's product through ProductViewMapper. The output keeps the input order.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.ArrayList;
import java.util.List;

public final class MissingItemsMapper {
    public final OrderChangeFormatter orderChangesMapper;

    public final ProductViewMapper productMapper;

    @Inject
    public MissingItemsMapper(OrderChangeFormatter orderChangesMapper, ProductViewMapper productMapper) {
        this.orderChangesMapper = orderChangesMapper;
        this.productMapper = productMapper;
    }

    /**
     * The list is raw-typed; every element must be an UnavailableItem, or the cast inside the loop
     * throws ClassCastException.
     */
    public final List mapToItems(List items) {
        List list = items;
        // The capacity is the list's size when the input is a Collection and 10 otherwise, so a
        // list of 3 items starts with room for exactly 3.
        ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            // 126: only the product is given, all other arguments take their defaults
            destination.add(
                new MissingItemUiModel(((UnavailableItem) item).getQuantityMissing(), this.orderChangesMapper.formatTitle((UnavailableItem) item), this.orderChangesMapper.formatDescription((UnavailableItem) item), ProductViewMapper.map$default(this.productMapper, ((UnavailableItem) item).getItem(), false, false, null, false, false, null, 126, null))
            );
        }
        // An empty input gives an empty list, never null.
        return destination;
    }
}
