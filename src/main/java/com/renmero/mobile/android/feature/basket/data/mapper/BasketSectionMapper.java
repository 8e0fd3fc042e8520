/*
 * Turns per-group cart totals from the network into summary sections for the basket.
 * buildBasketSections first indexes the product groups by group name, then walks the totals groups
 * in their given order. For each totals group it counts the items in the matching product group,
 * maps the totals through chargeMapper and the summary lines through itemMapper, and strips item
 * lines when the group has no items. It keeps a section only when lines remain or the price after
 * promos is non-zero. A null totals list yields null rather than an empty list.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.SummaryItem;
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup;
import com.renmero.mobile.android.core.common.domain.model.basket.Totals;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsWithSummaryGroupDto;
import com.renmero.mobile.core.basket.domain.model.SummaryPerGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class BasketSectionMapper {
    public static final int DEFAULT_SOURCE = 0;
    public final BasketItemMapper chargeMapper;
    public final PriceListMapper itemMapper;

    @Inject
    public BasketSectionMapper(PriceListMapper itemMapper, BasketItemMapper chargeMapper) {
        this.itemMapper = itemMapper;
        this.chargeMapper = chargeMapper;
    }

    public final List<SummaryPerGroup> buildBasketSections(List<ProductItemsPerGroup> products, List<CartTotalsWithSummaryGroupDto> totals) {
        Iterable<ProductItemsPerGroup> iterable = products;
        // Sizes the map from the product count, or 10 if the count is unknown, with a floor of 16.
        // A later product group with a repeated group name replaces the earlier one.
        int capacity = kotlin.ranges.RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
        Map items = new LinkedHashMap(capacity);
        for (Object element : iterable) {
            items.put(((ProductItemsPerGroup) element).getGroupName(), element);
        }

        // The totals groups decide which sections can exist. A product group with no totals entry
        // of the same name produces nothing.
        if (totals != null) {
            Iterable<CartTotalsWithSummaryGroupDto> sections = totals;
            List result = new ArrayList();
            for (Object group : sections) {
                CartTotalsWithSummaryGroupDto totalGroup = (CartTotalsWithSummaryGroupDto) group;
                int itemCount = 0;
                // A totals group with no product group of the same name counts zero items.
                ProductItemsPerGroup productItemsPerGroup = (ProductItemsPerGroup) items.get(totalGroup.getGroupName());
                if (productItemsPerGroup != null) {
                    List<ProductItem> groupItems = productItemsPerGroup.getItems();
                    if (groupItems != null) {
                        Iterator<ProductItem> itemIterator = groupItems.iterator();
                        while (itemIterator.hasNext()) {
                            // Sums item quantities rather than products, so two products with
                            // quantities 2 and 3 give 5. getBasketInfo() is read without a null
                            // check.
                            itemCount += itemIterator.next().getBasketInfo().getItemQuantity();
                        }
                    }
                }
                BasketItemMapper basketItemMapper = this.chargeMapper;
                CartTotalsDto cartTotalsDto = totalGroup.getTotals();
                Totals mapBasketPrice = null;
                if (cartTotalsDto != null) {
                    mapBasketPrice = basketItemMapper.mapBasketPrice(cartTotalsDto);
                }
                // Stays true when the group has no totals or no price after promos. Otherwise it
                // takes the value of itemPriceAfterPromos.isZero().
                boolean zero = true;
                if (mapBasketPrice != null) {
                    final org.joda.money.Money itemPriceAfterPromos = mapBasketPrice.getItemPriceAfterPromos();
                    if (itemPriceAfterPromos != null) {
                        zero = itemPriceAfterPromos.isZero();
                    }
                }

                // getSummary() and its lines are read without null checks, unlike getTotals().
                List<SummaryItem> priceItems = this.itemMapper.mapList(totalGroup.getSummary().getLines());
                // Groups without items drop their item lines
                if (itemCount <= 0) {
                    Iterable<SummaryItem> itemsList = priceItems;
                    List<SummaryItem> filtered = new ArrayList();
                    for (Object item : itemsList) {
                        if (((SummaryItem) item).getKind() != SummaryItem.ChargeKind.Items) {
                            filtered.add((SummaryItem) item);
                        }
                    }
                    priceItems = filtered;
                }

                // Example: a group with 0 items whose only line is an item line and whose price
                // after promos is zero ends with an empty list and a true flag, so it is left out.
                // A non-zero price keeps the group even with no lines.
                SummaryPerGroup section = (!priceItems.isEmpty() || !zero)
                    ? new SummaryPerGroup(totalGroup.getGroupName(), mapBasketPrice, priceItems, null)
                    : null;
                if (section != null) {
                    result.add(section);
                }
            }
            return result;
        }

        return null;
    }
}
