/*
 * Maps a section type to a fixed lower-case name for performance monitoring, and gives a constant
 * name for system notifications.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.performancemonitoring;

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public final class PerformanceMonitoringNames {
    @javax.inject.Inject public PerformanceMonitoringNames() {}
    public static final int DEFAULT_VALUE = 0;

    public final String getSectionName(NotificationPreferencesSection.Type sectionType) {
        switch (sectionType) {
            case MARKETING:
                return "marketing";
            case COMMUNICATION:
                return "communication";
            // ONBOARDING_MARKETING, UNKNOWN and any other type all share the name unknown.
            default:
                return "unknown";
        }
    }

    public final String getSystemNotificationsName() {
        return "system_notifications";
    }
}
