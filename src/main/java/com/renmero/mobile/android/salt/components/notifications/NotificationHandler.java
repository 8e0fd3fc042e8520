/*
 * Extends NotificationHost with a flow of current notifications and with removal or dismissal of
 * one by its UUID.
 */
package com.renmero.mobile.android.salt.components.notifications;

import java.util.UUID;

import kotlinx.coroutines.flow.StateFlow;

public interface NotificationHandler extends NotificationHost {
   StateFlow observeNotifications();

   void removeNotification(UUID id);

   void dismissNotification(UUID id);
}
