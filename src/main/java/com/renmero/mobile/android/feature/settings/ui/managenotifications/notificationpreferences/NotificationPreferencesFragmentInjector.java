/*
 * Hilt entry point in the fragment component. Hilt_NotificationPreferencesFragment casts its
 * component to this type and calls injectFragment once.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface NotificationPreferencesFragmentInjector {
	void injectFragment(NotificationPreferencesFragment fragment);
}
