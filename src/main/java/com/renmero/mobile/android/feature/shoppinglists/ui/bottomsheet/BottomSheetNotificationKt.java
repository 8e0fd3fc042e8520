/*
 * Shows a notification handler's content in a popup placed at a fixed height below the action bar.
 * When the handler is null, BottomSheetNotification emits only an empty group. Otherwise it gets
 * the height from rememberActionBarHeightPx, passes it to a FixedOffsetPositionProvider and draws
 * notificationContent inside the popup. rememberActionBarHeightPx caches the pixel height in the
 * caller's composition and recomputes it only when the context or the fallback value changes.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.window.y;

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class BottomSheetNotificationKt {
   /**
    * Restart entry point. It sets bit 0 so the body runs again with the same handler.
    */
   public static Unit recomposeBottomSheetNotification(NotificationHandler notification, int changed, Composer composer, int force) {
      BottomSheetNotification(notification, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void BottomSheetNotification(NotificationHandler notification, Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(1258460407);
      int dirty;
      // Bit 8 in the argument's slot chooses identity comparison (changedInstance) over
      // equals-based comparison (changed). Either way, the result writes 4 for changed or 2 for
      // same.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? restartComposer.changed(notification) : restartComposer.changedInstance(notification)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1258460407, dirty, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.BottomSheetNotification (BottomSheetNotification.kt:17)");
         }
         // The two branches use different group keys. Switching between a null and a non-null
         // handler therefore replaces the group content instead of reusing slots from the other
         // branch.
         if (notification == null) {
            restartComposer.startReplaceGroup(24555029);
            restartComposer.endReplaceGroup();
         } else {
            restartComposer.startReplaceGroup(24555030);
            int actionBarHeight = rememberActionBarHeightPx(restartComposer, 0);
            // Shows the notification in a popup just below the action bar.
            y.n(new FixedOffsetPositionProvider(actionBarHeight), null, null,
                    ComposableLambdaKt.rememberComposableLambda(1021869326, true,
                            (Function2<Composer, Integer, Unit>) (popupComposer, popupChanged) -> notificationContent(notification, popupComposer, popupChanged),
                            restartComposer, 54),
                    restartComposer, 3072, 6);
            restartComposer.endReplaceGroup();
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((updatedComposer, force) -> recomposeBottomSheetNotification(notification, changed, updatedComposer, force));
      }
   }

   /**
    * Popup body. It hands the handler to SaltNotifications with false as the second argument, and
    * is skipped when its low two flag bits are exactly 2.
    */
   public static final Unit notificationContent(NotificationHandler notification, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1021869326, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.BottomSheetNotification.<anonymous>.<anonymous> (BottomSheetNotification.kt:21)");
         }
         SaltNotificationsKt.SaltNotifications(notification, false, composer, 0, 2);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * This is not a restartable group: it runs inline in the caller's group, and its remembered
    * slot belongs to that caller. It returns pixels.
    */
   public static final int rememberActionBarHeightPx(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1436672674, changed, -1,
                 "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.rememberActionBarHeightPx (BottomSheetNotification.kt:27)");
      }
      Context context = composer.consume(z1.h());
      // Falls back to 56dp when the theme does not define an action bar size.
      int defaultHeight = androidx.compose.ui.unit.d.of((androidx.compose.ui.unit.Density) composer.consume(y4.P())).O0(androidx.compose.ui.unit.h.g(56.0F));
      // Both comparisons are needed so that a new context or a density change recomputes the
      // height. Using | instead of || makes both changed calls run on every pass, which keeps the
      // composer's slot order the same.
      boolean invalid = composer.changed(context) | composer.changed(defaultHeight);
      Object cached = composer.rememberedValue();
      if (invalid || cached == Composer.Companion.getEmpty()) {
         // getDimensionPixelSize returns defaultHeight when the theme lacks actionBarSize. recycle
         // runs in finally, so the TypedArray is released even if the lookup throws.
         TypedArray attributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
         int dimensionPixelSize;
         try {
            dimensionPixelSize = attributes.getDimensionPixelSize(0, defaultHeight);
         } finally {
            attributes.recycle();
         }
         // The value is stored boxed as an Integer and read back through Number.intValue.
         cached = dimensionPixelSize;
         composer.updateRememberedValue(cached);
      }
      int height = ((Number) cached).intValue();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      return height;
   }
}
