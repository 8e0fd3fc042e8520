package com.renmero.mobile.android.feature.notificationsincentive.domain;

import javax.inject.Inject;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.Trend;

public final class NotificationIncentivePreferenceUpdater {

	public final AppPreferences preferences;

	@Inject
	public NotificationIncentivePreferenceUpdater(AppPreferences preferences) {
		this.preferences = preferences;
	}

	/**
	 * true stores Trend.Up and false stores Trend.Down as checkoutStep, which the push token submitter
	 * reads. No other value is ever written.
	 */
	public void setNotificationIncentiveEnabled(boolean isEnabled) {
		preferences.setCheckoutStep(isEnabled ? Trend.Up.INSTANCE : Trend.Down.INSTANCE);
	}
}
