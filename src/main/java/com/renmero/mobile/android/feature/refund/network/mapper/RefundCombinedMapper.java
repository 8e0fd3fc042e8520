/*
 * Builds an UpdateSummaryResponse from the server's refund amount calculation and the user's item
 * selections. The selected products feed RefundSummaryMapper for the totals. Each item the server
 * reports is matched back to its selection through RefundItemMapper. Reported items with no
 * matching selection are dropped, and the product list follows the server's order.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData;
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest;
import com.renmero.mobile.android.feature.refund.domain.model.UpdateSummaryResponse;
import com.renmero.mobile.android.feature.refund.network.dto.RefundAmountCalculationResponseDto;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class RefundCombinedMapper {
    /**
     * This is the bitwise OR of the two dependencies' values, each 0 in the code here, so it is 0.
     */
    public static final int $stable = RefundItemMapper.$stable | RefundSummaryMapper.$stable;
    public final RefundSummaryMapper summaryMapper;
    public final RefundItemMapper itemMapper;

    @javax.inject.Inject
    public RefundCombinedMapper(RefundSummaryMapper summaryMapper, RefundItemMapper itemMapper) {
        this.summaryMapper = summaryMapper;
        this.itemMapper = itemMapper;
    }

    public final UpdateSummaryResponse mapCombined(RefundAmountCalculationResponseDto refundListDto, Collection collection) {
        RefundSummaryMapper mapper = summaryMapper;
        Iterable requests = (Iterable) collection;
        ArrayList selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
        for (SelectRefundItemRequest request : (Iterable<SelectRefundItemRequest>) requests) {
            selectedItems.add(request.getProduct());
        }
        RefundSummaryData summary = mapper.mapSummary(refundListDto, selectedItems);
        Iterable dtoItems = (Iterable) refundListDto.getSelectedItems();
        ArrayList products = new ArrayList<>();
        for (RefundAmountCalculationResponseDto.SelectedItem selectedItem : (Iterable<RefundAmountCalculationResponseDto.SelectedItem>) dtoItems) {
            // The whole selection is passed on every call because the match is made by item id.
            // The single overall display amount from the breakdown is stamped onto every item's
            // price.
            RefundItem product = itemMapper.mapOrderItem(collection, selectedItem,
                    refundListDto.getRefundValueBreakdown().getDisplayAmount());
            if (product != null) {
                products.add(product);
            }
        }
        return new UpdateSummaryResponse(summary, products);
    }
}
