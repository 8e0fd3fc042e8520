/*
 * Push callbacks: opened and dismissed carry a Bundle, received messages a string map.
 */
package com.renmero.mobile.android.core.notification;

import android.os.Bundle;

import java.util.Map;

public interface PushNotificationListener {
  void onNotificationOpened(Bundle extras);
  void onNotificationDismissed(Bundle extras);
  void onNewToken();

  void onMessageReceived(Map<String, String> extras);
}
