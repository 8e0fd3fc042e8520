/*
 * Builds analytics events for the gift card flow: toast shown, section impression, card removed,
 * add-details result and add-new result. Each page event takes a UUID from the caller plus a fixed
 * type name and description. Attributes go through listOfNotNull, so optional ones are dropped
 * when absent.
 */
package com.renmero.mobile.android.lib.giftcards.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class GiftCardAnalyticsMapper {

    public static final GiftCardAnalyticsMapper INSTANCE = new GiftCardAnalyticsMapper();

    public final PageEvent giftCardToastEvent(UUID uuid, String orderId, String level, String type) {
        // getClass() on each required argument throws NullPointerException at once when it is
        // null. orderId may be null and is then left out of the attributes.
        uuid.getClass();
        level.getClass();
        type.getClass();
        return new PageEvent(uuid, new PageEvent.Type("GIFT_CARD_TOAST_NOTIFICATION_DISPLAYED", "A message is shown to the user about the gift card they have attached to the order"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null, new PageEvent.PageAttribute("level", level), new PageEvent.PageAttribute("type", type)}));
    }

    public final EventBatch.ImpressionPayload giftCardSectionImpressionEvent(String orderId) {
        EventBatch.ImpressionPayload.EntryType entryType = EventBatch.ImpressionPayload.EntryType.GIFT_CARD_SECTION_IMPRESSION;

        // With a null orderId the impression carries an empty entry list.
        List entries = CollectionsKt.listOfNotNull(orderId != null ? new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.ORDER_ID, orderId) : null);
        return new EventBatch.ImpressionPayload(entryType, entries);
    }

    public final PageEvent removeGiftCardEvent(UUID uuid, String orderId) {
        uuid.getClass();
        return new PageEvent(uuid, new PageEvent.Type("GIFT_CARD_BIN_ICON_CLICKED", "User removes the gift card by clicking on the bin icon"), CollectionsKt.listOfNotNull(orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null));
    }

    public final PageEvent addGiftCardDetailsEvent(UUID uuid, String orderId, String validationError) {
        uuid.getClass();
        // isSuccessful is the string "true" exactly when validationError is null, and only then is
        // the validationError attribute omitted.
        return new PageEvent(uuid, new PageEvent.Type("ADD_GIFT_CARD_DETAILS_BUTTON_CLICKED_RESULT", "User clicks Add gift card button on the gift card bottom sheet after entering the gift card details"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null, new PageEvent.PageAttribute("isSuccessful", String.valueOf(validationError == null)), validationError != null ? new PageEvent.PageAttribute("validationError", validationError) : null}));
    }

    public final PageEvent addNewGiftCardEvent(UUID uuid, String orderId, List restrictions) {
        uuid.getClass();
        restrictions.getClass();
        // Success means no restrictions. ["A","B"] gives isSuccessful "false" and restrictions
        // "A,B"; the limit is -1, so nothing is truncated. An empty list gives "true" and no
        // restrictions attribute.
        return new PageEvent(uuid, new PageEvent.Type("ADD_NEW_GIFT_CARD_BUTTON_CLICKED_RESULT", "User clicks Add new gift card button"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderId != null ? new PageEvent.PageAttribute("orderId", orderId) : null, new PageEvent.PageAttribute("isSuccessful", String.valueOf(restrictions.isEmpty())), restrictions.isEmpty() ? null : new PageEvent.PageAttribute("restrictions", CollectionsKt.joinToString((Iterable) restrictions, ",", "", "", -1, "...", null))}));
    }
}
