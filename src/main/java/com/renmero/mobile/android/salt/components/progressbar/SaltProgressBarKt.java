/*
 * Draws a themed progress bar whose fill animates toward the given progress after it is clamped to
 * 0..1. SaltProgressBar forwards to SaltProgressBarImpl, which works out change flags, resolves
 * the modifier, and caches a lambda reading the animated value along with an empty stop-indicator
 * drawer. It then passes these, with theme colors and height, to wa.k. Each pass registers a
 * restart that calls SaltProgressBar again with the same arguments.
 */
package com.renmero.mobile.android.salt.components.progressbar;

import androidx.compose.animation.core.f;
import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.ma;
import androidx.compose.material3.wa;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public abstract class SaltProgressBarKt {
   public static Unit SaltProgressBar(float progress, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int changedFlags) {
      // Sets bit 1 of changed before handing it on; changedFlags is not read.
      SaltProgressBarImpl(progress, modifier, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void SaltProgressBarImpl(float progress, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
      androidx.compose.runtime.r group = composer.h(-1715733897);
      int dirty;
      // Progress adds 4 or 2 to the flags only when the caller left the bits in mask 6 clear.
      if ((changed & 6) == 0) {
         if (group.b(progress)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty |= changed;
      } else {
         dirty = changed;
      }

      // Bit 2 of defaults means no modifier was given, and its flag bits are then set with 48.
      int modifierDefaulted = defaults & 2;
      if (modifierDefaulted != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         int modifierChanged;
         if (group.W(modifier)) {
            modifierChanged = 32;
         } else {
            modifierChanged = 16;
         }

         dirty |= modifierChanged;
      }

      r resolvedModifier = modifier;
      // With progress flag 2, modifier flag 16 and bit 1 clear, dirty & 19 is 18, so the body is
      // skipped and group.N() runs instead.
      if (group.r((dirty & 19) != 18, dirty & 1)) {
         if (modifierDefaulted != 0) {
            resolvedModifier = r.M0;
         }

         if (t.j()) {
            t.m(-1715733897, dirty, -1, "com.renmero.mobile.android.salt.components.progressbar.SaltProgressBar (SaltProgressBar.kt:31)");
         }

         // Clamping keeps the target in 0..1, so 1.4 animates to 1.0 and -0.2 to 0.0.
         u5 animatedProgress = f.e(RangesKt.coerceIn(progress, 0.0F, 1.0F), ma.a.m(), 0.0F, "SaltProgressBarProgress", null, group, 3072, 20);
         boolean progressChanged = group.W(animatedProgress);
         Object progressProvider = group.E();
         // The provider is rebuilt when the animated state object differs or the slot equals the
         // a_5.a() value; otherwise the stored one is reused.
         if (progressChanged || progressProvider == androidx.compose.runtime.r.a_5.a()) {
            progressProvider = (Function0) () -> progressFractionOf$lambda$1(animatedProgress);
            group.v(progressProvider);
         }

         // The root carries the tag salt-progress-bar-root and the theme's progress bar height.
         r barModifier = a4.i(a4.h(v6.a(resolvedModifier, "salt-progress-bar-root"), 0.0F, 1, null), SaltTheme.INSTANCE.getDimensions(group, 6).progressBarHeight());
         long color = SaltTheme.INSTANCE.getColors(group, 6).progressBarColor();
         long trackColor = SaltTheme.INSTANCE.getColors(group, 6).progressBarTrackColor();
         Object drawStopIndicator = group.E();
         // The drawer captures nothing, so it is built once and reused.
         if (drawStopIndicator == androidx.compose.runtime.r.a_5.a()) {
            drawStopIndicator = (Function1<androidx.compose.ui.graphics.drawscope.f, Unit>) drawScope -> drawNothing(drawScope);
            group.v(drawStopIndicator);
         }

         wa.k((Function0) progressProvider, barModifier, color, trackColor, 0, 0.0F, (Function1) drawStopIndicator, group, 1572864, 48);
         if (t.j()) {
            t.l();
         }
      } else {
         group.N();
      }

      s4 restartScope = group.l();
      if (restartScope != null) {
         r restartModifier = resolvedModifier;
         // The restart passes the original changed and defaults values and ignores nextFlags.
         restartScope.a((nextComposer, nextFlags) -> SaltProgressBar(progress, restartModifier, changed, defaults, nextComposer, nextFlags));
      }

   }

   public static final float progressOf(u5 state) {
      return ((Number) state.getValue()).floatValue();
   }

   public static final float progressFractionOf$lambda$1(u5 state) {
      return progressOf(state);
   }

   // Draws nothing on top of the bar.
   public static final Unit drawNothing(androidx.compose.ui.graphics.drawscope.f drawScope) {
      return Unit.INSTANCE;
   }
}
