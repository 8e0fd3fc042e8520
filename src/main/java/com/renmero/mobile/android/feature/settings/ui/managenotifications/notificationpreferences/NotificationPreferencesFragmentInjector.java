package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

/**
 * inject() casts generatedComponent() to this type. The component must implement it.
 */
public interface NotificationPreferencesFragmentInjector {
	void injectFragment(NotificationPreferencesFragment fragment);
}
