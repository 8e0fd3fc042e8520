/*
 * Extends PushNotificationListener with four no-argument void operations that implementations
 * define.
 */
package com.renmero.mobile.android.lib.notification;

import com.renmero.mobile.android.core.notification.PushNotificationListener;

public interface NotificationManager2 extends PushNotificationListener {

	void init();

	void register();

	void refresh();

	void show();
}
