/*
 * Shows a Secondary SaltButton, with a string from ResourceIds.showAllFavoritesButton and
 * DrawableIds.favoritesIcon, inside AppThemeContent. ShowAllFavoritesButton folds $changed and
 * $default into per-parameter bits. When bit 0 of $default is set it replaces modifier with
 * androidx.compose.ui.r.M0, then passes ShowAllFavoritesButtonContent to AppThemeContent through a
 * lambda capturing that modifier. The content passes onClick to the button and routes the
 * impressionFast callback, keyed "show_all_favorites" as in ShowAllFavoritesCard, to
 * onImpressionClick. restartShowAllFavoritesButton calls back in with the original $changed and
 * $default.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ShowAllFavoritesButtonKt {
   public static Unit restartShowAllFavoritesButton(androidx.compose.ui.r modifier, Function0 onClick, Function0 onImpressionClick, int $changed, int $default, r $composer, int $force) {
      ShowAllFavoritesButton(modifier, onClick, onImpressionClick, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   public static final void ShowAllFavoritesButton(androidx.compose.ui.r modifier, Function0 onClick, Function0 onImpressionClick, r $composer, int $changed, int $default) {
      r $composer_1 = $composer.h(2108508183);
      int defaultChanged;
      // When bit 0 of $default is set, the modifier slot is forced to 6 without calling W.
      // Otherwise, unless the caller already filled the slot, it becomes 4 or 2 depending on
      // W(modifier).
      if (($default & 1) != 0) {
         defaultChanged = $changed | 6;
      } else if (($changed & 6) == 0) {
         if ($composer_1.W(modifier)) {
            defaultChanged = $changed | 4;
         } else {
            defaultChanged = $changed | 2;
         }
      } else {
         defaultChanged = $changed;
      }

      if (($changed & 48) == 0) {
         if ($composer_1.G(onClick)) {
            defaultChanged |= 32;
         } else {
            defaultChanged |= 16;
         }
      }

      if (($changed & 384) == 0) {
         if ($composer_1.G(onImpressionClick)) {
            defaultChanged |= 256;
         } else {
            defaultChanged |= 128;
         }
      }

      // 147 is bit 0 plus the low bit of all three slots, and 146 is 2|16|128. So r gets false
      // only when bit 0 is clear and every slot holds its 2, 16 or 128 result; the else branch
      // then calls N().
      if ($composer_1.r((defaultChanged & 147) != 146, defaultChanged & 1)) {
         if (($default & 1) != 0) {
            modifier = androidx.compose.ui.r.M0;
         }

         if (t.j()) {
            t.m(2108508183, defaultChanged, -1, "com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesButton (ShowAllFavoritesButton.kt:23)");
         }

         androidx.compose.ui.r defaultedModifier = modifier;
         AppThemeKt.AppThemeContent(p.d(1958038061, true, (Function2) (contentComposer, contentChanged) -> ShowAllFavoritesButtonContent(defaultedModifier, onImpressionClick, onClick, (r) contentComposer, (Integer) contentChanged), $composer_1, 54), $composer_1, 6);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer_1.N();
      }

      // the restart keeps the defaulted modifier
      androidx.compose.ui.r restartModifier = modifier;
      s4 endRestartGroup = $composer_1.l();
      if (endRestartGroup != null) {
         endRestartGroup.a((restartComposer, restartForce) -> restartShowAllFavoritesButton(restartModifier, onClick, onImpressionClick, $changed, $default, restartComposer, (Integer) restartForce));
      }

   }

   /**
    * Takes onImpressionClick before onClick, the reverse of the ShowAllFavoritesButton order. It
    * uses the key 1958038061, which is also given to p.d there. ($changed & 3) != 2 is false only
    * when bit 1 is set and bit 0 is clear.
    */
   public static Unit ShowAllFavoritesButtonContent(androidx.compose.ui.r modifier, Function0 onImpressionClick, Function0 onClick, r $composer, int $changed) {
      if ($composer.r(($changed & 3) != 2, $changed & 1)) {
         if (t.j()) {
            t.m(1958038061, $changed, -1, "com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesButton.<anonymous> (ShowAllFavoritesButton.kt:24)");
         }

         androidx.compose.ui.r taggedModifier = v6.a(e3.m(modifier, SaltTheme.INSTANCE.getSpacing($composer, 6).getContentSpacing()), "SHOW_ALL_FAVORITES_BUTTON");
         boolean callbackChanged = $composer.W(onImpressionClick);
         Object onImpression = $composer.E();
         // A new Function1 is built and stored with v only when W(onImpressionClick) is true or E
         // returns r.a_5.a(). Otherwise the object from E is reused, so a replaced callback still
         // gets a fresh lambda.
         if (callbackChanged || onImpression == r.a_5.a()) {
            onImpression = (Function1) it -> invokeOnClick(onImpressionClick, it);
            $composer.v(onImpression);
         }

         androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(taggedModifier, "show_all_favorites", 0L, 0.01f, (Function1) onImpression));
         // The default mask 1520 sets bits 4 to 8 and 10, matching the null and false arguments at
         // those positions. The | 6 fills the slot of ButtonStyle2.Secondary.
         SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClick, impressionModifier, h.c(ResourceIds.showAllFavoritesButton, $composer, 0), null, null, null, false, false, d.c(DrawableIds.favoritesIcon, $composer, 0), null, $composer, androidx.compose.ui.graphics.painter.d.g_3 << 27 | 6, 0, 1520);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Ignores its argument and calls onImpressionClick; ShowAllFavoritesCardKt has an identical
    * copy.
    */
   public static final Unit invokeOnClick(Function0 onImpressionClick, Object it) {
      onImpressionClick.invoke();
      return Unit.INSTANCE;
   }
}
