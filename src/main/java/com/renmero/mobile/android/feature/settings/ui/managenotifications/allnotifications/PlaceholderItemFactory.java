/*
 * Singleton with no state of its own that builds item strings: placeholder keys from an index, and
 * labels from a section's type.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public final class PlaceholderItemFactory {

    public static final PlaceholderItemFactory INSTANCE = new PlaceholderItemFactory();

    public final String placeholderKey(int index) {
        // An index of 3 gives Placeholder-item-3; a negative index keeps its minus sign.
        return "Placeholder-item-" + index;
    }

    public final String labelFor(ManageAllNotificationsSectionUiModel section) {
        NotificationPreferencesSection.Type sectionId = section.getId();
        // Only MARKETING and COMMUNICATION get their own label; any other type maps to
        // Unknown-item. A null id throws a NullPointerException at the switch.
        switch (sectionId) {
            case MARKETING:
                return "Marketing-item";
            case COMMUNICATION:
                return "Communication-item";
            default:
                return "Unknown-item";
        }
    }
}
