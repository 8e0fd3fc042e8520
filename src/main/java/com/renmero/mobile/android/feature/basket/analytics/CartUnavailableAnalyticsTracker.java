/*
 * Reports analytics about basket items that could not be added or merged. Three methods read the
 * current page-view id from PageViewTracker and send nothing when it is null. The methods that
 * depend on an order read a basket snapshot from BasketSnapshotProvider and send nothing when the
 * snapshot or the id they need is missing. All events go to EventIdProvider. Some are built by
 * OrderAnalyticsEventMapper, and others are built here as EventBatch impressions or per-item merge
 * events.
 */
package com.renmero.mobile.android.feature.basket.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.feature.basket.analytics.event.CartMergeUnsuccessfulItemEvent;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.basket.ui.unavailable.UnavailableItemUIModel;
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderAnalyticsEventMapper;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem;

import java.util.UUID;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CartUnavailableAnalyticsTracker implements CartUnavailableTracker {
  public final EventIdProvider analytics;
  /**
   * Used here only as the source of the current page-view id.
   */
  public final PageViewTracker uuidProvider;
  public final BasketSnapshotProvider basketUseCase;

  @javax.inject.Inject
  public CartUnavailableAnalyticsTracker(final EventIdProvider analytics, final PageViewTracker uuidProvider, final BasketSnapshotProvider basketUseCase) {
    super();
    this.analytics = analytics;
    this.uuidProvider = uuidProvider;
    this.basketUseCase = basketUseCase;
  }

  @Override
  public void trackOrderDetailsOpened() {
    // Three checks guard this event: the page-view id, the basket snapshot and its checkout
    // correlation id. If any of them is null, nothing is sent.
    final UUID trackingUuid = this.uuidProvider.getCurrentPageViewId();
    if (trackingUuid != null) {
      Basket basket = this.basketUseCase.invoke();
      if (basket != null) {
        String checkoutCorrelationId = basket.getCheckoutCorrelationId();
        if (checkoutCorrelationId != null) {
          this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.closeSomeItemsUnableToAddModalEvent(trackingUuid, checkoutCorrelationId));
        }
      }
    }
  }

  @Override
  public void trackUnableToAddImpression(final UnavailableItemUIModel itemUIModel) {
    final UUID trackingUuid = this.uuidProvider.getCurrentPageViewId();
    if (trackingUuid != null) {
      // The impression has two fields, the product id and the unavailable reason's code.
      EntryField[] fields = new EntryField[]{new EntryField(EntryFieldKey.PRODUCT_ID, itemUIModel.getProductId()), new EntryField(EntryFieldKey.REASON, itemUIModel.getUnavailableReason().getCode())};
      // Sends a single EventBatch holding one impression payload for the item.
      this.analytics.createEventId(new EventBatch(trackingUuid, CollectionsKt.listOf(new ImpressionPayload(EntryType.SOME_ITEMS_UNABLE_TO_ADD_IMPRESSION, CollectionsKt.listOf(fields)))));
    }
  }

  @Override
  public void trackUnavailableItems(final String mergedOrderId, final CartUnavailableItem[] unavailableItems) {
    // Needs no page-view id. The event takes the order id from the current basket, and the merged
    // order id comes from the caller.
    Basket basket = this.basketUseCase.invoke();
    if (basket != null) {
      String orderId = basket.getOrderId();
      if (orderId != null) {
        // Each unavailable item gets its own event, so an empty array sends nothing.
        for (CartUnavailableItem item : unavailableItems) {
          this.analytics.createEventId(new CartMergeUnsuccessfulItemEvent(item, orderId, mergedOrderId));
        }
      }
    }
  }

  @Override
  public void trackUnavailableItemsSummary(final String orderId, final CartUnavailableItem[] unavailableItems) {
    final UUID trackingUuid = this.uuidProvider.getCurrentPageViewId();
    if (trackingUuid != null) {
      // Joins the product ids with "," and no prefix or suffix. The limit of -1 means no limit, so
      // the "..." marker is never added. For example, ids "a" and "b" give "a,b", and an empty
      // array gives "". orderId comes from the caller, not the basket.
      String products = ArraysKt.joinToString(unavailableItems, ",", "", "", -1, "...", CartUnavailableAnalyticsTracker::describeUnavailableItem);
      this.analytics.createEventId(OrderAnalyticsEventMapper.INSTANCE.someItemsUnableToAddModalDisplayedEvent(trackingUuid, orderId, products));
    }
  }

  /**
   * Used as the transform in the summary join, so each item contributes only its product id.
   */
  public static final CharSequence describeUnavailableItem(CartUnavailableItem item) {
    return item.getProduct().getProductId();
  }
}
