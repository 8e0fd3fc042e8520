/*
 * Maps an item and an index to a type code: -1 for null, 0 for RetailerManaged at index 0, 1 for
 * OspManaged at index 0 or 1, and -2 otherwise (for example, any item at index 2).
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

public abstract class NotificationPreferencesTypeResolver {

	public static int resolveItemType(Object item, int i) {
		IndexChecks.checkIndex(i, 3);
		if (item == null) {
			return -1;
		}
		if (i != 0) {
			if (i != 1) {
				return -2;
			}
		} else if (item instanceof NotificationPreferencesSection.RetailerManaged) {
			return 0;
		}
		if (item instanceof NotificationPreferencesSection.OspManaged) {
			return 1;
		}
		return -2;
	}
}
