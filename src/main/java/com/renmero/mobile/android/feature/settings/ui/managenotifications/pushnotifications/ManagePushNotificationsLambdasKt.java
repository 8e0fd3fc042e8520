/*
 * Holds two cached composable lambdas: routeContent renders ManagePushNotificationsRoute, and
 * themedContent wraps routeContent in OspThemeContent. getThemedContent returns the themed lambda
 * to callers.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.OspThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ManagePushNotificationsLambdasKt {
   public static final ManagePushNotificationsLambdasKt INSTANCE = new ManagePushNotificationsLambdasKt();
   // Route content without theme.
   public static Function2 routeContent = p.b(1132581332, false, (Function2<r, Integer, Unit>) ManagePushNotificationsLambdasKt::renderRouteContent);
   // Route content wrapped in the app theme.
   public static Function2 themedContent = p.b(-310724162, false, (Function2<r, Integer, Unit>) ManagePushNotificationsLambdasKt::renderThemedContent);

   public static Unit renderRouteContent(r $composer, int $changed) {
      // The body is skipped only when the low two bits of $changed are exactly 2 (bit 1 set, bit 0
      // clear); for $changed = 3 or 0 it runs.
      if ($composer.r(($changed & 3) != 2, $changed & 1)) {
         if (t.j()) {
            t.m(1132581332, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ComposableSingletons$ManagePushNotificationsFragmentKt.lambda$1132581332.<anonymous> (ManagePushNotificationsFragment.kt:19)");
         }

         // Null with mask 1 leaves the first parameter of ManagePushNotificationsRoute at its own
         // default.
         ManagePushNotificationsRouteKt.ManagePushNotificationsRoute(null, $composer, 0, 1);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   public static Unit renderThemedContent(r $composer, int $changed) {
      if ($composer.r(($changed & 3) != 2, $changed & 1)) {
         if (t.j()) {
            t.m(-310724162, $changed, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.pushnotifications.ComposableSingletons$ManagePushNotificationsFragmentKt.lambda$-310724162.<anonymous> (ManagePushNotificationsFragment.kt:18)");
         }

         // routeContent is read at call time, after static initialisation has assigned it. The
         // value 6 fills the three-bit slot of OspThemeContent's first argument.
         OspThemeKt.OspThemeContent(routeContent, $composer, 6);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * This instance method, reachable through INSTANCE, returns the static themedContent field.
    */
   public final Function2 getThemedContent() {
      return themedContent;
   }
}
