/*
 * Expands one add-to-basket action into analytics events: one AddSingleItemToBasketEvent per
 * product item in input order, then a single basket-level AddToBasketEvent at the end. Page ID,
 * customer ID and subscription flag are shared by every per-item event, while product ID, quantity
 * and price come from each item. Currency and order ID go only to the basket-level event.
 */
package com.renmero.mobile.android.core.analytics.events.addtobasket;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.AddToCartType;
import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageId;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddToBasketEventFactory {

   public static final AddToBasketEventFactory INSTANCE = new AddToBasketEventFactory();

   @NonNull
   public final List<AnalyticsEvent> createEvents(
         @Nullable String basketOrderId,
         @NonNull AddToCartType addToCartType,
         @NonNull List<AnalyticsProductItem> productItems,
         @NonNull org.joda.money.CurrencyUnit currency,
         @NonNull PageId pageId,
         @Nullable String customerId,
         boolean hasActiveSubscription
   ) {
      // Empty input returns no events at all, not even the basket-level one; two items give three
      // events.
      if (productItems.isEmpty()) {
         return CollectionsKt.emptyList();
      }
      Iterable<AnalyticsProductItem> productItemsIterable = productItems;
      Collection<AddSingleItemToBasketEvent> collectionArrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productItemsIterable, 10));
      for (AnalyticsProductItem productItem : productItemsIterable) {
         // The per-item event receives no currency; its price value comes straight from the item.
         AddSingleItemToBasketEvent addSingleItemToBasketEvent = new AddSingleItemToBasketEvent(
               pageId,
               productItem.getRetailerProductId(),
               productItem.getQuantity(),
               productItem.getPrice(),
               customerId,
               hasActiveSubscription
         );
         collectionArrayList.add(addSingleItemToBasketEvent);
      }
      // The basket-level event receives the full productItems list, not the per-item events, and
      // no event link (its default).
      return CollectionsKt.plus(
            collectionArrayList,
            new AddToBasketEvent(
                  basketOrderId,
                  addToCartType,
                  currency,
                  productItems,
                  null
            )
      );
   }
}
