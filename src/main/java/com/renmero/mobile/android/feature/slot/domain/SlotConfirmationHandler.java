/*
 * Reacts to slot selection and booked-slot updates by posting notifications through the given
 * NotificationHandler: a success message with the formatted slot, then, when tracking is
 * requested, a minimum-spend notice. The minimum-spend path is gated by feature flags and also
 * records an analytics event when a page view and a basket are both present.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.SlotPredicates;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper;
import com.renmero.mobile.android.lib.slot.ui.SlotEventListener;
import com.renmero.mobile.android.lib.slot.ui.mapper.MinimumBasketValueAnalytics;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.NotificationHost;
import kotlin.Unit;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.time.ZonedDateTime;
import java.util.UUID;
import javax.inject.Inject;

public final class SlotConfirmationHandler implements SlotEventListener {
    public final EventIdProvider analytics;
    public final BasketSnapshotProvider basketUseCase;
    public final IsFeatureEnabledUseCase featureFlags;
    public final SlotTextMapper slotFormatter;
    public final PageViewTracker tracker;

    /**
     * Each dependency is null-checked with getClass() before it is stored.
     */
    @Inject
    public SlotConfirmationHandler(SlotTextMapper slotTextFormatter, EventIdProvider eventIdRepository, BasketSnapshotProvider basketGetUseCase, PageViewTracker pageViewTracker, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        slotTextFormatter.getClass();
        eventIdRepository.getClass();
        basketGetUseCase.getClass();
        pageViewTracker.getClass();
        isFeatureEnabledUseCase.getClass();
        this.slotFormatter = slotTextFormatter;
        this.analytics = eventIdRepository;
        this.basketUseCase = basketGetUseCase;
        this.tracker = pageViewTracker;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    /**
     * The formatted start time is always posted as a success notice; the minimum-spend notice
     * follows only when tracking is on and a minimum order cost is given.
     */
    @Override
    public void onSlotSelected(TaxationMoney minimumOrderCost, ZonedDateTime slotStartTime, boolean shouldTrackAnalytics, NotificationHandler notificationHandler) {
        slotStartTime.getClass();
        notificationHandler.getClass();
        notificationHandler.addNotification(NotificationStatus.SUCCESS, this.slotFormatter.formatSlotDate(slotStartTime), () -> Unit.INSTANCE);
        // With tracking off, both the minimum-spend analytics event and its info notice are
        // skipped.
        if (!shouldTrackAnalytics) {
            return;
        }
        if (minimumOrderCost != null) {
            showMinSpendNotification(minimumOrderCost, notificationHandler);
        }
    }

    /**
     * Unlike onSlotSelected, the success notice here depends on a condition, and the minimum-spend
     * step runs whenever tracking is on, using the booked slot's own minimum order.
     */
    @Override
    public void onBookedSlotUpdated(boolean shouldTrackAnalytics, BookedSlot bookedSlot, NotificationHandler notificationHandler) {
        bookedSlot.getClass();
        notificationHandler.getClass();
        String formatBookedSlot = this.slotFormatter.formatBookedSlot(bookedSlot);
        // True when both the generic delivery card and the hide-confirmation-modal flags are on,
        // or when SlotPredicates reports an unassigned home delivery; either case alone is enough.
        boolean z = (this.featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD) && this.featureFlags.isEnabled(FeatureFlag.HIDE_SLOT_BOOKING_CONFIRMATION_MODAL)) || SlotPredicates.isHomeDeliveryUnassigned(bookedSlot);
        // A null formatted text suppresses the notice even when the condition holds.
        if (formatBookedSlot != null && z) {
            notificationHandler.addNotification(NotificationStatus.SUCCESS, formatBookedSlot, () -> Unit.INSTANCE);
        }
        if (!shouldTrackAnalytics) {
            return;
        }
        showMinSpendNotification(bookedSlot.getMinimumOrder(), notificationHandler);
    }

    /**
     * MIN_SPEND_CHANGE_LABEL takes precedence: when it is on, nothing happens even with MIN_SPEND
     * on; with MIN_SPEND on alone, the event is attempted and the info notice is always posted.
     */
    public final void showMinSpendNotification(TaxationMoney minimumOrderCost, NotificationHandler notificationHandler) {
        if (this.featureFlags.isEnabled(FeatureFlag.MIN_SPEND_CHANGE_LABEL)) {
            return;
        }
        if (this.featureFlags.isEnabled(FeatureFlag.MIN_SPEND)) {
            UUID currentPageViewId = this.tracker.getCurrentPageViewId();
            // The event needs both a page view id and a basket; if either is null the event is
            // skipped, but the notice below still appears.
            if (currentPageViewId != null) {
                Basket basketGet_ = this.basketUseCase.invoke();
                if (basketGet_ != null) {
                    // The event pairs the minimum order's first component with the basket total.
                    this.analytics.createEventId(MinimumBasketValueAnalytics.INSTANCE.createMinimumBasketValueEvent(currentPageViewId, minimumOrderCost.component1(), basketGet_.getTotals().getTotal()));
                }
            }
            // The TAX_NOTES flag state is passed to formatCarrierLabel along with the minimum
            // cost.
            notificationHandler.addNotification(NotificationStatus.INFO, this.slotFormatter.formatCarrierLabel(this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES), minimumOrderCost), () -> Unit.INSTANCE);
        }
    }
}
