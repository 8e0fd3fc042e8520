/*
 * Matches a list item against a slot index, returning 0 or 1 on a match and a negative code
 * otherwise.
 */
package com.renmero.mobile.android.feature.settings.ui.account.view;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;

public abstract class SettingsItemMatcher {
    public static int matchItem(Object item, int index) {
        // This check runs before the null test, so a null item still goes through it; once past
        // it, null yields -1 for any index.
        IndexChecks.checkIndex(index, 3);
        if (item == null) {
            return -1;
        }
        // Index 0 returns 0 for a SettingItem, and otherwise falls through to the Spacer test that
        // index 1 uses, which gives 1 for a Spacer or -2. Any other index, such as 2, gives -2.
        if (index != 0) {
            if (index != 1) {
                return -2;
            }
        } else if (item instanceof SettingsListItem.SettingItem) {
            return 0;
        }
        return item instanceof SettingsListItem.Spacer ? 1 : -2;
    }
}
