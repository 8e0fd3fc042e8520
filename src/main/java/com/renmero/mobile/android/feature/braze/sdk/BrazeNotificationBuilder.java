/*
 * Builds Braze push notifications with the app's shared RemotePushNotifier while keeping Braze's
 * click tracking. RemoteMessageMapper maps the payload into a PushNotification for pushService.
 * Braze's default factory also builds its own notification alongside, and that notification lends
 * its content intent to the shared one.
 */
package com.renmero.mobile.android.feature.braze.sdk;

import android.app.Notification;
import android.app.PendingIntent;

import com.braze.IBrazeNotificationFactory;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationFactory;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.lib.remotepush.PushNotification;
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.RemotePushNotifier;

import timber.log.Timber;

public final class BrazeNotificationBuilder implements IBrazeNotificationFactory {
   public final RemoteMessageMapper messageMapper;
   public final RemotePushNotifier pushService;

   @javax.inject.Inject
   public BrazeNotificationBuilder(RemoteMessageMapper messageMapper, RemotePushNotifier pushService) {
      super();
      this.messageMapper = messageMapper;
      this.pushService = pushService;
   }

   @Override
   public Notification createNotification(BrazeNotificationPayload message) {
      PushNotification remoteMessage = new PushNotification(this.messageMapper.map(message), message.getExtras());
      // This Braze-built notification is not returned; it is built so that its contentIntent can
      // be copied.
      Notification existing = BrazeNotificationFactory.Companion.getInstance().createNotification(message);
      Notification centralized = this.pushService.buildNotification(remoteMessage);
      PendingIntent contentIntent;
      // The swap needs both a Braze notification and its contentIntent; a null at either step
      // keeps the intent that pushService set.
      if (existing != null) {
         contentIntent = existing.contentIntent;
         if (contentIntent != null) {
            centralized.contentIntent = contentIntent;
            return centralized;
         }
      }

      // Without Braze's own content intent the open is not reported to Braze
      contentIntent = centralized.contentIntent;
      Logs.logBreadcrumb(Timber.Forest, "Braze: No Braze content intent, the open will not be tracked by Braze");
      centralized.contentIntent = contentIntent;
      return centralized;
   }

}
