/*
 * Builds the refund summary from a calculation response. mapSummary takes the total price from the
 * value breakdown. mapItems lists one summary row per refundable of each selected item, named from
 * the matching local RefundableItem. mapExtras lists the tax components that have a positive
 * amount. The mapper keeps no state.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSubtotalItem;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryProduct;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem;
import com.renmero.mobile.android.feature.refund.network.dto.RefundAmountCalculationResponseDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundAmountCalculationResponseDto.RefundValueBreakdown.TaxComponent;
import com.renmero.mobile.android.feature.refund.network.dto.RefundableAmountDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.joda.money.Money;

public final class RefundSummaryMapper {
    @javax.inject.Inject
    public RefundSummaryMapper() {
    }

    public static final int $stable = 0;

    public final List mapItems(RefundAmountCalculationResponseDto refundListDto, List list) {
        Iterable items = (Iterable) list;
        // The capacity is at least 16. Items are indexed by item id, and a repeated id keeps the
        // later item.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10)), 16);
        Map result = new LinkedHashMap<>(capacity);
        for (Object item : items) {
            result.put(((RefundableItem) item).getItemId(), item);
        }
        Iterable selectedItems = (Iterable) refundListDto.getSelectedItems();
        ArrayList arrayList = new ArrayList<>();
        for (RefundAmountCalculationResponseDto.SelectedItem selectedItem : (Iterable<RefundAmountCalculationResponseDto.SelectedItem>) selectedItems) {
            // A response item that is absent from the local list, or has a null name, gets an
            // empty product name instead of being skipped.
            RefundableItem refundableItem = (RefundableItem) result.get(selectedItem.getItemId());
            String productName;
            if (refundableItem != null) {
                productName = refundableItem.getProductName();
            } else {
                productName = null;
            }
            if (productName == null) {
                productName = "";
            }
            // There is one row per refundable, not per item. An item with two refundables gives
            // two rows with the same name, each with that refundable's own net and gross, no
            // display amount and the estimated flag false.
            Iterable list2 = (Iterable) selectedItem.getSelectedRefundables();
            Collection list3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (RefundableAmountDto refundableAmountDto : (Iterable<RefundableAmountDto>) list2) {
                RefundPrice refundPrice = new RefundPrice(refundableAmountDto.getPrice().getNet(), refundableAmountDto.getPrice().getGross(), null, false);
                list3.add(new RefundSummaryProduct(productName, refundPrice));
            }
            // Rows are appended in response order, item by item.
            CollectionsKt.addAll(arrayList, list3);
        }
        return arrayList;
    }

    public final List mapExtras(RefundAmountCalculationResponseDto refundListDto) {
        Iterable list = (Iterable) refundListDto.getRefundValueBreakdown().getTaxComponents();
        // For tax amounts of 0.00, null and 2.50, only the 2.50 component is kept, because
        // isPositive is false for zero.
        ArrayList arrayList = new ArrayList<>();
        for (Object next : list) {
            Money taxAmount = ((TaxComponent) next).getTaxAmount();
            // Components with no tax amount, or whose amount fails isPositive(), are left out of the
            // extras.
            if (taxAmount != null && taxAmount.isPositive()) {
                arrayList.add(next);
            }
        }
        // This list is sized from the kept components only. A null display name becomes an empty
        // string.
        ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (TaxComponent taxComponent : (ArrayList<TaxComponent>) arrayList) {
            String displayName = taxComponent.getDisplayName();
            if (displayName == null) {
                displayName = "";
            }
            RefundSubtotalItem cartProduct = new RefundSubtotalItem(displayName, taxComponent.getTaxAmount());
            arrayList2.add(cartProduct);
        }
        return arrayList2;
    }

    public final RefundSummaryData mapSummary(RefundAmountCalculationResponseDto listDto, List items) {
        // A null response or item list gives a null summary instead of an exception.
        if (listDto == null) return null;
        if (items == null) return null;
        // Unlike the rows, the total carries the breakdown's display amount as its third field;
        // its estimated flag is false.
        return new RefundSummaryData(
                new RefundPrice(listDto.getRefundValueBreakdown().getNet(),
                        listDto.getRefundValueBreakdown().getGross(),
                        listDto.getRefundValueBreakdown().getDisplayAmount(), false),
                mapItems(listDto, items),
                mapExtras(listDto));
    }
}
