/*
 * Builds a slot-expiry analytics event from a basket's checkout fulfillment, but only for standard
 * delivery slots. It reads the slot's delivery method and time window and asks SlotAnalytics for
 * the days-left config and count based on the window start.
 */
package com.renmero.mobile.android.feature.cutoff.analytics;

import javax.inject.Inject;
import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalytics;
import com.renmero.mobile.android.lib.slot.analytics.SlotExpiryEvent;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class CutoffAnalyticsMapper {

    public final SlotAnalytics analytics;

    @Inject
    public CutoffAnalyticsMapper(SlotAnalytics slotAnalytics) {
        this.analytics = slotAnalytics;
    }

    public final SlotExpiryEvent createSlotEvent(Basket basket) {
        Fulfillment fulfillment = basket.getCheckout().getFulfillment();
        // A basket without fulfillment yields no event.
        if (fulfillment == null) {
            return null;
        }
        DeliveryOption slot = fulfillment.getSlot();
        int matchResultKind = BasketResultKindMatcher.matchResultKind(slot, 0);
        // On-demand slots (1) yield no event; a null slot (-1) or an unknown option (-2) reaches
        // the si.a() branch and also returns null.
        if (matchResultKind != 0) {
            if (matchResultKind == 1) {
                return null;
            }
            si.a();
            return null;
        }
        DeliveryOption.StandardOption standardOption = (DeliveryOption.StandardOption) slot;
        // The days-left count is passed as its decimal string, so 3 becomes "3"; getDaysLeftInfo
        // and getDaysLeft both receive the same start time.
        return new SlotExpiryEvent(standardOption.getDeliveryMethod(), standardOption.getTimeWindow().getStartTime(), standardOption.getTimeWindow().getEndTime(), this.analytics.getDaysLeftInfo(standardOption.getTimeWindow().getStartTime()).getConfig(), String.valueOf(this.analytics.getDaysLeft(standardOption.getTimeWindow().getStartTime())));
    }
}
