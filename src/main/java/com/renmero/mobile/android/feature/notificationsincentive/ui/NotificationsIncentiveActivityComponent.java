/*
 * Entry point in the activity component that injects NotificationsIncentiveActivity; its base
 * class casts the component to this type.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface NotificationsIncentiveActivityComponent {
	void inject(NotificationsIncentiveActivity notificationsIncentiveActivity);

}
