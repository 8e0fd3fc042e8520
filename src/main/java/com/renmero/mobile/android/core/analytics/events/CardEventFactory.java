/*
 * Turns a CardImpressionInfo into a card impression payload holding an ordered list of key/value
 * entry fields. createCardImpression delegates field building to createCardAttributes.
 * createCardImpressionById wraps a bare ID and position in info with no orders and every other
 * optional value null. Only card type is written unconditionally; order IDs add one field each;
 * each other optional value adds a field only when non-null, with numbers and booleans turned into
 * strings.
 */
package com.renmero.mobile.android.core.analytics.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardEventFactory {

   public static final CardEventFactory INSTANCE = new CardEventFactory();

   @NonNull
   public final EventBatch.ImpressionPayload createCardImpression(@NonNull CardImpressionInfo cardInfo) {
      List<EntryField> cardAttributes = createCardAttributes(cardInfo);
      return new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.CARD_IMPRESSION, cardAttributes);
   }

   @NonNull
   public final EventBatch.ImpressionPayload createCardImpressionById(@NonNull String cardId, @Nullable Integer cardPosition) {
      // With empty orders and four nulls, the payload holds the card-type field plus a position
      // field only if cardPosition is non-null, for example two fields for position 2.
      return createCardImpression(new CardImpressionInfo(cardId, cardPosition, CollectionsKt.emptyList(), null, null, null, null));
   }

   @NonNull
   public final List<EntryField> createCardAttributes(@NonNull CardImpressionInfo cardInfo) {
      // The list is seeded with card type so later conditional adds append after it, keeping card
      // type as the first field.
      List<EntryField> cardAttributes = CollectionsKt.mutableListOf(new EntryField[]{
            new EntryField(
                  EntryFieldKey.CARD_TYPE,
                  cardInfo.getCardTypeValue()
            )
      });

      if (cardInfo.getCardPosition() != null) {
         cardAttributes.add(
               new EntryField(
                     EntryFieldKey.CARD_POSITION,
                     String.valueOf(cardInfo.getCardPosition().intValue())
               )
         );
      }

      Iterable<String> orderIds = cardInfo.getOrders();
      // The presize uses the iterable's size when it is a Collection, else 10.
      Collection<EntryField> mappedOrderIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderIds, 10));
      // Duplicate order IDs are kept: orders [A, A, B] add three ORDER_ID fields in that order.
      for (String orderId : orderIds) {
         mappedOrderIds.add(new EntryField(EntryFieldKey.ORDER_ID, orderId));
      }
      cardAttributes.addAll(mappedOrderIds);

      // Null omits the field, while false is still written as the string "false".
      if (cardInfo.isOrderEditable() != null) {
         cardAttributes.add(
               new EntryField(
                     EntryFieldKey.IS_ORDER_EDITABLE,
                     String.valueOf(cardInfo.isOrderEditable().booleanValue())
               )
         );
      }

      if (cardInfo.getStatus() != null) {
         cardAttributes.add(
               new EntryField(
                     EntryFieldKey.CARD_ORDER_STATUS,
                     cardInfo.getStatus().getValue()
               )
         );
      }

      if (cardInfo.getExternalCollectionPointId() != null) {
         cardAttributes.add(
               new EntryField(
                     EntryFieldKey.EXTERNAL_COLLECTION_POINT_ID,
                     cardInfo.getExternalCollectionPointId()
               )
         );
      }

      // The potential-substitutions key carries the has-unavailable-items flag.
      if (cardInfo.getHasUnavailableItems() != null) {
         cardAttributes.add(
               new EntryField(
                     EntryFieldKey.POTENTIAL_SUBSTITUTIONS,
                     String.valueOf(cardInfo.getHasUnavailableItems().booleanValue())
               )
         );
      }
      return cardAttributes;
   }
}
