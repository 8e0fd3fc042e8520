package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility;

public abstract class SlotStateUpdatesKt {
    /**
     * Hides the slot in the delivery options modal, and a null modal stays null. 261119 sets bits
     * 0-17 except bit 10, so only the modal argument replaces a field. Modal mask 30 sets bits
     * 1-4, so only visibility changes.
     */
    public static final CarrierBookSlotViewState clearSlotSelection(CarrierBookSlotViewState state) {
        DeliveryOptionsModal deliveryOptions = state.getDeliveryOptions();
        return CarrierBookSlotViewState.copy$default(state, null, null, null, null, null, false, false, false, null,
                false, deliveryOptions != null ? DeliveryOptionsModal.copy$default(deliveryOptions,
                SlotVisibility.SlotVisibilityHidden.INSTANCE, null, null, null, null, 30, null) : null, null, false,
                null, null, null, null, null, 261119, null);
    }

    /**
     * Same as clearSlotSelection, but the modal is made visible with the given trigger.
     */
    public static final CarrierBookSlotViewState selectSlotWithAnalytics(CarrierBookSlotViewState state,
            SlotTrigger selectionTrigger) {
        DeliveryOptionsModal deliveryOptions = state.getDeliveryOptions();
        return CarrierBookSlotViewState.copy$default(state, null, null, null, null, null, false, false, false, null,
                false, deliveryOptions != null ? DeliveryOptionsModal.copy$default(deliveryOptions,
                new SlotVisibility.SlotVisibilityVisible(selectionTrigger), null, null, null, null, 30, null) : null,
                null, false, null, null, null, null, null, 261119, null);
    }
}
