/*
 * Converts history records from this module's model into the core OrderItem and PastOrdersData
 * types. toCoreOrder flattens an OrderHistoryItem, with its optional snapshot, timing and summary,
 * into OrderItem constructor arguments and reads each nested value null-safely. toCoreOrderHistory
 * applies toCoreOrder to every list in a grouped map of orders and keeps the groups in their
 * source order.
 */
package com.renmero.mobile.android.lib.order.history.domain.model;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking;
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class OrderHistoryConverter {
    /**
     * The item itself must be non-null. A null snapshot, or a null timing or summary inside it,
     * only makes the values taken from it null.
     */
    public static final OrderItem toCoreOrder(OrderHistoryItem orderHistoryItem) {
        String orderId = orderHistoryItem.getOrderId();
        OrderSnapshot snapshot = orderHistoryItem.getSnapshot();
        // The snapshot's DeliveryMethod goes in the same argument position as the delivery method
        // in OrderHistoryUtils.toCoreOrderFromItem.
        DeliveryMethod status = snapshot != null ? snapshot.getStatus() : null;
        OrderSnapshot snapshot2 = orderHistoryItem.getSnapshot();
        OrderTiming timing4;
        // Each timing value fetches the snapshot again and short-circuits: a null snapshot or null
        // timing yields null without calling the getter.
        ZonedDateTime placedAt = (snapshot2 == null || (timing4 = snapshot2.getTiming()) == null) ? null : timing4.getPlacedAt();
        OrderSnapshot snapshot3 = orderHistoryItem.getSnapshot();
        OrderTiming timing3;
        ZonedDateTime deliveryStart = (snapshot3 == null || (timing3 = snapshot3.getTiming()) == null) ? null : timing3.getDeliveryStart();
        OrderSnapshot snapshot4 = orderHistoryItem.getSnapshot();
        OrderTiming timing2;
        ZonedDateTime deliveryEnd = (snapshot4 == null || (timing2 = snapshot4.getTiming()) == null) ? null : timing2.getDeliveryEnd();
        OrderSnapshot snapshot5 = orderHistoryItem.getSnapshot();
        OrderTiming timing;
        SlotType cutoff = (snapshot5 == null || (timing = snapshot5.getTiming()) == null) ? null : timing.getCutoff();
        org.joda.money.Money total = orderHistoryItem.getTotal();
        String slotTitle = orderHistoryItem.getSlotTitle();
        // Stays null and becomes the last-but-one argument when the item has no snapshot.
        ExternalAddress externalAddress = null;
        boolean isCancellable = orderHistoryItem.isCancellable();
        OrderStatus state = orderHistoryItem.getState();
        String label = orderHistoryItem.getLabel();
        OrderSnapshot snapshot6 = orderHistoryItem.getSnapshot();
        OrderLabel summary2;
        // Becomes the same argument that OrderHistoryUtils fills with the delivery address name.
        String subtitle = (snapshot6 == null || (summary2 = snapshot6.getSummary()) == null) ? null : summary2.getSubtitle();
        // Only whether a status message exists is passed on, not its text.
        boolean hasStatusMessage = orderHistoryItem.getStatusMessage() != null;
        OrderSnapshot snapshot7 = orderHistoryItem.getSnapshot();
        CarrierInfo slotInfo = snapshot7 != null ? snapshot7.getSlotInfo() : null;
        OrderSnapshot snapshot8 = orderHistoryItem.getSnapshot();
        // The defaults of the constructor written out: nothing under edit or restricted, no order
        // tracking, no delivery tracking
        return new OrderItem(isCancellable, orderId, false, false, slotTitle, state, label, total, hasStatusMessage, false, false, placedAt, deliveryStart, subtitle, deliveryEnd, null, cutoff, status, slotInfo, snapshot8 != null ? snapshot8.getSlot() : externalAddress, DeliveryTracking.NONE);
    }

    /**
     * The result map is a LinkedHashMap sized by MapsKt.mapCapacity to hold as many entries as the
     * source, so it avoids rehashing and keeps the source map's iteration order. For example,
     * groups A → [x, y] and B → [] become A → [core x, core y] and B → [], in that order.
     */
    public static final PastOrdersData toCoreOrderHistory(MobileDataBanner mobileDataBanner) {
        Map<String, List<OrderHistoryItem>> orders = mobileDataBanner.getOrders();
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(orders.size()));
        Iterator<Map.Entry<String, List<OrderHistoryItem>>> it = orders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Iterable iterable = (Iterable) entry.getValue();
            // Preallocates the list with the group's size, or with 10 when the value is an
            // Iterable that is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                arrayList.add(toCoreOrder((OrderHistoryItem) it2.next()));
            }
            // Keys are copied unchanged, so a key that was present in the source with an empty
            // list stays present here with an empty list.
            linkedHashMap.put(key, arrayList);
        }
        String title = mobileDataBanner.getTitle();
        Taxation taxation = mobileDataBanner.getTaxation();
        CharSequence message = mobileDataBanner.getMessage();
        // The flag is true only for a non-null message of length greater than zero. The last
        // argument is always null here.
        return new PastOrdersData(linkedHashMap, title, taxation, !(message == null || message.length() == 0), null);
    }
}
