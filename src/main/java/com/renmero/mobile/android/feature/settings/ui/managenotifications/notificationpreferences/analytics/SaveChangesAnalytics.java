/*
 * Chooses the analytics description and event name for a save action by section type.
 * ONBOARDING_MARKETING maps to the Confirm wording and its own onboarding event. MARKETING,
 * COMMUNICATION and UNKNOWN share the Save changes wording and SAVE_CHANGES_BUTTON_CLICKED. The
 * get methods only delegate, so changes belong in the two switch methods.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics;

import app.core.si;

import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public abstract class SaveChangesAnalytics {
	
	public static final String getDescription(NotificationPreferencesSection.Type sectionType) {
		return describeSaveAction(sectionType);
	}
	public static final String getEventName(NotificationPreferencesSection.Type sectionType) {
		return eventNameForSave(sectionType);
	}
	public static final String describeSaveAction(NotificationPreferencesSection.Type sectionType) {
		switch (sectionType) {
			case ONBOARDING_MARKETING:
				return "User clicked on the Confirm button";
			case MARKETING:
			case COMMUNICATION:
			case UNKNOWN:
				return "User clicked on the Save changes button";
			default:
				si.a();
				return null;
		}
	}
	public static final String eventNameForSave(NotificationPreferencesSection.Type sectionType) {
		switch (sectionType) {
			case ONBOARDING_MARKETING:
				return "MARKETING_PREFERENCES_ONBOARDING_CHANGES_SAVED";
			case MARKETING:
			case COMMUNICATION:
			case UNKNOWN:
				return "SAVE_CHANGES_BUTTON_CLICKED";
			default:
				si.a();
				return null;
		}
	}
}
