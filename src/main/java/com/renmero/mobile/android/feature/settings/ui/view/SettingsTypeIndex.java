/*
 * Finds which of four settings item types an object has, starting at the case given by
 * restartIndex. A caller can therefore resume the search past types already handled.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;

public abstract class SettingsTypeIndex {

    // Returns the first matching case at or after restartIndex, -1 for null and -2 when none matches
    public static int resolveEventIndex(Object item, int restartIndex) {
        IndexChecks.checkIndex(restartIndex, 5);
        // Null is tested after checkIndex, so a null item still has its restartIndex checked
        // first.
        if (item == null) {
            return -1;
        }
        // Cases fall through, so a miss in one case tests the next. With restartIndex 2 and a
        // SettingItem, cases 2 and 3 both miss and the result is -2.
        switch (restartIndex) {
            case 0:
                if (item instanceof SettingsListItem.SettingItem) {
                    return 0;
                }
            case 1:
                if (item instanceof DialogItem.DialogItemEvent.DialogItemEventFirst) {
                    return 1;
                }
            case 2:
                if (item instanceof DialogItem.DialogItemEvent.DialogItemEventSecond) {
                    return 2;
                }
            case 3:
                if (item instanceof SettingsListItem.ActionItem) {
                    return 3;
                }
                return -2;
            // Reached when restartIndex is not 0 to 3.
            default:
                return -2;
        }
    }
}
