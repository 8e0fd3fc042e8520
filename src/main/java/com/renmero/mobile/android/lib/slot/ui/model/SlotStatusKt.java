/*
 * Reads a DeliveryOptionsModal's visibility, substituting Hidden when the modal or its visibility
 * is null, and tests for Hidden.
 */
package com.renmero.mobile.android.lib.slot.ui.model;

public abstract class SlotStatusKt {

    public static final SlotVisibility statusOrNone(DeliveryOptionsModal modal) {
        SlotVisibility visibility;
        if (modal != null && (visibility = modal.getVisibility()) != null) {
            return visibility;
        }
        return SlotVisibility.SlotVisibilityHidden.INSTANCE;
    }

    public static final boolean hasNoStatus(DeliveryOptionsModal modal) {
        modal.getClass();
        SlotVisibility visibility = modal.getVisibility();
        // A null visibility gives false here, unlike statusOrNone.
        return visibility instanceof SlotVisibility.SlotVisibilityHidden;
    }
}
