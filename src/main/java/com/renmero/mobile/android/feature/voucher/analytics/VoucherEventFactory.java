/*
 * Builds the PageEvent objects for the voucher flow. Each is made from a caller-supplied event id,
 * a type holding a code and a description, and a list of name and value attributes. A single
 * shared INSTANCE is used. The marketing consent event is derived from the add-success event
 * rather than built from scratch.
 */
package com.renmero.mobile.android.feature.voucher.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.Collection;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class VoucherEventFactory {
    public static final VoucherEventFactory INSTANCE = new VoucherEventFactory();

    /**
     * Attribute order is voucherId, then userAction ADD_VOUCHER.
     */
    public final PageEvent addVoucherModalDisplayedEvent(UUID eventId, String voucherId) {
        return new PageEvent(eventId, new PageEvent.Type("ADD_VOUCHER_MODAL_DISPLAYED", "A modal to add a voucher was displayed"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("voucherId", voucherId),
                        new PageEvent.PageAttribute("userAction", "ADD_VOUCHER")}));
    }

    /**
     * Shares the ADD_VOUCHER_MODAL_DISPLAYED type with the displayed and closed events. Only the
     * userAction attribute, CANCEL here, tells them apart, and no voucherId is attached.
     */
    public final PageEvent addVoucherModalCancelledEvent(UUID eventId) {
        return new PageEvent(eventId, new PageEvent.Type("ADD_VOUCHER_MODAL_DISPLAYED", "A modal to add a voucher was displayed"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", "CANCEL")));
    }

    /**
     * Same type as the displayed event; the userAction value CLOSE is the only difference from the
     * cancelled event.
     */
    public final PageEvent addVoucherModalClosedEvent(UUID eventId) {
        return new PageEvent(eventId, new PageEvent.Type("ADD_VOUCHER_MODAL_DISPLAYED", "A modal to add a voucher was displayed"),
                CollectionsKt.listOf(new PageEvent.PageAttribute("userAction", "CLOSE")));
    }

    /**
     * Keeps the success event's id and type and appends two attributes after voucherId and
     * voucherDescription. Example: a true flag gives tickboxSelected "true", and a null one gives
     * "null" because String.valueOf(Object) is the overload chosen.
     */
    public final PageEvent voucherMarketingConsentEvent(UUID eventId, String voucherId, String voucherDescription,
            Boolean hasMarketingConsent) {
        PageEvent successEvent = voucherAddSuccessEvent(eventId, voucherId, voucherDescription);
        return successEvent.copy(successEvent.getPageViewId(), successEvent.getType(),
                CollectionsKt.plus((Collection) successEvent.getAttributes(),
                (Iterable) CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("tickboxName", "Marketing Consent Opted"),
                new PageEvent.PageAttribute("tickboxSelected", String.valueOf(hasMarketingConsent))})));
    }

    /**
     * errorMessage is stored as given under failureMessage, with no formatting or null check here.
     */
    public final PageEvent voucherAddFailureEvent(UUID eventId, String voucherId, String errorMessage) {
        return new PageEvent(eventId, new PageEvent.Type("VOUCHER_ADD_FAILURE", "Voucher unsuccessfully added to order"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("voucherId", voucherId),
                        new PageEvent.PageAttribute("failureMessage", errorMessage)}));
    }

    public final PageEvent voucherAddSuccessEvent(UUID eventId, String voucherId, String voucherDescription) {
        return new PageEvent(eventId, new PageEvent.Type("VOUCHER_ADD_SUCCESS", "Voucher successfully added to order"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("voucherId", voucherId),
                        new PageEvent.PageAttribute("voucherDescription", voucherDescription)}));
    }

    /**
     * The only event in this factory with an empty attribute list.
     */
    public final PageEvent voucherButtonClickedEvent(UUID eventId) {
        return new PageEvent(eventId, new PageEvent.Type("VOUCHER_BUTTON_CLICKED", "User clicked the voucher button"), CollectionsKt.emptyList());
    }

    /**
     * Uses the same attribute names as the success event; only the type code and description
     * differ.
     */
    public final PageEvent voucherRemovedEvent(UUID eventId, String voucherId, String voucherDescription) {
        return new PageEvent(eventId, new PageEvent.Type("VOUCHER_REMOVED", "User removed voucher"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("voucherId", voucherId),
                        new PageEvent.PageAttribute("voucherDescription", voucherDescription)}));
    }
}
