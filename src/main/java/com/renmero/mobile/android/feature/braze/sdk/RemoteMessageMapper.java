package com.renmero.mobile.android.feature.braze.sdk;

import com.braze.models.push.BrazeNotificationPayload;
import com.renmero.mobile.android.lib.remotepush.PushNotificationContent;

import java.util.Arrays;

public final class RemoteMessageMapper {
   public final PushNotificationContent map(BrazeNotificationPayload message) {
		String channelId = null;
      String title = message.M();
      String body = message.k();
      Number notificationId = message.a();
      // The value is formatted as eight uppercase hex digits; -16711936 gives "#FF00FF00". A null
      // value leaves the colour null.
      String color = notificationId != null ? String.format("#%08X", Arrays.copyOf(new Object[]{Integer.valueOf(notificationId.intValue())}, 1)) : null;
      String channelIdBraze = message.y();
      String deepLink = message.r();
      Integer braze = message.q();
      // A null value leaves the last argument null; 7 becomes "7".
      if (braze != null) {
         channelId = String.valueOf(braze.intValue());
      }

      return new PushNotificationContent(title, body, null, color, channelIdBraze, deepLink, channelId);
   }

}
