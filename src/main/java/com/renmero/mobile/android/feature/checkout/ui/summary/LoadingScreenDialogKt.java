/*
 * Shows a full-size loading indicator in a window whose dismiss requests are ignored, optionally
 * with a heading and a subheading under it. LoadingScreenDialog fills in omitted arguments and
 * passes i.h a dismiss callback that does nothing, plus a content lambda wrapped by p.d. That
 * lambda calls LoadingScreenDialogContent, which takes the dim away from the hosting window and
 * then picks either LoadingContent or the plain LoadingScreenKt.LoadingScreen. Each of the two
 * composables registers a restart lambda with the scope returned by l(), and that lambda re-enters
 * the same function through a restart helper with the captured arguments.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;
import androidx.compose.ui.window.i;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoadingScreenDialogKt {
   /**
    * Body of the content lambda built in LoadingScreenDialog; its tracing key is the same number
    * that is passed to p.d there. It reads the parent of a view, so its result depends on where
    * that view is attached.
    */
   public static Unit LoadingScreenDialogContent(String $leadingText, String $trailingText, r $modifier, androidx.compose.runtime.r $composer, int $changed) {
      // Only the low two bits of $changed are tested here: the body runs unless they equal exactly
      // 2, and in that case only N() is called.
      if ($composer.r(($changed & 3) != 2, $changed & 1)) {
         if (t.j()) {
            t.m(
               1122472486,
               $changed,
               -1,
               "com.renmero.mobile.android.feature.checkout.ui.summary.LoadingScreenDialog.<anonymous> (LoadingScreenDialog.kt:50)"
            );
         }

         // If the parent of the view from z1.l() is not a DialogWindowProvider, window stays null and the stored
         // callback does nothing.
         ViewParent parent = ((View)$composer.p(z1.l())).getParent();
         androidx.compose.ui.window.DialogWindowProvider dialog = parent instanceof androidx.compose.ui.window.DialogWindowProvider ? (androidx.compose.ui.window.DialogWindowProvider)parent : null;
         Window window = dialog != null ? dialog.getWindow() : null;
         // The callback is rebuilt when G(window) is true or when E() still returns the marker
         // from r.a_5.a(). A different window therefore gets a callback bound to it, while
         // otherwise the callback stored by v() on an earlier pass is used again.
         boolean invalid = $composer.G(window);
         Object value = $composer.E();
         if (invalid || value == androidx.compose.runtime.r.a_5.a()) {
            // Captures window even when it is null, which removeWindowDim accepts and then does
            // nothing.
            value = (Function0)() -> removeWindowDim(window);
            $composer.v(value);
         }

         // Only this call receives the cached callback; the body never calls removeWindowDim
         // directly.
         androidx.compose.runtime.x0.j((Function0)value, $composer, 0);
         // Without any text only the plain loading screen is shown
         if ($leadingText != null || $trailingText != null) {
            // Each branch sits in its own X/R pair, and the two pairs use different keys. For
            // example, leadingText "Paying" with trailingText null takes this branch, and
            // LoadingContent then leaves out the trailing text block. LoadingContent gets the
            // caller's modifier unchanged because it applies a4.f itself, the same wrapper the
            // other branch applies here.
            $composer.X(-1036685092);
            LoadingContent($modifier, $leadingText, $trailingText, $composer, 0);
            $composer.R();
         } else {
            $composer.X(-1036751649);
            LoadingScreenKt.LoadingScreen(a4.f($modifier, 0.0F, 1, null), $composer, 0, 0);
            $composer.R();
         }

         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Replays LoadingScreenDialog with the captured arguments and the original $changed and
    * $default. It sets bit 0 of $changed before w3.a and ignores the int supplied by the scope.
    */
   public static Unit restartLoadingScreenDialog(r $modifier, String $leadingText, String $trailingText, int $changed, int $default, androidx.compose.runtime.r $composer, int it) {
      LoadingScreenDialog($modifier, $leadingText, $trailingText, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Same replay for LoadingContent, which has no $default mask.
    */
   public static Unit restartLoadingContent(r $modifier, String $leadingText, String $trailingText, int $changed, androidx.compose.runtime.r $composer, int it) {
      LoadingContent($modifier, $leadingText, $trailingText, $composer, w3.a($changed | 1));
      return Unit.INSTANCE;
   }

   public static final void LoadingContent(r modifier, String leadingText, String trailingText, androidx.compose.runtime.r $composer, int $changed) {
      int $dirty = $changed;
      $composer = $composer.h(-68624076);
      // Each parameter owns a 3-bit slot in $dirty: modifier bits 1-2 (mask 6), leadingText bits
      // 4-5 (48), trailingText bits 7-8 (384). A slot the caller left at 0 is filled here with 4
      // or 2, depending on W() for that argument.
      if (($changed & 6) == 0) {
         $dirty |= $composer.W(modifier) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer.W(leadingText) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer.W(trailingText) ? 256 : 128;
      }

      // Mask 147 keeps bit 0 and the lowest bit of each slot, and 146 means all three slots have
      // that bit set while bit 0 is clear. That is the only case that skips to N(). For example,
      // slots 2, 2, 2 give 2+16+128 = 146 and the body is skipped, while slot 4 for leadingText
      // gives 2+0+128 = 130 and the body runs.
      if ($composer.r(($dirty & 147) != 146, $dirty & 1)) {
         if (t.j()) {
            t.m(-68624076, $dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.LoadingContent (LoadingScreenDialog.kt:74)");
         }

         SaltTheme theme = SaltTheme.INSTANCE;
         // The theme background is applied to the caller's modifier first and the result is then
         // wrapped by a4.f, so the background covers the area a4.f produces.
         r contentModifier = a4.f(
            j.d(modifier, theme.getColors($composer, 6).getBackground(), null, 2, null), 0.0F, 1, null
         );
         z0 columnMeasurePolicy = g0.a(
            androidx.compose.foundation.layout.k.a.e(), androidx.compose.ui.c.a_5.g(), $composer, 54
         );
         int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
         f0 localMap = $composer.t();
         r materializedModifier = androidx.compose.ui.m.h($composer, contentModifier);
         androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
         Function0 factory = uiNode.k();
         // The calls from here to x() after the trailing text keep a fixed order: node setup
         // through J() and M() or u(), the five b6 updates, then the children, then x().
         if ($composer.k() == null) {
            androidx.compose.runtime.m.d();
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
         androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
         LoadingScreenKt.Loading(null, $composer, 0, 1);
         // A null text still opens and closes an empty X/R group with its own key, which is one
         // less than the key of the non-null branch.
         if (leadingText == null) {
            $composer.X(261106362);
            $composer.R();
         } else {
            $composer.X(261106363);
            // Medium spacing separates each text from whatever is above it, so the gap appears
            // only when that text is present.
            d4.a(a4.i(r.M0, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            // The leading text uses heading typography, while the trailing text below uses
            // subheading typography.
            sd.h(
               leadingText,
               e3.o(r.M0, theme.getSpacing($composer, 6).getMedium(), 0.0F, 2, null),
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
               theme.getTypography($composer, 6).getHeading(),
               $composer,
               0,
               0,
               131068
            );
            $composer.R();
         }

         if (trailingText == null) {
            $composer.X(261407093);
            $composer.R();
         } else {
            $composer.X(261407094);
            d4.a(a4.i(r.M0, theme.getSpacing($composer, 6).getMedium()), $composer, 0);
            sd.h(
               trailingText,
               e3.o(r.M0, theme.getSpacing($composer, 6).getMedium(), 0.0F, 2, null),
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
               theme.getTypography($composer, 6).getSubheading(),
               $composer,
               0,
               0,
               131068
            );
            $composer.R();
         }

         $composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      // Registered whether or not the body ran, so a later restart calls LoadingContent again with
      // these same arguments and the original $changed.
      s4 scope = $composer.l();
      if (scope != null) {
         scope.a(
            (restartComposer, restartChanged) -> restartLoadingContent(
               modifier,
               leadingText,
               trailingText,
               $changed,
               restartComposer,
               restartChanged
            )
         );
      }
   }

   /**
    * Bits 1, 2 and 4 of $default mark modifier, leadingText and trailingText as omitted. Their
    * slots are then forced to 6, so W() is not consulted for them. For example, a call that gives
    * only modifier passes $default 6: both texts become null in the body and the content shows the
    * plain loading screen.
    */
   public static final void LoadingScreenDialog(r modifier, String leadingText, String trailingText, androidx.compose.runtime.r $composer, int $changed, int $default) {
      int $dirty = $changed;
      androidx.compose.runtime.r composer = $composer.h(160193821);
      if (($default & 1) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= composer.W(modifier) ? 4 : 2;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.W(leadingText) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.W(trailingText) ? 256 : 128;
      }

      if (composer.r(($dirty & 147) != 146, $dirty & 1)) {
         // Defaults are substituted only in the branch that runs. The restart lambda captures the
         // arguments together with $default, so a replay applies the same substitutions again.
         if (($default & 1) != 0) {
            modifier = r.M0;
         }

         if (($default & 2) != 0) {
            leadingText = null;
         }

         if (($default & 4) != 0) {
            trailingText = null;
         }

         if (t.j()) {
            t.m(160193821, $dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.LoadingScreenDialog (LoadingScreenDialog.kt:40)");
         }

         // Built only when E() returns the a_5.a() marker, then stored with v(), so passes after
         // the first reuse the stored callback.
         Object dismissCallback = composer.E();
         if (dismissCallback == androidx.compose.runtime.r.a_5.a()) {
            dismissCallback = (Function0)() -> ignoreDismissRequest();
            composer.v(dismissCallback);
         }

         // Fresh locals are needed because modifier and the texts are reassigned above, and Java
         // lambdas may capture only effectively final locals. The content lambda therefore sees
         // the values after defaults were applied.
         String contentLeadingText = leadingText;
         String contentTrailingText = trailingText;
         r contentModifier = modifier;
         i.h(
            (Function0)dismissCallback,
            new androidx.compose.ui.window.m0(false, false, false, 0, null),
            p.d(
               1122472486,
               true,
               (Function2<androidx.compose.runtime.r, Integer, Unit>)(contentComposer, contentChanged) -> LoadingScreenDialogContent(
                  contentLeadingText,
                  contentTrailingText,
                  contentModifier,
                  contentComposer,
                  contentChanged
               ),
               composer,
               54
            ),
            composer,
            438,
            0
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         // Copied for the same capture rule; when the body was skipped, these hold the arguments
         // exactly as the caller passed them.
         r restartModifier = modifier;
         String restartLeadingText = leadingText;
         String restartTrailingText = trailingText;
         scope.a(
            (restartComposer, restartChanged) -> restartLoadingScreenDialog(
               restartModifier,
               restartLeadingText,
               restartTrailingText,
               $changed,
               $default,
               restartComposer,
               restartChanged
            )
         );
      }
   }

   /**
    * Dismiss callback that returns without acting, so a dismiss request changes nothing on this
    * side.
    */
   public static final Unit ignoreDismissRequest() {
      return Unit.INSTANCE;
   }

   // Removes the dim behind the dialog
   public static final Unit removeWindowDim(Window $this_with) {
      // Both null checks cover a host whose parent is not a DialogWindowProvider. Setting the dim
      // amount to 0 and clearing FLAG_DIM_BEHIND both act on the same window.
      if ($this_with != null) {
         $this_with.setDimAmount(0.0F);
      }

      if ($this_with != null) {
         $this_with.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }

      return Unit.INSTANCE;
   }
}
