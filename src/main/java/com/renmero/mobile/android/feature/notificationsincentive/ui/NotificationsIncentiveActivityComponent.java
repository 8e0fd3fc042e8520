package com.renmero.mobile.android.feature.notificationsincentive.ui;

public interface NotificationsIncentiveActivityComponent {
	/**
	 * inject() casts generatedComponent() to this type, so the component must implement it.
	 */
	void inject(NotificationsIncentiveActivity notificationsIncentiveActivity);

}
