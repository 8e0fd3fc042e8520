/*
 * Converts the grouped-products response of an order into ReceiptGroupedProducts. Four of the
 * product lists are mapped one to one, in input order. The grouping scheme goes through
 * ItemMapper2 instead and produces a tree of receipt items. The products-at-risk list is optional
 * and is filtered after mapping.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto;
import com.renmero.mobile.android.lib.order.details.data.model.GroupedProductsDto;
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsDto;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptGroupedProducts;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

/**
 * Maps every receipt part of an OrderSectionsDto. All groups go through OrderDetailsDtoMapper with
 * the same OrderDetailsLookups.
 */
public final class OrderDetailsSectionsMapper {
    public final OrderDetailsDtoMapper groupMapper;
    public final ItemMapper2 itemMapper;
    /**
     * ItemMapper2.DEFAULT_VALUE is 0, so this OR equals OrderDetailsDtoMapper.DEFAULT_COUNT.
     */
    public static final int MAPPER_FLAGS = ItemMapper2.DEFAULT_VALUE | OrderDetailsDtoMapper.DEFAULT_COUNT;

    @Inject
    public OrderDetailsSectionsMapper(OrderDetailsDtoMapper groupMapper, ItemMapper2 itemMapper) {
        this.groupMapper = groupMapper;
        this.itemMapper = itemMapper;
    }

    /**
     * Products go to mapAdjustments, substitutes to mapPromotions, missings to mapProductGroups
     * and returns to mapCharges. These four helpers have identical bodies, so the pairing only
     * matters if one of them changes. The results are passed to ReceiptGroupedProducts in the
     * order products, substitutes, missings, returns, grouping, at-risk.
     */
    public final ReceiptGroupedProducts mapOrderDetails(GroupedProductsDto orderSectionsDto, OrderDetailsLookups options) {
        List<ReceiptProductItem> mapAdjustments = mapAdjustments(orderSectionsDto.getProducts(), options);
        List<ReceiptProductItem> mapPromotions = mapPromotions(orderSectionsDto.getSubstitutes(), options);
        List<ReceiptProductItem> mapProductGroups = mapProductGroups(orderSectionsDto.getMissings(), options);
        List<ReceiptProductItem> mapCharges = mapCharges(orderSectionsDto.getReturns(), options);
        // Unlike the at-risk list, the four product lists and the grouping scheme are read without
        // a null check.
        Iterable<GroupingItemDto> iterable = orderSectionsDto.getGroupingScheme();
        // Each element is mapped recursively by ItemMapper2, so nested groups stay nested.
        List<ReceiptItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GroupingItemDto groupingItemDto : iterable) {
            arrayList.add(itemMapper.mapItem(groupingItemDto));
        }
        List<OrderDetailsDto> sections = orderSectionsDto.getProductsAtRisk();
        // A missing products-at-risk list becomes an empty list instead of null.
        List<ReceiptProductItem> nonEmptySections = sections != null ? mapNonEmptySections(sections, options) : CollectionsKt.<ReceiptProductItem>emptyList();
        return new ReceiptGroupedProducts(mapAdjustments, mapPromotions, mapProductGroups, mapCharges, arrayList, nonEmptySections);
    }

    /**
     * The output has one entry per input element, in the same order; an empty input gives an empty
     * list.
     */
    public final List<ReceiptProductItem> mapProductGroups(List<OrderDetailsDto> list, OrderDetailsLookups receiptOptions) {
        List<ReceiptProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderDetailsDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    public final List<ReceiptProductItem> mapAdjustments(List<OrderDetailsDto> list, OrderDetailsLookups receiptOptions) {
        List<ReceiptProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderDetailsDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    /**
     * Maps every group first, then keeps only those whose proposed substitutes are non-empty,
     * preserving order. For example, three groups proposing 2, 0 and 1 substitutes give a list of
     * the first and third.
     */
    public final List<ReceiptProductItem> mapNonEmptySections(List<OrderDetailsDto> list, OrderDetailsLookups receiptOptions) {
        List<ReceiptProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderDetailsDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        List<ReceiptProductItem> arrayList2 = new ArrayList<>();
        for (ReceiptProductItem receiptProductGroup : arrayList) {
            if (!receiptProductGroup.getProposedSubstitutes().isEmpty()) {
                arrayList2.add(receiptProductGroup);
            }
        }
        return arrayList2;
    }

    /**
     * Uses the same mapping as mapProductGroups and is applied to the returns list.
     */
    public final List<ReceiptProductItem> mapCharges(List<OrderDetailsDto> list, OrderDetailsLookups receiptOptions) {
        List<ReceiptProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderDetailsDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    /**
     * Uses the same mapping as mapProductGroups and is applied to the substitutes list.
     */
    public final List<ReceiptProductItem> mapPromotions(List<OrderDetailsDto> list, OrderDetailsLookups receiptOptions) {
        List<ReceiptProductItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (OrderDetailsDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }
}
