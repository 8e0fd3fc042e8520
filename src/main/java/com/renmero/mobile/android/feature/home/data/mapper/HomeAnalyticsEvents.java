/*
 * Builds analytics payloads for home-screen interactions. Each method pairs a fixed event name and
 * description with a list of string attributes, then wraps them with the caller's page-visit id in
 * a PageEvent. The filter impression is the exception and returns an EventBatch.ImpressionPayload
 * instead. The methods keep no state between calls, and optional inputs are dropped rather than
 * sent as empty attributes.
 */
package com.renmero.mobile.android.feature.home.data.mapper;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class HomeAnalyticsEvents {

    /**
     * Shared instance; the methods read no fields, so any instance behaves the same.
     */
    public static final HomeAnalyticsEvents INSTANCE = new HomeAnalyticsEvents();

    public final AnalyticsEvent slotBookingFabClickedEvent(UUID pageVisitId) {
        return new PageEvent(pageVisitId, new PageEvent.Type("SLOT_BOOKING_FAB_CLICKED", "The user clicked on the slot booking FAB"), CollectionsKt.emptyList());
    }

    /**
     * The status attribute always comes first, and destinationLinkValue follows only when it is
     * non-null, so a null link yields a single-attribute event.
     */
    public final PageEvent homepageAddFunctionCardClickedEvent(UUID pageVisitId, String status, String destinationLinkValue) {
        PageEvent.Type type = new PageEvent.Type("HOMEPAGE_ADD_FUNCTION_CARD_CLICKED", "User clicked on the homepage bottom card");
        // A builder list lets the optional attribute be appended before CollectionsKt.build turns
        // it into the read-only list that is handed to PageEvent.
        List attributes = CollectionsKt.createListBuilder();
        attributes.add(new PageEvent.PageAttribute("status", status));
        if (destinationLinkValue != null) {
            attributes.add(new PageEvent.PageAttribute("destinationLinkValue", destinationLinkValue));
        }
        Unit unit = Unit.INSTANCE;
        attributes = CollectionsKt.build(attributes);
        return new PageEvent(pageVisitId, type, attributes);
    }

    public final PageEvent smartShopCardClickedEvent(UUID pageVisitId) {
        return new PageEvent(pageVisitId, new PageEvent.Type("HOMEPAGE_SMART_SHOP_CARD_CLICKED", "User clicked on the homepage smart shop card"), CollectionsKt.emptyList());
    }

    public final PageEvent slotBookingCardClickedEvent(UUID pageVisitId, String orderId) {
        return new PageEvent(pageVisitId, new PageEvent.Type("HOMEPAGE_SLOT_BOOKING_CARD_CLICKED", "User clicked on the homepage slot booking card"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    /**
     * Attributes are one orderId entry per id in list order, then status, then whichever of
     * isOrderEditable, SOME_ITEMS_UNAVAILABLE_SHOWN and EXTERNAL_COLLECTION_POINT_ID are non-null,
     * in that order. Example: ids [a, b], status "x", editable true and the other two null give
     * orderId=a, orderId=b, status=x, isOrderEditable=true.
     */
    public final PageEvent upcomingOrderCardClickedEvent(
            UUID pageVisitId,
            List<String> orderIds,
            String status,
            String collectionPoint,
            Boolean isOrderEditable,
            Boolean shouldShowSomeItemsUnavailable
    ) {
        PageEvent.Type type = new PageEvent.Type("HOMEPAGE_UPCOMING_ORDER_CARD_CLICKED", "User clicked on the homepage upcoming order card");
        // Capacity is the id count when orderIds is a Collection, otherwise 10.
        Collection orderAttributes = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderIds, 10));

        for (String orderId : orderIds) {
            orderAttributes.add(new PageEvent.PageAttribute("orderId", orderId));
        }

        // listOfNotNull drops the null placeholders for absent optional values; the status entry
        // is always an object, so it survives even when status itself is null.
        return new PageEvent(
                pageVisitId,
                type,
                CollectionsKt.plus(
                        orderAttributes,
                        (Iterable) CollectionsKt.listOfNotNull(new PageEvent.PageAttribute[]{
                                new PageEvent.PageAttribute("status", status),
                                isOrderEditable != null ? new PageEvent.PageAttribute(
                                        "isOrderEditable",
                                        String.valueOf(isOrderEditable)
                                ) : null,
                                shouldShowSomeItemsUnavailable != null ? new PageEvent.PageAttribute(
                                        "SOME_ITEMS_UNAVAILABLE_SHOWN",
                                        String.valueOf(shouldShowSomeItemsUnavailable)
                                ) : null,
                                collectionPoint != null ? new PageEvent.PageAttribute(
                                        "EXTERNAL_COLLECTION_POINT_ID",
                                        collectionPoint
                                ) : null
                        })
                )
        );
    }

    public final PageEvent loginHomepageCardClickedEvent(UUID pageVisitId) {
        return new PageEvent(pageVisitId, new PageEvent.Type("LOGIN_HOMEPAGE_CARD_CLICKED", "User clicks on the Login Homepage card"), CollectionsKt.emptyList());
    }

    /**
     * The action attribute records the new state as "selected" or "deselected", next to the filter
     * title stored under "button".
     */
    public final PageEvent productClustersFilterClickedEvent(UUID pageVisitId, String title, boolean selected) {
        PageEvent.Type type = new PageEvent.Type("PRODUCT_CLUSTERS_FILTER_CLICKED", "Customer clicked to select or deselect one of the filters to display products from a cluster");
        return new PageEvent(
                pageVisitId,
                type,
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{
                        new PageEvent.PageAttribute("button", title),
                        new PageEvent.PageAttribute("action", selected ? "selected" : "deselected")
                })
        );
    }

    /**
     * All filter names go into a single BUTTON_TYPE field through List.toString, so [A, B] is sent
     * as the text "[A, B]".
     */
    public final EventBatch.ImpressionPayload productClustersFiltersImpressionEvent(List<String> filters) {
        return new EventBatch.ImpressionPayload(
                EventBatch.ImpressionPayload.EntryType.PRODUCT_CLUSTERS_FILTERS_IMPRESSION,
                CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.BUTTON_TYPE, filters.toString()))
        );
    }

    public final PageEvent registerHomepageCardClickedEvent(UUID pageVisitId) {
        return new PageEvent(pageVisitId, new PageEvent.Type("REGISTER_HOMEPAGE_CARD_CLICKED", "User clicks on the Register Homepage card"), CollectionsKt.emptyList());
    }

    /**
     * Works like the upcoming-order event but has no optional fields: one orderId per id, followed
     * by the fixed status "upcoming multiple orders". An empty list yields only the status
     * attribute.
     */
    public final PageEvent multipleUpcomingOrdersCardClickedEvent(UUID pageVisitId, List<String> orderIds) {
        PageEvent.Type type = new PageEvent.Type("MULTIPLE_UPCOMING_ORDERS_CARD_CLICKED", "User clicked on the card indicating that more than one order is coming up");
        Collection orderAttributes = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderIds, 10));

        for (String orderId : orderIds) {
            orderAttributes.add(new PageEvent.PageAttribute("orderId", orderId));
        }

        return new PageEvent(
                pageVisitId,
                type,
                CollectionsKt.plus(
                        orderAttributes,
                        (Iterable) CollectionsKt.listOfNotNull(new PageEvent.PageAttribute("status", "upcoming multiple orders"))
                )
        );
    }
}
