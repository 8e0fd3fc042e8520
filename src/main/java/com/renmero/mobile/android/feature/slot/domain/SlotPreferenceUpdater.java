/*
 * Holds an AppPreferences reference, null-checked at construction, and markSlotsSeen writes true
 * to it through setGuest.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

public final class SlotPreferenceUpdater {
    public final AppPreferences preferences;

    public SlotPreferenceUpdater(AppPreferences slotDataPreferences) {
        slotDataPreferences.getClass();
        this.preferences = slotDataPreferences;
    }

    public final void markSlotsSeen() {
        this.preferences.setGuest(true);
    }
}
