/*
 * Builds the quick-add analytics PageEvent objects. Each factory pairs the caller's page-view UUID
 * with a fixed event key, a description and a list of name/value attributes. Required attributes
 * go in first, in a fixed order, and are included even when null. Optional ones, such as the
 * product id or unavailable reason, are appended only when non-null, so a null value drops the
 * attribute entirely. The class holds no state; QuickAddAnalyticsTracker builds every event
 * through the shared INSTANCE.
 */
package com.renmero.mobile.android.lib.quickadd.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class QuickAddAnalyticsEvents {
    /**
     * Created eagerly in the static initializer, so it exists before any tracker reads it.
     */
    public static final QuickAddAnalyticsEvents INSTANCE;

    static {
        INSTANCE = new QuickAddAnalyticsEvents();
    }

    public final PageEvent quickAddAddToOrderClicked(UUID pageViewId, String orderId) {
        // The single attribute list comes from listOf and cannot be extended; orderId is included
        // even if it is null.
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_ADD_TO_ORDER_CLICKED", "User clicks to add to order "), CollectionsKt.listOf(new PageEvent.PageAttribute("orderid", orderId)));
    }

    public final PageEvent quickAddButtonClicked(UUID pageViewId) {
        // A button click carries no attributes, only the page view and the event type.
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_BUTTON_CLICKED", "User clicks quick add button"), CollectionsKt.emptyList());
    }

    public final PageEvent quickAddChooseOrderModalDisplayed(UUID pageViewId, String chooseOrderStatus, String orderId) {
        // Status comes before order id, and both attributes are always present, whatever their
        // values.
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_CHOOSE_ORDER_MODAL_DISPLAYED", "A modal for quick add was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("status", chooseOrderStatus), new PageEvent.PageAttribute("orderid", orderId)}));
    }

    public final PageEvent quickAddFailureModal(UUID pageViewId, String failureReason, String productId) {
        // Built as a mutable list so the optional product id can be appended after the required
        // failure reason.
        List failureAttributes = CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("failureReason", failureReason)});
        if(productId != null) {
            failureAttributes.add(new PageEvent.PageAttribute("productid", productId));
        }
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_FAILURE_MODAL", "Unsuccessful quick add of product modal displayed"), failureAttributes);
    }

    public final PageEvent quickAddModalDisplayed(UUID pageViewId, String availableProductsCount, String unavailableProductCount, String productId, String eventReason, String orderId) {
        // Counts arrive as strings and are sent exactly as given. The order is available count,
        // unavailable count and order id, followed by the optional reason and then the optional
        // product id.
        List displayedAttributes = CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("availableProductsCount", availableProductsCount), new PageEvent.PageAttribute("unavailableProductCount", unavailableProductCount), new PageEvent.PageAttribute("orderid", orderId)});
        if(eventReason != null) {
            // The reason is sent under the key unavailableReason; when both optional values exist,
            // it comes before the product id.
            displayedAttributes.add(new PageEvent.PageAttribute("unavailableReason", eventReason));
        }
        if(productId != null) {
            displayedAttributes.add(new PageEvent.PageAttribute("productid", productId));
        }
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_MODAL_DISPLAYED", "A modal for quick add of a product was displayed"), displayedAttributes);
    }

    public final PageEvent quickAddSuccessfulModal(UUID pageViewId, String cartId, String orderId, String distinctProductCount, String productCount, String productId) {
        // Attribute order is cart id, order id, distinct count, then product count, regardless of
        // the order in which callers hold these values.
        List modalAttributes = CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("cartid", cartId), new PageEvent.PageAttribute("orderid", orderId), new PageEvent.PageAttribute("distinctProductCount", distinctProductCount), new PageEvent.PageAttribute("productCount", productCount)});
        if(productId != null) {
            modalAttributes.add(new PageEvent.PageAttribute("productid", productId));
        }
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_SUCCESSFUL_MODAL", "Successful quick add of product modal displayed"), modalAttributes);
    }

    public final PageEvent quickAddPaymentOptionsDisplayed(UUID pageViewId, String userState, String paymentMethod) {
        // The userState argument is stored under the key userAction; the payment method attribute
        // is added only when non-null.
        List paymentOptionsAttributes = CollectionsKt.mutableListOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("userAction", userState)});
        if(paymentMethod != null) {
            paymentOptionsAttributes.add(new PageEvent.PageAttribute("paymentMethod", paymentMethod));
        }
        return new PageEvent(pageViewId, new PageEvent.Type("QUICK_ADD_PAYMENT_OPTIONS_DISPLAYED", "User makes payment through quick add"), paymentOptionsAttributes);
    }
}
