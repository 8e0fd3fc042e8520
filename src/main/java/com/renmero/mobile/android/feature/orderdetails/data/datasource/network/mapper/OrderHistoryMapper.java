/*
 * Summarises the recent-orders response into an OrderHistory. The history holds counts of all
 * orders and of delivered orders, every upcoming order mapped in full, and only the first
 * scratched and first delivered orders. Each order mapping is delegated to the injected
 * PlacedOrderMapper.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.details.data.model.PlacedOrderSummaryDto;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.history.data.model.RecentOrdersDto;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class OrderHistoryMapper {
    public final PlacedOrderMapper detailsMapper;
    public static final int DEFAULT_FLAGS = PlacedOrderMapper.MAPPER_FLAGS;

    @Inject
    public OrderHistoryMapper(PlacedOrderMapper detailsMapper) {
        this.detailsMapper = detailsMapper;
    }

    public final OrderHistory mapOrderHistory(RecentOrdersDto orders) {
        // With 2 delivered, 1 scratched and 3 upcoming orders, the history holds a total of 6, a
        // delivered count of 2 and three upcoming orders. It also holds the first entry of the
        // scratched list and the first entry of the delivered list.
        return new OrderHistory(countItems(orders), orders.getDelivered().size(), mapDetailsList(orders.getUpcoming()), mapFirstOrderDetails(orders.getScratched()), mapFirstOrderDetails(orders.getDelivered()));
    }

    /**
     * The raw list is read at index 0 and cast to PlacedOrderSummaryDto; an empty list gives null
     * instead of throwing.
     */
    public final PlacedOrder mapFirstOrderDetails(List list) {
        PlacedOrderSummaryDto placedOrderSummaryDto = (PlacedOrderSummaryDto) CollectionsKt.getOrNull(list, 0);
        if (placedOrderSummaryDto != null) {
            return detailsMapper.map(placedOrderSummaryDto);
        }
        return null;
    }

    public final int countItems(RecentOrdersDto recentOrdersDto) {
        return recentOrdersDto.getDelivered().size() + recentOrdersDto.getScratched().size() + recentOrdersDto.getUpcoming().size();
    }

    public final List<PlacedOrder> mapDetailsList(List<PlacedOrderSummaryDto> list) {
        List<PlacedOrder> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PlacedOrderSummaryDto placedOrderSummaryDto : list) {
            arrayList.add(detailsMapper.map(placedOrderSummaryDto));
        }
        return arrayList;
    }
}
