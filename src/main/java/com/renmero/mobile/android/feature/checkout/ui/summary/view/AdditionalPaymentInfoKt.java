/*
 * Draws a payment information block: an optional title followed by spacing, the message, a
 * secondary button whose label comes from a string resource and which calls onClick, and an
 * optional divider. AdditionalPaymentInfo folds its arguments into $dirty change bits and either
 * skips or runs the body. The body lays its children out in one node built with the g0.a measure
 * policy. A restart lambda registered with the scope from l() replays the call through
 * restartAdditionalPaymentInfo.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AdditionalPaymentInfoKt {
   /**
    * Replays AdditionalPaymentInfo with the captured arguments, setting bit 0 of $changed before
    * w3.a; the int supplied by the scope is ignored.
    */
   public static Unit restartAdditionalPaymentInfo(r $modifier, String $title, String $message, boolean $showDivider, Function0 $onClick, int $changed, int $default, androidx.compose.runtime.r $composer, int it) {
      AdditionalPaymentInfo($modifier, $title, $message, $showDivider, $onClick, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Slots in $dirty: modifier bits 1-2 (6), title 4-5 (48), message 7-8 (384), showDivider 10-11
    * (3072), onClick 13-14 (24576). Only bit 1 (modifier) and bit 8 (showDivider) of $default are
    * read, and an omitted parameter's slot is forced to its full mask.
    */
   public static final void AdditionalPaymentInfo(r modifier, String title, String message, boolean showDivider, Function0<Unit> onClick, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      $composer = $composer.h(-1744577344);
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.W(modifier) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.W(title) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.W(message) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.a(showDivider) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer.G(onClick) ? 16384 : 8192;
      }

      // 9363 is 1+2+16+128+1024+8192, which is bit 0 plus the lowest bit of every slot. Only 9362
      // skips the body. For example, a showDivider slot of 4 gives 9362-1024 = 8338, so the body
      // runs.
      if ($composer.r(($dirty & 9363) != 9362, $dirty & 1)) {
         // The defaults r.M0 and false are applied only when the body runs; the restart lambda
         // passes $default along so a replay applies them again.
         if (($default & 1) != 0) {
            modifier = r.M0;
         }

         if (($default & 8) != 0) {
            showDivider = false;
         }

         if (t.j()) {
            t.m(
               -1744577344,
               $dirty,
               -1,
               "com.renmero.mobile.android.feature.checkout.ui.summary.view.AdditionalPaymentInfo (AdditionalPaymentInfo.kt:26)"
            );
         }

         z0 columnMeasurePolicy = g0.a(
            k.a.k(), androidx.compose.ui.c.a_5.k(), $composer, 0
         );
         int compositeKeyHash = Long.hashCode(m.b($composer, 0));
         f0 localMap = $composer.t();
         r materializedModifier = androidx.compose.ui.m.h($composer, modifier);
         androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
         Function0 factory = uiNode.k();
         if ($composer.k() == null) {
            m.d();
         }

         $composer.J();
         if ($composer.f()) {
            $composer.M(factory);
         } else {
            $composer.u();
         }

         androidx.compose.runtime.r updater = b6.c($composer);
         b6.g(updater, columnMeasurePolicy, uiNode.m());
         b6.g(updater, localMap, uiNode.o());
         b6.g(updater, compositeKeyHash, uiNode.l());
         b6.f(updater, uiNode.j());
         b6.g(updater, materializedModifier, uiNode.n());
         k0 columnScope = k0.a_5;
         if (title == null) {
            $composer.X(1861418170);
            $composer.R();
         } else {
            $composer.X(1861418171);
            SaltTheme theme = SaltTheme.INSTANCE;
            // $dirty >> 3 & 14 shifts the title slot from bits 4-5 down to bits 1-2, the
            // first-argument slot of sd.h. The message call below does the same with a shift of 6.
            sd.h(
               title,
               null,
               0L,
               null,
               0L,
               null,
               null,
               null,
               0L,
               null,
               null,
               0L,
               0,
               false,
               0,
               0,
               null,
               theme.getTypography($composer, 6).getTitle(),
               $composer,
               $dirty >> 3 & 14,
               0,
               131070
            );
            // Small spacing follows the title inside this branch, so no gap appears when the title
            // is null.
            d4.a(a4.i(r.M0, theme.getSpacing($composer, 6).getSmall()), $composer, 0);
            $composer.R();
         }

         SaltTheme saltTheme = SaltTheme.INSTANCE;
         sd.h(
            message,
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            saltTheme.getTypography($composer, 6).getBody(),
            $composer,
            $dirty >> 6 & 14,
            0,
            131070
         );
         r.a modifierCompanion = r.M0;
         ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
         // Built from the companion rather than from modifier, so the caller's modifier affects
         // only the outer node.
         r buttonModifier = a4.h(
            e3.o(modifierCompanion, 0.0F, saltTheme.getSpacing($composer, 6).getMedium(), 1, null), 0.0F, 1, null
         );
         String buttonText = androidx.compose.ui.res.h.c(ResourceIds.additionalPaymentInfoButton, $composer, 0);
         // $dirty >> 9 & 112 moves onClick's bits 13-14 to bits 4-5, the second-argument slot that
         // matches onClick's position. OR-ing in 6 fills the first slot for the constant style.
         SaltButtonKt.SaltButton(
            buttonStyle,
            onClick,
            buttonModifier,
            buttonText,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            $composer,
            $dirty >> 9 & 112 | 6,
            0,
            2032
         );
         // The divider is emitted only when showDivider is true; the false branch opens an empty
         // X/R group with its own key.
         if (showDivider) {
            $composer.X(1862110153);
            SaltDividerKt.SaltDivider(
               e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, saltTheme.getSpacing($composer, 6).getMedium(), 7, null),
               null,
               $composer,
               0,
               2
            );
            $composer.R();
         } else {
            $composer.X(1862205292);
            $composer.R();
         }

         $composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      s4 scope = $composer.l();
      if (scope != null) {
         // Copied because modifier and showDivider are reassigned above and Java lambdas capture
         // only effectively final locals; title, message and onClick are captured directly.
         r restartModifier = modifier;
         boolean restartShowDivider = showDivider;
         scope.a(
            (restartComposer, restartChanged) -> restartAdditionalPaymentInfo(
               restartModifier,
               title,
               message,
               restartShowDivider,
               onClick,
               $changed,
               $default,
               restartComposer,
               restartChanged
            )
         );
      }
   }
}
