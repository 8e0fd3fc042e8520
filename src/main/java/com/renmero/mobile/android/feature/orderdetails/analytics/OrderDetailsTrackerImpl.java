/*
 * Sends order-details analytics events through the injected EventIdProvider. Most methods first
 * ask the PageViewTracker for the current page-view id and build an event with it from
 * OrderAnalyticsEventMapper; when there is no page view the call does nothing. Basket-related
 * events also need the current basket snapshot and its checkout correlation id, and are dropped
 * when either is null. Nothing is queued or retried, so an event fired while no page view is
 * current is lost.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.feature.orderdetails.analytics.events.OnMergeCartConfirmedEvent;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderAnalyticsEventMapper;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.UUID;

public final class OrderDetailsTrackerImpl implements OrderDetailsTracker {
    /**
     * Despite its name, this is the sink every event is passed to through createEventId; the value
     * that call returns is ignored.
     */
    public final EventIdProvider analytics;
    public final BasketSnapshotProvider basketProvider;
    /**
     * Supplies the current page-view id, not an order id; a null id suppresses the event.
     */
    public final PageViewTracker orderUuidProvider;

    @javax.inject.Inject
    public OrderDetailsTrackerImpl(EventIdProvider eventIdProvider, PageViewTracker pageViewTracker, BasketSnapshotProvider basketSnapshotProvider) {
        this.analytics = eventIdProvider;
        this.orderUuidProvider = pageViewTracker;
        this.basketProvider = basketSnapshotProvider;
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackBasketEvent(String id) {
        // Unlike the other methods this one needs no page-view id, only a basket with a checkout
        // correlation id; the given id goes into OnMergeCartConfirmedEvent beside that correlation
        // id.
        Basket basket = this.basketProvider.invoke();
        if (basket != null) {
            String checkoutCorrelationId = basket.getCheckoutCorrelationId();
            if (checkoutCorrelationId != null) {
                this.analytics.createEventId(new OnMergeCartConfirmedEvent(checkoutCorrelationId, id));
            }
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackProductClick(String productId) {
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.createProductClickEvent(uuid, productId));
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackProductViewed(String productId) {
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.createProductViewedEvent(uuid, productId));
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackOrderAgainClick() {
        String checkoutCorrelationId;
        // Both the page-view id and the basket's correlation id must be present; the page view is
        // checked first, so the basket is read only when a page view exists.
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            Basket basket = this.basketProvider.invoke();
            if (basket != null && (checkoutCorrelationId = basket.getCheckoutCorrelationId()) != null) {
                this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.createOrderAgainClickEvent(uuid, checkoutCorrelationId));
            }
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackMergeBasketDialogShown(String orderId) {
        // The order id is passed to the mapper unchanged, together with the current page-view id.
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.addProductModalDisplayedEvent(uuid, orderId));
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackMergeBasketDialogDismissed(String orderId) {
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.closeAddProductModalEvent(uuid, orderId));
        }
    }

    @Override // com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsTracker
    public void trackReplaceBasketSelected(String orderId) {
        UUID uuid = this.orderUuidProvider.getCurrentPageViewId();
        if (uuid != null) {
            this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.notNowButtonClickedEvent(uuid, orderId));
        }
    }

}
