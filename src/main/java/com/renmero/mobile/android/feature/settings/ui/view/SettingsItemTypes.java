/*
 * Classifies a settings list item into the type numbers 0 to 3 that ListItemContent uses to pick a
 * row and itemKey uses to build a key, both starting at index 0.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;

public abstract class SettingsItemTypes {
    // Matches the item against each item type, starting at startIndex; -1 for null, -2 for no match.
    public static int resolveItemType(Object item, int startIndex) {
        // startIndex sets where matching begins through the labelled breaks: 1 skips the
        // SettingItem test, 2 jumps to DialogItemEventSecond, 3 to Spacer, and any other nonzero
        // value returns -2; e.g. a Spacer from startIndex 2 still returns 3, while a SettingItem
        // from startIndex 1 returns -2.
        IndexChecks.checkIndex(startIndex, 5);
        if (item == null) {
            return -1;
        }
        checkSpacer: {
            checkVersion: {
                if (startIndex != 0) {
                    if (startIndex != 1) {
                        if (startIndex != 2) {
                            if (startIndex != 3) {
                                return -2;
                            }
                            break checkSpacer;
                        }
                        break checkVersion;
                    }
                } else if (item instanceof SettingsListItem.SettingItem) {
                    return 0;
                }
                if (item instanceof DialogItem.DialogItemEvent.DialogItemEventFirst) {
                    return 1;
                }
            }
            if (item instanceof DialogItem.DialogItemEvent.DialogItemEventSecond) {
                return 2;
            }
        }
        if (item instanceof SettingsListItem.Spacer) {
            return 3;
        }
        return -2;
    }
}
