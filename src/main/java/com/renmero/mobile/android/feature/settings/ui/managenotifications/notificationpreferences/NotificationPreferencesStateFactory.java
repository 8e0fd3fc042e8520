/*
 * Builds the screen's starting view state from a SavedStateHandle. The section comes from
 * NotificationPreferencesFragmentArgs, the first field starts null, and both flags start false.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

import androidx.lifecycle.SavedStateHandle;

public abstract class NotificationPreferencesStateFactory {
	
	public static final NotificationPreferencesViewState createUiState(SavedStateHandle savedStateHandle) {
		return createDefaultUiState(savedStateHandle);
	}
	public static final NotificationPreferencesViewState createDefaultUiState(SavedStateHandle savedStateHandle) {
		return new NotificationPreferencesViewState(null,
				NotificationPreferencesFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle)
						.getSection(), false, false);
	}
}
