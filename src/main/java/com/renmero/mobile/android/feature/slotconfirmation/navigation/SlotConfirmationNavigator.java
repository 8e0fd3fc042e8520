/*
 * Interface for opening the slot confirmation screen from the params passed in.
 */
package com.renmero.mobile.android.feature.slotconfirmation.navigation;

import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams;

public interface SlotConfirmationNavigator {
    void openSlotConfirmation(SlotConfirmationParams params);
}
