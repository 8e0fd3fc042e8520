/*
 * Declares the calls a view makes available: refresh, show an error, show loading, and show one
 * NotificationPreferencesSection type.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications;

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public interface AllNotificationsView {
    void onRefresh();

    void showError();

    void showLoading();

    void showSection(NotificationPreferencesSection.Type sectionId);
}
