/*
 * Builds analytics PageEvent objects for four user clicks. Each event carries the caller's span
 * UUID, a fixed type code with a readable description, and a list of key-value attributes.
 * Optional string inputs become null entries when absent, and listOfNotNull drops them, so a
 * missing order number leaves out the orderId attribute instead of adding an empty one. The shared
 * INSTANCE holds no fields, so its builders keep no state between calls.
 */
package com.renmero.mobile.android.lib.cow.domain.usecase;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class CowEventFactory {
    public static final CowEventFactory INSTANCE = new CowEventFactory();

    public final PageEvent buildChangeDeliveryEvent(UUID spanId, String orderNumber, String externalCollectionPointId) {
        // Both attributes are optional here, so with no order number and no collection point the
        // attribute list is empty.
        return new PageEvent(spanId, new PageEvent.Type("CHANGE_DELIVERY_BUTTON_CLICKED", "User clicked change delivery button"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderNumber != null ? new PageEvent.PageAttribute("orderId", orderNumber) : null, externalCollectionPointId != null ? new PageEvent.PageAttribute("externalCollectionPointId", externalCollectionPointId) : null}));
    }

    public final PageEvent buildContinueShoppingEvent(UUID spanId, String orderNumber, int availableGiftsCount, int addedGiftsCount) {
        // The gift counts are always present and turned into strings, so with no order number and
        // counts 3 and 1 the list is availableGifts=3, addedGifts=1.
        return new PageEvent(spanId, new PageEvent.Type("CONTINUE_SHOPPING_CLICKED", "User clicks on Continue Shopping"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderNumber != null ? new PageEvent.PageAttribute("orderId", orderNumber) : null, new PageEvent.PageAttribute("availableGifts", String.valueOf(availableGiftsCount)), new PageEvent.PageAttribute("addedGifts", String.valueOf(addedGiftsCount))}));
    }

    public final PageEvent buildAddFreeGiftEvent(UUID spanId, String orderNumber, String productId) {
        return new PageEvent(spanId, new PageEvent.Type("ADD_FREE_GIFT_CLICKED", "User clicks on Select Gift"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderNumber != null ? new PageEvent.PageAttribute("orderId", orderNumber) : null, new PageEvent.PageAttribute("productId", productId)}));
    }

    public final PageEvent buildRemoveFreeGiftEvent(UUID spanId, String orderNumber, String productId) {
        return new PageEvent(spanId, new PageEvent.Type("REMOVE_FREE_GIFT_CLICKED", "User clicks on Remove Gift"), CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{orderNumber != null ? new PageEvent.PageAttribute("orderId", orderNumber) : null, new PageEvent.PageAttribute("productId", productId)}));
    }
}
