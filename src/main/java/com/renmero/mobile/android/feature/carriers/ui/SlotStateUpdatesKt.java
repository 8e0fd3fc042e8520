/*
 * Produces new CarrierBookSlotViewState copies that change only the slot visibility of the
 * delivery-options modal, either hiding it or showing it with the trigger of the selection. Both
 * public methods share two private helpers: one rebuilds the modal with a new visibility, and the
 * other rebuilds the view state around that modal.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.lib.slot.analytics.SlotTrigger;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility;

public abstract class SlotStateUpdatesKt {
    /**
     * A null modal stays null: the state is still copied, with the options field set to null.
     */
    public static final CarrierBookSlotViewState clearSlotSelection(CarrierBookSlotViewState state) {
        DeliveryOptionsModal deliveryOptions = state.getDeliveryOptions();
        return withDeliveryOptions(state, deliveryOptions != null
                ? withVisibility(deliveryOptions, SlotVisibility.SlotVisibilityHidden.INSTANCE) : null);
    }

    /**
     * The trigger is carried by the new SlotVisibilityVisible, while the modal's title, subtitle,
     * options and mode are kept.
     */
    public static final CarrierBookSlotViewState selectSlotWithAnalytics(CarrierBookSlotViewState state,
            SlotTrigger selectionTrigger) {
        DeliveryOptionsModal deliveryOptions = state.getDeliveryOptions();
        return withDeliveryOptions(state, deliveryOptions != null
                ? withVisibility(deliveryOptions, new SlotVisibility.SlotVisibilityVisible(selectionTrigger)) : null);
    }

    // copy$default with masks 261119 and 30 (synthetic, so javac cannot call it): every other field kept.
    private static CarrierBookSlotViewState withDeliveryOptions(CarrierBookSlotViewState state, DeliveryOptionsModal modal) {
        // Arguments follow copy's parameter order, with modal as the eleventh in place of
        // getDeliveryOptions; reordering two arguments of the same type would quietly swap those
        // fields.
        return state.copy(state.getSelector(), state.getCarriersDetails(), state.getLayoutData(),
                state.getDeliveryAddressSelectLayoutData(), state.getCollectionSelectLayoutData(),
                state.getShowCarriersSelectionDialog(), state.getShowOtherCheckoutGroupChangeDialog(),
                state.getShowSlotsExpiredDialog(), state.getShowCheckoutGroupsChanged(), state.getShowContentLoader(),
                modal, state.getDeliveryBanner(), state.isAddressLoading(), state.getSelectedSlotState(),
                state.getContentBlockUiModel(), state.getScreenTitle(), state.getDdsPresentation(),
                state.getBasketChangeProposition(), state.getOrderItemsState());
    }

    private static DeliveryOptionsModal withVisibility(DeliveryOptionsModal modal, SlotVisibility visibility) {
        return modal.copy(visibility, modal.getTitle(), modal.getSubtitle(), modal.getDeliveryOptions(), modal.getDeliveryMode());
    }
}
