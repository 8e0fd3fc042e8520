/*
 * Builds analytics PageEvent objects for the pharmacy form modal: its display, its closing, and
 * clicks on submit and delete-item. Each builder takes a UUID from the caller and attaches the
 * order, product, delivery-date and customer attributes in that order under the keys "orderid",
 * "productid", "deliveryDate" and "customerid". Only the display event adds further attributes,
 * and only for arguments that are non-null. The class keeps no state, so a single instance can
 * serve any number of calls.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.analtyics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PharmacyFormAnalytics {
    public static final int $stable = 0;

    @javax.inject.Inject
    public PharmacyFormAnalytics() {
    }

    /**
     * Delete-item click event. The date string is passed through as given, so its format is
     * decided by the caller. The attributes sit in a fixed list built from an array, so nothing
     * can be appended to it afterwards.
     */
    public final PageEvent buildDeleteItemEvent(
            UUID uuid,
            String orderId,
            String productId,
            String stringDate,
            String customerId) {
        return new PageEvent(
                uuid,
                new PageEvent.Type(
                        "PHARMACY_FORM_FINAL_DELETE_ITEM_CLICKED",
                        "Users click on the delete item in  Pharmacy form Modal"),
                CollectionsKt.listOf(
                        new PageEvent.PageAttribute[] {
                            new PageEvent.PageAttribute("orderid", orderId),
                            new PageEvent.PageAttribute("productid", productId),
                            new PageEvent.PageAttribute("deliveryDate", stringDate),
                            new PageEvent.PageAttribute("customerid", customerId)
                        }));
    }

    /**
     * Close event. Its description covers both continue and close, and the event has no attribute
     * that says which of the two the user picked.
     */
    public final PageEvent buildModalClosedEvent(
            UUID uuid,
            String orderId,
            String productId,
            String deliveryDate,
            String customerId) {
        return new PageEvent(
                uuid,
                new PageEvent.Type(
                        "PHARMACY_FORM_MODAL_CLOSED", "Users click on continue or close the model"),
                CollectionsKt.listOf(
                        new PageEvent.PageAttribute[] {
                            new PageEvent.PageAttribute("orderid", orderId),
                            new PageEvent.PageAttribute("productid", productId),
                            new PageEvent.PageAttribute("deliveryDate", deliveryDate),
                            new PageEvent.PageAttribute("customerid", customerId)
                        }));
    }

    /**
     * Display event. The four base attributes are always present. Each of status, status.value,
     * isFromMainFrame, errorCode and url is appended only when its argument is non-null. A display
     * with no extra data therefore yields four attributes, and one with every field set yields
     * nine.
     */
    public final PageEvent buildModalDisplayedEvent(
            UUID uuid,
            String orderId,
            String productId,
            String deliveryDate,
            String customerId,
            String formStatus,
            String formStatusValue,
            Boolean isFromMainFrame,
            Integer errorCode,
            String url) {
        PageEvent.Type type =
                new PageEvent.Type(
                        "PHARMACY_FORM_MODAL_DISPLAYED", "A modal for pharmacy form was displayed");
        // Unlike the other builders, this one needs a mutable list, because optional attributes
        // are appended below.
        List<PageEvent.PageAttribute> attributes =
                CollectionsKt.mutableListOf(
                        new PageEvent.PageAttribute("orderid", orderId),
                        new PageEvent.PageAttribute("productid", productId),
                        new PageEvent.PageAttribute("deliveryDate", deliveryDate),
                        new PageEvent.PageAttribute("customerid", customerId));
        if (formStatus != null) {
            attributes.add(new PageEvent.PageAttribute("status", formStatus));
        }
        if (formStatusValue != null) {
            attributes.add(new PageEvent.PageAttribute("status.value", formStatusValue));
        }
        // Attribute values are strings, so booleans and integers are converted: isFromMainFrame
        // true becomes "true" and errorCode 404 becomes "404".
        if (isFromMainFrame != null) {
            attributes.add(
                    new PageEvent.PageAttribute(
                            "isFromMainFrame", String.valueOf(isFromMainFrame.booleanValue())));
        }
        if (errorCode != null) {
            attributes.add(
                    new PageEvent.PageAttribute("errorCode", String.valueOf(errorCode.intValue())));
        }
        if (url != null) {
            attributes.add(new PageEvent.PageAttribute("url", url));
        }
        Unit unit = Unit.INSTANCE;
        return new PageEvent(uuid, type, attributes);
    }

    /**
     * Submit click event. It carries the same four attributes as the close and delete events and
     * differs only in type name and description.
     */
    public final PageEvent buildSubmitClickedEvent(
            UUID uuid,
            String orderId,
            String productId,
            String deliveryDate,
            String customerId) {
        return new PageEvent(
                uuid,
                new PageEvent.Type(
                        "PHARMACY_FORM_FINAL_SUBMIT_CLICKED",
                        "Users click on the Submit in Pharmacy form Modal"),
                CollectionsKt.listOf(
                        new PageEvent.PageAttribute[] {
                            new PageEvent.PageAttribute("orderid", orderId),
                            new PageEvent.PageAttribute("productid", productId),
                            new PageEvent.PageAttribute("deliveryDate", deliveryDate),
                            new PageEvent.PageAttribute("customerid", customerId)
                        }));
    }
}
