/*
 * Draws a header for a notification-preference group: a vertical layout with an optional title in
 * SaltTheme's group-title style and an optional description rendered by SettingsHtmlText,
 * separated by the theme's header spacing. NotificationPreferencesGroupTitleWithHeader packs each
 * parameter's state into $dirty and runs its body only when a bit test allows it. It then hands
 * the restart scope a lambda that calls NotificationPreferencesGroupTitleWithHeaderRestart with
 * the same arguments and masks. In $default, bit 1 defaults modifier to r.M0, bit 2 sets title to
 * null and bit 4 sets description to null.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.feature.settings.ui.component.SettingsHtmlTextKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public abstract class NotificationPreferencesGroupTitleWithHeaderKt {
   // Re-invokes the composable when its restart scope is recomposed.
   public static Unit NotificationPreferencesGroupTitleWithHeaderRestart(r modifier, String title, String description, int $changed, int $default, androidx.compose.runtime.r composer, int it) {
      // Bit 0 is forced on in $changed before w3.a is applied, and $default is passed back
      // untouched, so the same parameters fall back to their defaults on every restart.
      NotificationPreferencesGroupTitleWithHeader(modifier, title, description, composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   // Column with an optional title and an optional HTML description; null or blank values are not shown.
   public static final void NotificationPreferencesGroupTitleWithHeader(r modifier, String title, String description, androidx.compose.runtime.r composer, int $changed, int $default) {
      // $dirty gives each parameter a three-bit slot: modifier 2/4/6, title 16/32/48, description
      // 128/256/384. A defaulted parameter fills its whole slot (6, 48 or 384). Otherwise, if the
      // caller left the slot empty, W's result picks the higher or the lower value.
      int $dirty = $changed;
      androidx.compose.runtime.r restartComposer = composer.h(-373118439);
      int $dirty2 = $default & 1;
      if ($dirty2 != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= restartComposer.W(modifier) ? 4 : 2;
      }

      int titleDefault = $default & 2;
      if (titleDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= restartComposer.W(title) ? 32 : 16;
      }

      int descriptionDefault = $default & 4;
      if (descriptionDefault != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= restartComposer.W(description) ? 256 : 128;
      }

      // 147 keeps bit 0 plus the lowest bit of each slot (1+2+16+128), and 146 is the same value
      // without bit 0. The body is skipped only when bit 0 is clear and every slot masks to its
      // low bit. For example, 6|16|128 = 150 masks to 146 and goes to the else branch, while
      // 2|32|128 = 162 masks to 130 and runs.
      if (restartComposer.r(($dirty & 147) != 146, $dirty & 1)) {
         // Defaults are applied only on the running path, so when the body is skipped the restart
         // lambda captures the arguments exactly as they were passed.
         if ($dirty2 != 0) {
            modifier = r.M0;
         }

         if (titleDefault != 0) {
            title = null;
         }

         if (descriptionDefault != 0) {
            description = null;
         }

         if (t.j()) {
            t.m(-373118439, $dirty, -1, "com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.component.NotificationPreferencesGroupTitleWithHeader (NotificationPreferencesGroupTitleWithHeader.kt:17)");
         }

         androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
         SaltTheme theme = SaltTheme.INSTANCE;
         z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing(restartComposer, 6).getHeaderSpacing()), c.a_5.k(), restartComposer, 0);
         // Long.hashCode folds the key to an int as (int)(v ^ (v >>> 32)); for v = 1L << 32 that
         // gives 1.
         int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         r materializedModifier = androidx.compose.ui.m.h(restartComposer, modifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 nodeFactory = nodeCompanion.k();
         if (restartComposer.k() == null) {
            m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(nodeFactory);
         } else {
            restartComposer.u();
         }

         androidx.compose.runtime.r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, nodeCompanion.m());
         b6.g(updater, localMap, nodeCompanion.o());
         b6.g(updater, compositeKeyHash, nodeCompanion.l());
         b6.f(updater, nodeCompanion.j());
         b6.g(updater, materializedModifier, nodeCompanion.n());
         k0 columnScope = k0.a_5;
         String visibleTitle;
         // Null, empty and whitespace-only titles are all hidden: for "  ", isBlank is true,
         // visibleTitle stays null and no text is emitted.
         if (title != null && !StringsKt.isBlank(title)) {
            visibleTitle = title;
         } else {
            visibleTitle = null;
         }

         if (visibleTitle == null) {
            restartComposer.X(915114136);
            restartComposer.R();
         } else {
            restartComposer.X(915114137);
            sd.h(visibleTitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getGroupTitleStyle(), restartComposer, 0, 0, 131070);
            restartComposer.R();
         }

         String visibleDescription;
         if (description != null && !StringsKt.isBlank(description)) {
            visibleDescription = description;
         } else {
            visibleDescription = null;
         }

         if (visibleDescription == null) {
            restartComposer.X(915279335);
            restartComposer.R();
         } else {
            restartComposer.X(915279336);
            // The first argument is null with mask 1, so SettingsHtmlText uses its own default for
            // that parameter.
            SettingsHtmlTextKt.SettingsHtmlText(null, visibleDescription, restartComposer, 0, 1);
            restartComposer.R();
         }

         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 scopeUpdateScope = restartComposer.l();
      if (scopeUpdateScope != null) {
         // Fresh locals are needed because modifier, title and description are reassigned above,
         // and a Java lambda may capture only effectively final variables.
         r restartModifier = modifier;
         String restartTitle = title;
         String restartDescription = description;
         scopeUpdateScope.a((nextComposer, nextChanged) -> NotificationPreferencesGroupTitleWithHeaderRestart(restartModifier, restartTitle, restartDescription, $changed, $default, nextComposer, nextChanged));
      }

   }
}
