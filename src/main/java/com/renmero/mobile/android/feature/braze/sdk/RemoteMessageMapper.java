/*
 * Converts a Braze notification payload into the app's PushNotificationContent. Title, text,
 * channel id and deep link are copied, and the accent color and custom notification id are
 * formatted as strings.
 */
package com.renmero.mobile.android.feature.braze.sdk;

import javax.inject.Inject;
import com.braze.models.push.BrazeNotificationPayload;
import com.renmero.mobile.android.lib.remotepush.PushNotificationContent;

import java.util.Arrays;

public final class RemoteMessageMapper {
    @Inject
    public RemoteMessageMapper() {
    }

   public final PushNotificationContent map(BrazeNotificationPayload message) {
		String channelId = null;
      String title = message.getTitleText();
      String body = message.getContentText();
      Number notificationId = message.getAccentColor();
      // The accent color int is printed as eight uppercase hex digits, so 0xFF00FF00 becomes
      // "#FF00FF00"; negative ints print as their two's-complement bits.
      String color = notificationId != null ? String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(notificationId.intValue())}, 1)) : null;
      String channelIdBraze = message.getNotificationChannelId();
      String deepLink = message.getDeeplink();
      Integer braze = message.getCustomNotificationId();
      // A custom notification id of 42 goes into the last argument as "42"; without one, that
      // argument stays null.
      if (braze != null) {
         channelId = String.valueOf(braze.intValue());
      }

      return new PushNotificationContent(title, body, null, color, channelIdBraze, deepLink, channelId);
   }

}
