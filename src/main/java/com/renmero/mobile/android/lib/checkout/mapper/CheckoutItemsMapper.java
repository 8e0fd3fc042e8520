/*
 * Converts per-group totals DTOs into SummaryPerGroup items for checkout. Both methods walk their
 * input list in order, and for each group they take the name. They map the summary lines through
 * PriceListMapper and the totals through CheckoutBasketMapper. They price the final amount with
 * taxes through OrderPriceMapper. mapCheckoutItems handles cart totals and allows totals to be
 * missing in a group, while mapBasketItems handles order totals with a Taxation setting.
 */
package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.TaxDetails;
import com.renmero.mobile.android.core.common.domain.model.basket.GroupTotals;
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartTotalsWithSummaryGroupDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupTotalsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.OrderGroupTotalsWithSummaryDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.joda.money.Money;
import javax.inject.Inject;

public final class CheckoutItemsMapper {

    public static final int MAPPING_FLAGS = 0;

    public final PriceListMapper lineItemMapper;
    public final CheckoutBasketMapper basketMapper;
    public final OrderPriceMapper amountMapper;

    @Inject
    public CheckoutItemsMapper(PriceListMapper lineItemMapper, CheckoutBasketMapper basketMapper,
            OrderPriceMapper amountMapper) {
        this.lineItemMapper = lineItemMapper;
        this.basketMapper = basketMapper;
        this.amountMapper = amountMapper;
    }

    public final List mapCheckoutItems(List basketItems) {
        // A null input returns an empty list rather than null, so callers can iterate the result
        // directly.
        if (basketItems != null) {
            List<SummaryPerGroup> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(basketItems, 10));
            // The output size and order match the input, one SummaryPerGroup per group: three
            // groups in give three entries out.
            for (CartTotalsWithSummaryGroupDto item : (Iterable<CartTotalsWithSummaryGroupDto>) basketItems) {
                CartTotalsDto totals = item.getTotals();
                String name = item.getGroupName();
                List flags = lineItemMapper.mapList(item.getSummary().getLines());
                TaxesTotalsDto taxesTotals = null;
                GroupTotals groupTotals = totals != null ? basketMapper.mapBasket(totals) : null;
                Money finalPrice = totals != null ? totals.getFinalPrice() : null;
                if (totals != null) {
                    taxesTotals = totals.getTaxesTotals();
                }
                TaxDetails total = amountMapper.toDomainPrice(finalPrice, taxesTotals);
                result.add(new SummaryPerGroup(name, groupTotals, flags, total));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }

    public final List mapBasketItems(List items, Taxation taxation) {
        if (items != null) {
            List<SummaryPerGroup> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (OrderGroupTotalsWithSummaryDto item : (Iterable<OrderGroupTotalsWithSummaryDto>) items) {
                OrderGroupTotalsDto totals = item.getTotals();
                String name = item.getGroupName();
                List flags = lineItemMapper.mapList(item.getOrderSummary().getLines());
                // Unlike mapCheckoutItems, this reads totals with no null check, so each order
                // group must carry totals.
                GroupTotals groupTotals = basketMapper.mapBasketWithConfig(totals, taxation);
                TaxDetails total = amountMapper.toDomainPrice(totals.getFinalPrice(), totals.getTaxesTotals());
                result.add(new SummaryPerGroup(name, groupTotals, flags, total));
            }
            return result;
        }
        return CollectionsKt.emptyList();
    }
}
