/*
 * Plugs Braze into the app's generic push handling. canHandle claims Braze push messages and
 * passes them to the Braze Firebase service when the SDK is enabled. Token refreshes are forwarded
 * to BrazeManager.
 */
package com.renmero.mobile.android.feature.braze.sdk;

import android.content.Context;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler;

import timber.log.Timber;

public final class BrazePushHandler implements PushMessageHandler {
   public final Context context;
   public final BrazeManager brazeSdk;

   public BrazePushHandler(Context context, BrazeManager brazeSdk) {
      super();
      this.context = context;
      this.brazeSdk = brazeSdk;
   }

   @Override
   public boolean canHandle(RemoteMessage remoteMessage) {
      BrazeFirebaseMessagingService.Companion companion = BrazeFirebaseMessagingService.Companion;
      // Non-Braze messages return false; Braze ones return false only if handleBrazeRemoteMessage
      // itself does.
      if (!companion.isBrazePushNotification(remoteMessage)) {
         return false;
      } else if (!this.brazeSdk.isEnabled()) {
         Logs.logBreadcrumb(Timber.Forest, "Braze: SDK not available, dropping Braze push");
         // True here marks the Braze push as handled even though only a breadcrumb is logged.
         return true;
      } else {
         return companion.handleBrazeRemoteMessage(this.context, remoteMessage);
      }
   }

   @Override
   public void onTokenRefreshed(String token) {
      this.brazeSdk.refreshPushToken(token);
   }

}
