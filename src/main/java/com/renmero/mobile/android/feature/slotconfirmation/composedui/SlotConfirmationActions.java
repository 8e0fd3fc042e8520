/*
 * Callbacks for three user actions on the slot confirmation screen: change slot, confirm, and
 * dismiss.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

public interface SlotConfirmationActions {
    void onChangeSlotClick();

    void onConfirmClick();

    void onDismiss();
}
