/*
 * Rebuilds a tree of composed order items so that each product model carries a recomputed
 * selectable flag. mapGroup walks each section of a grouped model. mapItem recurses through group
 * items down to content items, and mapSection recomputes the flag on a product and on each of its
 * proposed substitutes. Each step builds new objects through copy and passes the other fields
 * through as they were.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import app.core.si;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.GroupedProductsUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ProposedSubstituteUiModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComposedItemMapper {
    @javax.inject.Inject
    public ComposedItemMapper() {
    }

    /**
     * Dispatches on ComposedItemTypeIndex. Tag 0 is a group, whose children are mapped recursively
     * in order. Tag 1 is a content item, whose product goes through mapSection with its position
     * kept.
     */
    public final ComposedItem mapItem(ComposedItem composedItem, boolean selectionEnabled) {
        int typeIndex = ComposedItemTypeIndex.typeIndex(composedItem, 0);
        if (typeIndex != 0) {
            if (typeIndex != 1) {
                si.a();
                return null;
            }
            ComposedItem.ContentItem contentItem = (ComposedItem.ContentItem) composedItem;
            return contentItem.copy(mapSection(contentItem.getProduct(), selectionEnabled), contentItem.getPosition());
        }
        ComposedItem.GroupItem groupItem = (ComposedItem.GroupItem) composedItem;
        Iterable iterable = (Iterable) groupItem.getItems();
        // Presizes the result to the child count, or to 10 when the children are not a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapItem((ComposedItem) it.next(), selectionEnabled));
        }
        // Type and name are kept; only the list of children is replaced.
        return groupItem.copy(groupItem.getType(), groupItem.getName(), (List) arrayList);
    }

    /**
     * The missing, substituted, delivered and returned sections are optional and stay null when
     * absent. Products at risk is a list mapped item by item, and the grouping flag is copied
     * unchanged.
     */
    public final GroupedProductsUiModel mapGroup(GroupedProductsUiModel groupedProductsUiModel, boolean selectionEnabled) {
        groupedProductsUiModel.getClass();
        ComposedItem firstItem = groupedProductsUiModel.getMissingProducts();
        ComposedItem mappedFirstItem = firstItem != null ? mapItem(firstItem, selectionEnabled) : null;
        ComposedItem secondItem = groupedProductsUiModel.getSubstitutedProducts();
        ComposedItem mappedSecondItem = secondItem != null ? mapItem(secondItem, selectionEnabled) : null;
        Iterable iterable = (Iterable) groupedProductsUiModel.getProductsAtRisk();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(mapItem((ComposedItem) it.next(), selectionEnabled));
        }
        List list = (List) arrayList;
        ComposedItem thirdItem = groupedProductsUiModel.getDeliveredProducts();
        ComposedItem mappedThirdItem = thirdItem != null ? mapItem(thirdItem, selectionEnabled) : null;
        ComposedItem lastItem = groupedProductsUiModel.getReturnedProducts();
        return groupedProductsUiModel.copy(mappedFirstItem, mappedSecondItem, list, mappedThirdItem, lastItem != null ? mapItem(lastItem, selectionEnabled) : null, groupedProductsUiModel.getGroupingRequired());
    }

    public final ReceiptProductUIModel mapSection(ReceiptProductUIModel receiptProductUIModel, boolean selectionEnabled) {
        receiptProductUIModel.getClass();
        // A product becomes selectable only when it should be blurred and selection is enabled;
        // for example, shouldBlur true with selectionEnabled false gives false.
        boolean selectable = receiptProductUIModel.getShouldBlur() && selectionEnabled;
        List substitutes = receiptProductUIModel.getProposedSubstitutes();
        // Stays null when the product has no proposed substitutes, so the copy keeps null rather
        // than an empty list.
        ArrayList arrayList = null;
        if (substitutes != null) {
            Iterable iterable = (Iterable) substitutes;
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                ProposedSubstituteUiModel proposedSubstituteUiModel = (ProposedSubstituteUiModel) it.next();
                // Each substitute's product goes through the same rule recursively, and its
                // selected state is kept.
                arrayList2.add(proposedSubstituteUiModel.copy(mapSection(proposedSubstituteUiModel.getProduct(), selectionEnabled), proposedSubstituteUiModel.isSelected()));
            }
            arrayList = (ArrayList) arrayList2;
        }
        ReceiptProductUIModel m = receiptProductUIModel;
        // Passes every field through except the substitutes list and the final selectable flag.
        return m.copy(m.getProductId(), m.getRetailerProductId(), m.getItemType(), m.getTitle(), m.getName(), m.getPrice(), m.getQuantity(), m.getPackSize(), m.getUnitPrice(), m.getPerItemPrice(), m.getImageUrl(), m.getImageContentDescription(), m.getPromotions(), m.getReceiptBannerUIModel(), m.getUseByDateLabel(), m.getPreferredSubstitute(), arrayList, m.getRequiresAgeVerification(), selectable);
    }
}
