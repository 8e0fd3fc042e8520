/*
 * Stateless builders for the order screens' analytics records. Most methods return a PageEvent
 * made of the page instance id, a fixed type code with a description, and an attribute list.
 * Order-related events carry a single orderId attribute, built either through buildEvent or
 * directly in the same shape. Events without order context get an empty list. The last three
 * methods return dedicated event types instead of PageEvent.
 */
package com.renmero.mobile.android.lib.order.details.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class OrderAnalyticsEventMapper {

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final OrderAnalyticsEventMapper INSTANCE = new OrderAnalyticsEventMapper();

    /**
     * The attribute key is always orderId whatever eventAttribute holds; buildEvent(id, "X", "d",
     * "123") yields one attribute, orderId=123.
     */
    public final PageEvent buildEvent(UUID pageInstanceId, String eventType, String description, String eventAttribute) {
        return new PageEvent(pageInstanceId, new PageEvent.Type(eventType, description), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", eventAttribute)));
    }

    /**
     * Builds the same single orderId attribute as buildEvent, only inline.
     */
    public final PageEvent addProductModalDisplayedEvent(UUID pageInstanceId, String orderId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("ADD_PRODUCT_TO_ORDER_MODAL_DISPLAYED", "After click edit order button show a modal"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent addProductWithNoItemsRequestedEvent(UUID pageInstanceId, String orderId) {
        return buildEvent(pageInstanceId, "ADD_PRODUCT_TO_ORDER_WITH_NO_ITEMS_REQUESTED", "User confirmed \"Add products to order\" but the basket was empty", orderId);
    }

    /**
     * Expand and collapse events for a component differ only in type code and description and
     * carry no attributes.
     */
    public final PageEvent cncComponentCollapsedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("CNC_COMPONENT_COLLAPSED", "User collapsed the CnC component"), CollectionsKt.emptyList());
    }

    public final PageEvent cncComponentExpandedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("CNC_COMPONENT_EXPANDED", "User expanded the CnC component"), CollectionsKt.emptyList());
    }

    public final PageEvent closeAddProductModalEvent(UUID pageInstanceId, String orderId) {
        return buildEvent(pageInstanceId, "CLOSE_BUTTON_CLICKED", "User clicks close (X) button on add product to order modal", orderId);
    }

    /**
     * Shares the CLOSE_BUTTON_CLICKED code with closeAddProductModalEvent, so only the description
     * tells the two modals apart.
     */
    public final PageEvent closeSomeItemsUnableToAddModalEvent(UUID pageInstanceId, String orderId) {
        return buildEvent(pageInstanceId, "CLOSE_BUTTON_CLICKED", "User clicks close (X) button on some items unable to add to order modal", orderId);
    }

    public final PageEvent deliveryComponentCollapsedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("DELIVERY_COMPONENT_COLLAPSED", "User collapsed the delivery component"), CollectionsKt.emptyList());
    }

    public final PageEvent deliveryComponentExpandedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("DELIVERY_COMPONENT_EXPANDED", "User expanded the delivery component"), CollectionsKt.emptyList());
    }

    public final PageEvent directionsButtonClickedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("DIRECTIONS_BUTTON_CLICKED", "User clicked directions button to open directions"), CollectionsKt.emptyList());
    }

    /**
     * The flag is sent as the string "true" or "false" under the PDFDownloadCompleted key.
     */
    public final PageEvent downloadReceiptButtonClickedEvent(UUID pageInstanceId, boolean downloadCompleted) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("DOWNLOAD_RECEIPT_BUTTON_CLICKED", "User clicked download receipt button"), CollectionsKt.listOf(new PageEvent.PageAttribute("PDFDownloadCompleted", String.valueOf(downloadCompleted))));
    }

    public final PageEvent editOrderButtonClickedEvent(UUID pageInstanceId, String orderId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("EDIT_ORDER_BUTTON_CLICKED", "User clicked edit order button"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent noMapAppsAvailableEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("NO_MAP_APPS_AVAILABLE", "The user does not have any compatible map applications on their device"), CollectionsKt.emptyList());
    }

    public final PageEvent notNowButtonClickedEvent(UUID pageInstanceId, String orderId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("NOT_NOW_BUTTON_CLICKED", "User clicks not now button on add product to order modal"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent qrCodeButtonClickedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("QR_CODE_BUTTON_CLICKED", "User clicked QR code button"), CollectionsKt.emptyList());
    }

    public final PageEvent qrCodeFailureEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("QR_CODE_FAILURE", "QR code failed to display"), CollectionsKt.emptyList());
    }

    public final PageEvent showRatingRequestedEvent(UUID pageInstanceId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("SHOW_RATING_REQUESTED", "Operating system was asked to show the ask for a rating screen"), CollectionsKt.emptyList());
    }

    /**
     * The only event here with two attributes, orderId first and productId second.
     */
    public final PageEvent someItemsUnableToAddModalDisplayedEvent(UUID pageInstanceId, String orderId, String productId) {
        return new PageEvent(pageInstanceId, new PageEvent.Type("SOME_ITEMS_UNABLE_TO_ADD_MODAL_DISPLAYED", "Some items unable to add to basket"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("orderId", orderId), new PageEvent.PageAttribute("productId", productId)}));
    }

    /**
     * These three wrap the page id with a product id or a checkout correlation id in their own
     * event types instead of building a PageEvent.
     */
    public final OrderProductClickEvent createProductClickEvent(UUID pageInstanceId, String productId) {
        return new OrderProductClickEvent(pageInstanceId, productId);
    }

    public final OrderProductViewedEvent createProductViewedEvent(UUID pageInstanceId, String productId) {
        return new OrderProductViewedEvent(pageInstanceId, productId);
    }

    public final OrderAgainClickEvent createOrderAgainClickEvent(UUID pageInstanceId, String checkoutCorrelationId) {
        return new OrderAgainClickEvent(pageInstanceId, checkoutCorrelationId);
    }
}
