/*
 * Three callbacks: notification opened, displayed or dismissed.
 */
package com.renmero.mobile.android.core.notification;

public interface NotificationLifecycle {
  void onOpened();

  void onDisplayed();

  void onDismissed();
}
