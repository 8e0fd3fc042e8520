/*
 * Turns an AddShoppingListToBasketResultDto into AddShoppingListToBasketResult. Counts are copied,
 * each limited item is mapped through OrderChangesMapper with its default second argument, and
 * added items go through ProductItemMapper with no missed promotions.
 */
package com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.feature.shoppinglists.data.dto.AddShoppingListToBasketResultDto;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult;
import com.renmero.mobile.android.lib.product.data.mapper.OrderChangesMapper;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class ShoppingListMapper {
    public static final int DEFAULT_COUNT = 0;

    public final OrderChangesMapper itemMapper;
    public final ProductItemMapper productMapper;

    @Inject
    public ShoppingListMapper(OrderChangesMapper itemMapper, ProductItemMapper productMapper) {
        this.itemMapper = itemMapper;
        this.productMapper = productMapper;
    }

    public final AddShoppingListToBasketResult map(AddShoppingListToBasketResultDto dto) {
        int addedItemCount = dto.getAddedItemCount();
        int totalItemCount = dto.getTotalItemCount();
        // Elements are read back as UnavailableItemDto in the loop, so any other element type
        // raises ClassCastException there.
        Iterable items = (Iterable) dto.getLimitedItems();
        OrderChangesMapper delegate = this.itemMapper;
        ArrayList mappedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            // second argument left to its default value
            mappedItems.add(OrderChangesMapper.mapDefaults(delegate, (UnavailableItemDto) it.next(), null, 2, null));
        }
        // An empty list is passed for missed promotions, unlike ShoppingListDetailMapper, so added
        // items carry no missed-promotion data.
        return new AddShoppingListToBasketResult(addedItemCount, totalItemCount, mappedItems, this.productMapper.mapProducts(dto.getAddedItems(), null, CollectionsKt.emptyList()));
    }
}
