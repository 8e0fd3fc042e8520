/*
 * Feature flag that is wired on: isEnabled always returns true.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

public abstract class NotificationPreferencesFlags {
	public static boolean isEnabled() {
		return true;
	}
}
