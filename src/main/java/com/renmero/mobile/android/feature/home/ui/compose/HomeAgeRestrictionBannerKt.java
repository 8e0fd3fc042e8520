/*
 * Draws a single image banner from DrawableIds.homeAgeRestrictionBanner, with a content
 * description read from ResourceIds.homeAgeRestrictionBannerDescription. The public
 * HomeAgeRestrictionBanner entry adjusts the change flags and forwards to the Impl method. The
 * Impl method builds the image unless its change check says to skip, then registers a restart
 * lambda that calls the entry again with the same arguments.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.q;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.l3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class HomeAgeRestrictionBannerKt {
   public static Unit HomeAgeRestrictionBanner(r modifier, int $changed, int $default, androidx.compose.runtime.r $composer, int force) {
      HomeAgeRestrictionBannerImpl$3e_home_release(modifier, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   public static final void HomeAgeRestrictionBannerImpl$3e_home_release(r modifier, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(888476634);
      // modifier is the only argument: $default bit 1 marks it as omitted, and its change group
      // uses mask 0x6.
      int defaultModifier = $default & 1;
      r composerModifier;
      if (defaultModifier != 0) {
         $dirty = $changed | 6;
         composerModifier = modifier;
      } else if (($changed & 6) == 0) {
         composerModifier = modifier;
         $dirty = (composer.W(modifier) ? 4 : 2) | $changed;
      } else {
         composerModifier = modifier;
      }

      // composer.r gets false only when ($dirty & 3) == 2, meaning bit 0 is clear and modifier
      // holds its low value 2. For example, $dirty of 2 or 6 leads to composer.N(), while 3 or 4
      // builds the image.
      if (composer.r(($dirty & 3) != 2, $dirty & 1)) {
         if (defaultModifier != 0) {
            composerModifier = r.M0;
         }

         if (t.j()) {
            t.m(888476634, $dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeAgeRestrictionBanner (HomeAgeRestrictionBanner.kt:25)");
         }

         androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.d.c(DrawableIds.homeAgeRestrictionBanner, composer, 0);
         String contentDescription = h.c(ResourceIds.homeAgeRestrictionBannerDescription, composer, 0);
         c alignment = c.a_5.o();
         // The modifier steps are chained in this order: the string step, q.h with borderWidth and
         // colors.a(), j.d with colors.f(), a4.h, and finally e3.m with spacing4x. Reordering them
         // changes which step wraps which.
         r taggedModifier = v6.a(composerModifier, "home_age_restriction_banner");
         float borderWidth = androidx.compose.ui.unit.h.g(4.0F);
         v1.a colors = v1.b;
         s1.c(painter, contentDescription,
               androidx.compose.foundation.layout.e3.m(a4.h(androidx.compose.foundation.j.d(q.h(taggedModifier, borderWidth, colors.a(),
               l3.a()), colors.f(), null, 2, null), 0.0F, 1, null),
               SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacing4x()), alignment, null, 0.0F, null, composer,
               androidx.compose.ui.graphics.painter.d.g_3 | 0xc00, 112);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         r finalModifier = composerModifier;
         // Re-runs this composable when its scope is invalidated
         scope.a((restartComposer, force) -> HomeAgeRestrictionBanner(finalModifier, $changed, $default, restartComposer, force));
      }

   }
}
