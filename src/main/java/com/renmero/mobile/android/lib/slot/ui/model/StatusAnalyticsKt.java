/*
 * Picks the analytics trigger for a slot visibility: a Visible state's own trigger when it has
 * one, otherwise the SlotTrigger default.
 */
package com.renmero.mobile.android.lib.slot.ui.model;

import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger;

public abstract class StatusAnalyticsKt {

    public static final SlotTrigger analyticsOrDefault(SlotVisibility slotVisibility) {
        SlotVisibility.SlotVisibilityVisible slotVisibilityVisible;
        // getClass() throws NullPointerException on a null argument, so the visibility is
        // required; a Visible state with a null trigger still falls through to the default.
        slotVisibility.getClass();
        if (slotVisibility instanceof SlotVisibility.SlotVisibilityVisible) {
            slotVisibilityVisible = (SlotVisibility.SlotVisibilityVisible) slotVisibility;
        } else {
            slotVisibilityVisible = null;
        }
        if (slotVisibilityVisible != null) {
            SlotTrigger trigger = slotVisibilityVisible.getTrigger();
            if (trigger != null) {
                return trigger;
            }
        }
        return SlotTrigger.Companion.getDefault();
    }
}
