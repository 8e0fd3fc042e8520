/*
 * Declares the analytics calls made by the order-details screen: starting a page view, many
 * UUID-keyed tap and open events, item and status events, and two order-level reports that
 * suspend. Many track methods take a UUID, the same type that startPageView returns.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.mappers;

import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2;
import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface OrderDetailsAnalyticsMapper {
    /**
     * Takes a Continuation and returns Object, the Kotlin suspending-function convention. The UUID
     * comes first here but fourth in reportOrderCheckout, so the argument order differs between
     * the two.
     */
    Object reportOrderAgain(UUID uuid, List<OrderItem> list, boolean firstFlag, boolean secondFlag, List<OrderItem> list2, AnalyticsProductList analyticsProductList, Continuation continuation);

    Object reportOrderCheckout(String str, List<OrderItem> list, List<OrderItem> list2, UUID uuid, boolean firstFlag, boolean secondFlag, AnalyticsProductList analyticsProductList, Continuation continuation);

    /**
     * Returns a UUID that the implementer derives from the page id, the source and the UUID passed
     * in.
     */
    UUID startPageView(PageId pageId, PageViewEvent.Source source, UUID uuid);

    void trackBasketEvent(String str);

    void trackBasketOpened(UUID uuid);

    void trackCancelStarted(UUID uuid);

    void trackDeliveryDetailsOpened(UUID uuid);

    void trackDownloadStarted(UUID uuid);

    void trackFavouriteToggle(UUID uuid, boolean isFavourite);

    void trackHelpOpened(UUID uuid);

    void trackInfoClicked(UUID uuid);

    void trackInvoiceOpened(UUID uuid);

    void trackItemAction(String str, String str2);

    void trackItemsSelected(UUID uuid, List<AnalyticsEvent2.EventParameter> list);

    void trackMessage(String str);

    /**
     * These three take an order id, matching the methods of the same name on OrderDetailsTracker.
     */
    void trackMergeBasketDialogShown(String orderId);

    void trackMergeBasketDialogDismissed(String orderId);

    void trackReplaceBasketSelected(String orderId);

    void trackOrderAgainClick();

    void trackOptionsShown(UUID uuid);

    void trackOrderViewed(UUID uuid);

    void trackProductClick(String str);

    void trackRefundOpened(UUID uuid);

    void trackReorderStarted(UUID uuid);

    void trackReviewOpened(UUID uuid);

    void trackStatusChanged(OrderDetails2 orderDetails2, String str);

    void trackSupportClicked(UUID uuid);

    void trackSupportOpened(UUID uuid);

    void trackTrackOrderClicked(UUID uuid);

    void trackTrackingOpened(UUID uuid);
}
