/*
 * Converts a tree of grouping DTOs into the matching tree of receipt items. The DTO's concrete
 * type, found by ItemTypeResolver starting from index 0, picks the branch. A plain item becomes a
 * product holding only its id. Storage, use-by-date and seller groups keep their name and map each
 * child by calling mapItem again, so nesting of any depth is preserved.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import app.core.si;

import com.renmero.mobile.android.lib.order.details.data.model.GroupingItemDto;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem;

import java.util.ArrayList;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class ItemMapper2 {
    @Inject
    public ItemMapper2() {
    }

    public static final int DEFAULT_VALUE = 0;

    public final ReceiptItem mapItem(GroupingItemDto groupingItemDto) {
        // The resolver returns 0 for ItemDto, 1 for StorageGroupDto, 2 for UseByDateGroupDto and 3
        // for SellerGroupDto. It returns -1 for null and -2 for any other type, and both negative
        // results reach the si.a() call below.
        int itemType = ItemTypeResolver.resolveItemType(groupingItemDto, 0);
        if (itemType != 0) {
            if (itemType != 1) {
                if (itemType != 2) {
                    if (itemType == 3) {
                        GroupingItemDto.SellerGroupDto sectionGroup = (GroupingItemDto.SellerGroupDto) groupingItemDto;
                        String groupName = sectionGroup.getGroupName();
                        Iterable<GroupingItemDto> items = sectionGroup.getItems();
                        // The list is presized to the child count when items is a Collection,
                        // otherwise to 10; children keep their input order.
                        ArrayList<ReceiptItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (GroupingItemDto childItem : items) {
                            arrayList.add(mapItem(childItem));
                        }
                        return new ReceiptItem.SellerGroup(groupName, arrayList);
                    }
                    si.a();
                    return null;
                }
                GroupingItemDto.UseByDateGroupDto useByDateGroup = (GroupingItemDto.UseByDateGroupDto) groupingItemDto;
                String groupName = useByDateGroup.getGroupName();
                Iterable<GroupingItemDto> items = useByDateGroup.getItems();
                ArrayList<ReceiptItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (GroupingItemDto childItem : items) {
                    arrayList.add(mapItem(childItem));
                }
                return new ReceiptItem.UseByDateGroup(groupName, arrayList);
            }
            GroupingItemDto.StorageGroupDto storageGroup = (GroupingItemDto.StorageGroupDto) groupingItemDto;
            String groupName = storageGroup.getGroupName();
            Iterable<GroupingItemDto> items = storageGroup.getItems();
            ArrayList<ReceiptItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
            for (GroupingItemDto childItem : items) {
                arrayList.add(mapItem(childItem));
            }
            return new ReceiptItem.StorageGroup(groupName, arrayList);
        }
        // This line is reached only for index 0, so the cast to ItemDto cannot fail here.
        return new ReceiptItem.Product(((GroupingItemDto.ItemDto) groupingItemDto).getProductId());
    }
}
