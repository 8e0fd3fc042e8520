/*
 * Replaces Braze's default deep-link handling so push deep links go through the app's own push
 * routing. gotoUri branches on isPushLink. A push-channel link that does not ask for a web view is
 * wrapped by toRemoteMessage into a PushNotification, turned into a PendingIntent by
 * PendingIntentFactory and fired by sendIntent. Any other link, or a send that is cancelled, falls
 * back to UriAction.execute. getIntentFlags changes the flags only for the main-activity intent.
 */
package com.renmero.mobile.android.feature.braze.sdk;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.braze.IBrazeDeeplinkHandler;
import com.braze.enums.Channel;
import com.braze.ui.BrazeDeeplinkHandler;
import com.braze.ui.actions.UriAction;
import com.renmero.mobile.android.core.util.Logs;
import com.renmero.mobile.android.lib.remotepush.PendingIntentFactory;
import com.renmero.mobile.android.lib.remotepush.PushNotification;
import com.renmero.mobile.android.lib.remotepush.PushNotificationContent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import timber.log.Timber;

public final class BrazeDeeplinkNavigator extends BrazeDeeplinkHandler {
   public final PendingIntentFactory pushRouter;

   @javax.inject.Inject
   public BrazeDeeplinkNavigator(PendingIntentFactory pushRouter) {
      this.pushRouter = pushRouter;
   }

   public final boolean isPushLink(UriAction $this$isPushLink) {
      // Both conditions must hold; a push link that wants a web view is left to Braze's normal
      // execution.
      return $this$isPushLink.getChannel() == Channel.PUSH && !$this$isPushLink.getUseWebView();
   }

   public final void sendIntent(PendingIntent intent) throws PendingIntent.CanceledException {
      // Below API 34 a plain send is used. From API 34 on, a background activity start mode is set
      // on ActivityOptions: the value 4 on API 36 and above,
      // MODE_BACKGROUND_ACTIVITY_START_ALLOWED before that.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
         intent.send();
      } else {
			int flag = Build.VERSION.SDK_INT >= 36 ? 4 : ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED;
         ActivityOptions options = ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(flag);
         intent.send(options.toBundle());
      }
   }

   public final PushNotification toRemoteMessage(UriAction $this$toRemoteMessage) {
      // Only the URI string is filled, in the same argument position RemoteMessageMapper uses for
      // the deep link; every other content field is null.
      return new PushNotification(new PushNotificationContent(null, null, null, null, null, $this$toRemoteMessage.getUri().toString(), null), this.toExtrasMap($this$toRemoteMessage.getExtras()));
   }

   public final Map toExtrasMap(Bundle $this$toExtrasMap) {
      if ($this$toExtrasMap == null) {
         return MapsKt.emptyMap();
      } else {
         Set<String> keys = $this$toExtrasMap.keySet();
         Collection<Pair<String, String>> pairs = new ArrayList<>();
         // Only string-valued extras are carried over
         for (String key : keys) {
            // Bundle.getString yields null for absent or non-string values, so a bundle {a="x",
            // b=5} becomes {a=x}, and a null bundle gives an empty map.
            String value = $this$toExtrasMap.getString(key);
            Pair<String, String> pair = value != null ? TuplesKt.to(key, value) : null;
            if (pair != null) {
               pairs.add(pair);
            }
         }

         return MapsKt.toMap(pairs);
      }
   }

   @Override
   public int getIntentFlags(IBrazeDeeplinkHandler.IntentFlagPurpose intentType) {
      switch(intentType) {
		  case URI_UTILS_GET_MAIN_ACTIVITY_INTENT:
			  // Opening the main activity starts a fresh task and clears any existing one; other
			  // purposes keep Braze's defaults.
			  return Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		   default:
			   return super.getIntentFlags(intentType);
      }
   }

   @Override
   public void gotoUri(Context context, UriAction uriAction) {
      if (!this.isPushLink(uriAction)) {
         uriAction.execute(context);
      } else {
         try {
            PendingIntent intent = this.pushRouter.createPendingIntent(context, this.toRemoteMessage(uriAction));
            this.sendIntent(intent);
            Logs.logBreadcrumb(Timber.Forest, "Braze: push deep link navigation intent sent");
         } catch (PendingIntent.CanceledException e) {
            Logs.logBreadcrumb(Timber.Forest, "Braze: failed to send navigation intent, falling back: " + e);
            uriAction.execute(context);
         }

      }
   }
}
