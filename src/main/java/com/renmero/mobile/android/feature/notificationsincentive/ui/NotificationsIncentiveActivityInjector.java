/*
 * Writes the navigator and the presentation guard straight into an activity's fields; each method
 * sets one field and makes no checks.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;

public abstract class NotificationsIncentiveActivityInjector {

	public static void injectNavigator(NotificationsIncentiveActivity activity, Navigator navigator) {
		activity.navigator = navigator;
	}

	public static void injectFactory(NotificationsIncentiveActivity activity, NotificationsIncentiveGuard presentationGuard) {
		activity.presentationGuard = presentationGuard;
	}
}
