/*
 * Stateless singleton that builds the impression payload for the all-products checkbox, carrying
 * three string fields in a fixed order.
 */
package com.renmero.mobile.android.core.analytics.events;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

public final class AllProductsEventFactory {

   public static final AllProductsEventFactory INSTANCE = new AllProductsEventFactory();

   @NonNull
   public final EventBatch.ImpressionPayload createAllProductsCheckboxImpression(@NonNull String isCheckboxSelected, @NonNull String orderId, @NonNull String checkoutCorrelationId) {
      // The selection flag arrives already as a String, so callers choose its text form. Fields
      // are emitted as checkbox state, order ID, then checkout correlation ID. None of them is
      // skipped, even when its value is empty.
      return new EventBatch.ImpressionPayload(
            EventBatch.ImpressionPayload.EntryType.ALL_PRODUCTS_CHECKBOX_IMPRESSION,
            CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField[]{
                  new EventBatch.ImpressionPayload.EntryField(
                        EventBatch.ImpressionPayload.EntryField.EntryFieldKey.IS_CHECKBOX_SELECTED,
                        isCheckboxSelected),
                  new EventBatch.ImpressionPayload.EntryField(
                        EventBatch.ImpressionPayload.EntryField.EntryFieldKey.ORDER_ID,
                        orderId),
                  new EventBatch.ImpressionPayload.EntryField(
                        EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CHECKOUT_CORRELATION_ID,
                        checkoutCorrelationId)
            }));
   }
}
