/*
 * Turns receipt entries into a tree of composed items under a ROOT group. buildRoot walks the
 * top-level entries. mapEntry dispatches on ProductEntryTypeIndex: it either builds a storage,
 * use-by-date or seller group through buildGroup, or looks up a product by id among the delivered
 * product items and maps it with the injected item factory. A running position index is threaded
 * through every call as a returned pair, so content items get consecutive positions in tree order.
 * Products that are not found are logged and dropped without using up a position.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import app.core.si;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ItemStatus;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptItem;
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import timber.log.Timber;

public final class OrderItemMapper {
    public static final int $stable = OrderDetailsMapper3.$stable;
    public final OrderDetailsMapper3 itemFactory;

    @javax.inject.Inject
    public OrderItemMapper(OrderDetailsMapper3 orderDetailsMapper3) {
        orderDetailsMapper3.getClass();
        this.itemFactory = orderDetailsMapper3;
    }

    /**
     * Maps each child entry in order and feeds the index returned by one child into the next; null
     * results are left out of the group, and a null group name becomes an empty string. Returns
     * the group with the index after its last child. Example: starting at 4 with children found,
     * missing, found gives positions 4 and 5 and returns 6.
     */
    public static final Pair buildGroup(OrderItemMapper mapper, List list, boolean selectionEnabled, ComposedItem.ItemGroupType groupType, String groupName, List items, int index) {
        Iterable iterable = (Iterable) items;
        ArrayList children = new ArrayList<>();
        for (ReceiptItem receiptItem : (Iterable<ReceiptItem>) iterable) {
            Pair pair = mapper.mapEntry(receiptItem, list, selectionEnabled, index);
            ComposedItem composedItem = (ComposedItem) pair.component1();
            index = ((Number) pair.component2()).intValue();
            if (composedItem != null) {
                children.add(composedItem);
            }
        }
        return new Pair<>(new ComposedItem.GroupItem(groupType, groupName == null ? "" : groupName, children), index);
    }

    /**
     * Returns the mapped item, or null, paired with the index for the next entry. A group with no
     * found products still comes back as an empty group, not as null.
     */
    public final Pair<ComposedItem, Integer> mapEntry(ReceiptItem receiptItem, List<ReceiptProductItem> list, boolean selectionEnabled, int index) {
        ComposedItem.ItemGroupType itemGroupType;
        String groupName;
        List items;
        int typeIndex = ProductEntryTypeIndex.typeIndex(receiptItem, 0);
        if (typeIndex != 0) {
            if (typeIndex == 1) {
                itemGroupType = ComposedItem.ItemGroupType.USE_BY_DATE;
                ReceiptItem.UseByDateGroup useByDateGroup = (ReceiptItem.UseByDateGroup) receiptItem;
                groupName = useByDateGroup.getGroupName();
                items = useByDateGroup.getItems();
                return buildGroup(this, list, selectionEnabled, itemGroupType, groupName, items, index);
            } else if (typeIndex == 2) {
                ComposedItem.ItemGroupType sellerGroupType = ComposedItem.ItemGroupType.SELLER;
                ReceiptItem.SellerGroup sellerGroup = (ReceiptItem.SellerGroup) receiptItem;
                return buildGroup(this, list, selectionEnabled, sellerGroupType, sellerGroup.getGroupName(), sellerGroup.getItems(), index);
            }
            if (typeIndex == 3) {
                ReceiptItem.Product product = (ReceiptItem.Product) receiptItem;
                // Only the product id from the receipt entry is used; the item data comes from the
                // matching element of list.
                ReceiptProductItem foundItem = ItemFinder.INSTANCE.findItem(list, product.getProductId());
                if (foundItem != null) {
                    // Delivered status and a null third argument are fixed here. The current index
                    // becomes the item's position, and index + 1 is returned for the next entry.
                    return new Pair<>(new ComposedItem.ContentItem(this.itemFactory.mapOrderDetails(foundItem, ItemStatus.Delivered.INSTANCE, null, selectionEnabled), index), Integer.valueOf(index + 1));
                }
                Timber.Forest.d("Product with id " + product.getProductId() + " not found in delivered products");
                // The index is returned unchanged so the next found product takes this position.
                return new Pair<>(null, Integer.valueOf(index));
            }
            si.a();
            return null;
        }
        // Tag 0 is a storage group.
        itemGroupType = ComposedItem.ItemGroupType.STORAGE;
        ReceiptItem.StorageGroup storageGroup = (ReceiptItem.StorageGroup) receiptItem;
        groupName = storageGroup.getGroupName();
        items = storageGroup.getItems();
        return buildGroup(this, list, selectionEnabled, itemGroupType, groupName, items, index);
    }

    public final ComposedItem.GroupItem buildRoot(List<ReceiptProductItem> list, List<? extends ReceiptItem> list2, boolean selectionEnabled) {
        list.getClass();
        list2.getClass();
        // An empty product list yields null instead of an empty root, even when list2 has entries.
        if (list.isEmpty()) {
            return null;
        }
        Iterable<ReceiptItem> iterable = (Iterable) list2;
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (ReceiptItem receiptItem : iterable) {
            // The index returned by mapEntry is carried on, so numbering continues across
            // top-level entries and nested groups, and only found products advance it.
            Pair<ComposedItem, Integer> pair = mapEntry(receiptItem, list, selectionEnabled, index);
            ComposedItem composedItem = pair.component1();
            index = pair.component2().intValue();
            if (composedItem != null) {
                arrayList.add(composedItem);
            }
        }
        // The root has an empty name; top-level entries that map to null are skipped.
        return new ComposedItem.GroupItem(ComposedItem.ItemGroupType.ROOT, "", (List) arrayList);
    }
}
