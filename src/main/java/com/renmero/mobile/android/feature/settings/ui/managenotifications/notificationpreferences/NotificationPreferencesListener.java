/*
 * Callbacks from the notification preferences screen. A toggle change carries a string id and the
 * new checked state.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

public interface NotificationPreferencesListener {

	void onNavigateUp();

	void onBackClicked();

	void onSectionSelected(String id);

	void onToggleChanged(String id, boolean checked);

	void onSaveClicked();
}
