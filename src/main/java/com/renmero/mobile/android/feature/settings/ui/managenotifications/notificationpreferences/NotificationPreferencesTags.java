/*
 * Builds test tag strings by prefixing an id or index. For example, footerTag(2) gives footer_2,
 * and a null sectionId gives checkbox_null.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

public final class NotificationPreferencesTags {
    public static final NotificationPreferencesTags INSTANCE = new NotificationPreferencesTags();

    public final String checkboxTag(String sectionId) {
        return "checkbox_" + sectionId;
    }

    public final String footerTag(int index) {
        return "footer_" + index;
    }
}
