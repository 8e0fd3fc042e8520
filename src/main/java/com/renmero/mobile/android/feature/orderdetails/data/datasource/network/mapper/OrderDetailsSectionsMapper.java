package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto;
import com.renmero.mobile.android.lib.order.details.data.model.OrderSectionsDto;
import com.renmero.mobile.android.lib.order.details.data.model.ProductGroupDto;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptGroupedProducts;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductGroup;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Maps every receipt part of an OrderSectionsDto. All groups go through OrderDetailsDtoMapper with
 * the same ReceiptOptions.
 */
public final class OrderDetailsSectionsMapper {
    public final OrderDetailsDtoMapper groupMapper;
    public final ItemMapper2 itemMapper;
    public static final int MAPPER_FLAGS = ItemMapper2.DEFAULT_VALUE | OrderDetailsDtoMapper.DEFAULT_COUNT;

    public OrderDetailsSectionsMapper(OrderDetailsDtoMapper groupMapper, ItemMapper2 itemMapper) {
        this.groupMapper = groupMapper;
        this.itemMapper = itemMapper;
    }

    /**
     * Adjustments, promotions, product groups, charges and grouping items must be non-null, since
     * each is iterated directly. Only sections may be null, and then they yield an empty list.
     */
    public final ReceiptGroupedProducts mapOrderDetails(OrderSectionsDto orderSectionsDto, ReceiptOptions options) {
        List<ReceiptProductGroup> mapAdjustments = mapAdjustments(orderSectionsDto.getAdjustments(), options);
        List<ReceiptProductGroup> mapPromotions = mapPromotions(orderSectionsDto.getPromotions(), options);
        List<ReceiptProductGroup> mapProductGroups = mapProductGroups(orderSectionsDto.getProductGroups(), options);
        List<ReceiptProductGroup> mapCharges = mapCharges(orderSectionsDto.getCharges(), options);
        Iterable<GroupingItemDto> iterable = orderSectionsDto.getGroupingItems();
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when the
        // iterable is not a Collection.
        List<ReceiptItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (GroupingItemDto groupingItemDto : iterable) {
            // Each grouping item is mapped recursively, so nested groups keep their tree shape.
            arrayList.add(itemMapper.mapItem(groupingItemDto));
        }
        List<ProductGroupDto> sections = orderSectionsDto.getSections();
        List<ReceiptProductGroup> nonEmptySections = sections != null ? mapNonEmptySections(sections, options) : CollectionsKt.<ReceiptProductGroup>emptyList();
        return new ReceiptGroupedProducts(mapAdjustments, mapPromotions, mapProductGroups, mapCharges, arrayList, nonEmptySections);
    }

    /**
     * mapProductGroups, mapAdjustments, mapCharges and mapPromotions all do the same one-to-one
     * mapping. Output order and count match the input.
     */
    public final List<ReceiptProductGroup> mapProductGroups(List<ProductGroupDto> list, ReceiptOptions receiptOptions) {
        List<ReceiptProductGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProductGroupDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    public final List<ReceiptProductGroup> mapAdjustments(List<ProductGroupDto> list, ReceiptOptions receiptOptions) {
        List<ReceiptProductGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProductGroupDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    /**
     * Maps all sections first, then keeps only groups with at least one proposed substitute. Here
     * "non-empty" refers to proposed substitutes, not products. Relative order is preserved.
     */
    public final List<ReceiptProductGroup> mapNonEmptySections(List<ProductGroupDto> list, ReceiptOptions receiptOptions) {
        List<ReceiptProductGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProductGroupDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        List<ReceiptProductGroup> arrayList2 = new ArrayList<>();
        for (ReceiptProductGroup receiptProductGroup : arrayList) {
            if (!receiptProductGroup.getProposedSubstitutes().isEmpty()) {
                arrayList2.add(receiptProductGroup);
            }
        }
        return arrayList2;
    }

    public final List<ReceiptProductGroup> mapCharges(List<ProductGroupDto> list, ReceiptOptions receiptOptions) {
        List<ReceiptProductGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProductGroupDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }

    public final List<ReceiptProductGroup> mapPromotions(List<ProductGroupDto> list, ReceiptOptions receiptOptions) {
        List<ReceiptProductGroup> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ProductGroupDto productGroupDto : list) {
            arrayList.add(this.groupMapper.mapOrderDetails(productGroupDto, receiptOptions));
        }
        return arrayList;
    }
}
