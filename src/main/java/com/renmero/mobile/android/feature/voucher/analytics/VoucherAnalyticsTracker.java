/*
 * Turns voucher screen actions into analytics events and hands them to a PageViewTracker. Each
 * VoucherAnalytics method passes setEventListener a function of an event id, so the event is built
 * only when that function is called with a UUID. The static create methods do the building, mostly
 * by delegating to VoucherEventFactory. The two that need a voucher label take the tracker so they
 * can reach its VoucherListMapper.
 */
package com.renmero.mobile.android.feature.voucher.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.ItemListEvent;
import com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics;
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails;
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

import javax.inject.Inject;

public final class VoucherAnalyticsTracker implements VoucherAnalytics {
    /**
     * The mapper is a plain Java class that declares no such value; 0, as for the other plain
     * mappers (ProductFilterMapper.DEFAULT_VALUE).
     */
    public static final int STABILITY = 0;
    /**
     * Used only by createAddSuccessEvent and createMarketingConsentEvent, to turn a voucher id and
     * amount into the voucherDescription text.
     */
    public final VoucherListMapper voucherFormatter;
    public final PageViewTracker eventTracker;

    @Inject
    public VoucherAnalyticsTracker(VoucherListMapper voucherListMapper, PageViewTracker pageViewTracker) {
        this.voucherFormatter = voucherListMapper;
        this.eventTracker = pageViewTracker;
    }

    public static AnalyticsEvent createAddFailureEvent(String voucherId, String errorMessage, UUID eventId) {
        return VoucherEventFactory.INSTANCE.voucherAddFailureEvent(eventId, voucherId, errorMessage);
    }

    public static AnalyticsEvent createModalDisplayedEvent(String voucherId, UUID eventId) {
        return VoucherEventFactory.INSTANCE.addVoucherModalDisplayedEvent(eventId, voucherId);
    }

    /**
     * Static, so it receives the tracker to reach voucherFormatter. The formatted label becomes
     * the voucherDescription attribute of the success event.
     */
    public static AnalyticsEvent createAddSuccessEvent(VoucherAnalyticsTracker tracker, String voucherId,
            org.joda.money.Money amount, UUID eventId) {
        String description = tracker.voucherFormatter.formatVoucherLabel(voucherId, amount);
        return VoucherEventFactory.INSTANCE.voucherAddSuccessEvent(eventId, voucherId, description);
    }

    public static AnalyticsEvent createModalCancelEvent(UUID eventId) {
        return VoucherEventFactory.INSTANCE.addVoucherModalCancelledEvent(eventId);
    }

    public static AnalyticsEvent createModalCloseEvent(UUID eventId) {
        return VoucherEventFactory.INSTANCE.addVoucherModalClosedEvent(eventId);
    }

    /**
     * Builds an ItemListEvent directly rather than a PageEvent: one entry of type
     * VOUCHERS_ADDED_TO_ORDER holding the given list.
     */
    public static AnalyticsEvent createVouchersAddedEvent(List vouchers, UUID eventId) {
        ItemListEvent.Entry entry = new ItemListEvent.Entry(ItemListEvent.Entry.Type.VOUCHERS_ADDED_TO_ORDER, vouchers);
        return new ItemListEvent(eventId, CollectionsKt.listOf(entry));
    }

    /**
     * Uses the same label as the success event, plus the consent flag; VoucherEventFactory shows
     * how a null flag is written.
     */
    public static AnalyticsEvent createMarketingConsentEvent(VoucherAnalyticsTracker tracker, String voucherId,
            org.joda.money.Money amount, Boolean hasMarketingConsent, UUID eventId) {
        String description = tracker.voucherFormatter.formatVoucherLabel(voucherId, amount);
        return VoucherEventFactory.INSTANCE.voucherMarketingConsentEvent(eventId, voucherId, description,
                hasMarketingConsent);
    }

    public static AnalyticsEvent createButtonClickedEvent(UUID eventId) {
        return VoucherEventFactory.INSTANCE.voucherButtonClickedEvent(eventId);
    }

    public static AnalyticsEvent createRemovedEvent(VoucherDetails voucherDetails, UUID eventId) {
        return VoucherEventFactory.INSTANCE.voucherRemovedEvent(eventId, voucherDetails.getId(),
                voucherDetails.getDescription());
    }

    /**
     * The lambda keeps a reference to list, not a copy, so changes made before the event is built
     * show up in it.
     */
    @Override
    public void trackVouchersViewed(List list) {
        this.eventTracker.setEventListener(eventId -> createVouchersAddedEvent(list, eventId));
    }

    /**
     * Maps to the button-clicked event, which has no attributes.
     */
    @Override
    public void trackScreenViewed() {
        this.eventTracker.setEventListener(VoucherAnalyticsTracker::createButtonClickedEvent);
    }

    /**
     * Maps to the ADD_VOUCHER_MODAL_DISPLAYED event with userAction CANCEL.
     */
    @Override
    public void trackScreenClosed() {
        this.eventTracker.setEventListener(VoucherAnalyticsTracker::createModalCancelEvent);
    }

    /**
     * Builds the modal-displayed event carrying the voucher id and userAction ADD_VOUCHER.
     */
    @Override
    public void trackVoucherSelected(String voucherId) {
        this.eventTracker.setEventListener(eventId -> createModalDisplayedEvent(voucherId, eventId));
    }

    /**
     * Builds the success event extended with the two marketing consent attributes; the amount only
     * feeds the label.
     */
    @Override
    public void trackVoucherApplied(String voucherId, org.joda.money.Money amount, Boolean hasMarketingConsent) {
        this.eventTracker.setEventListener(
                eventId -> createMarketingConsentEvent(this, voucherId, amount, hasMarketingConsent, eventId));
    }

    /**
     * Builds the VOUCHER_ADD_SUCCESS event from the voucher id and the formatted amount label.
     */
    @Override
    public void trackVoucherRemoved(String voucherId, org.joda.money.Money amount) {
        this.eventTracker.setEventListener(eventId -> createAddSuccessEvent(this, voucherId, amount, eventId));
    }

    /**
     * Builds VOUCHER_ADD_FAILURE with the id and message exactly as given.
     */
    @Override
    public void trackError(String voucherId, String errorMessage) {
        this.eventTracker.setEventListener(eventId -> createAddFailureEvent(voucherId, errorMessage, eventId));
    }

    /**
     * Builds the VOUCHER_REMOVED event from the details' id and description.
     */
    @Override
    public void trackVoucherDetails(VoucherDetails voucherDetails) {
        this.eventTracker.setEventListener(eventId -> createRemovedEvent(voucherDetails, eventId));
    }

    /**
     * Maps to the ADD_VOUCHER_MODAL_DISPLAYED event with userAction CLOSE.
     */
    @Override
    public void trackVouchersCleared() {
        this.eventTracker.setEventListener(VoucherAnalyticsTracker::createModalCloseEvent);
    }
}
