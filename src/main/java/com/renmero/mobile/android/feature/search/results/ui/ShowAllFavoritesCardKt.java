/*
 * Shows a card with a favorites icon, a count text built from availableFavoritesCount and
 * retailerName, and a subtitle naming retailerName. ShowAllFavoritesCard derives per-parameter
 * bits from $changed and $default and defaults modifier to androidx.compose.ui.r.M0 when bit 0 of
 * $default is set. It then passes ShowAllFavoritesCardContent into AppThemeContent. That content
 * wraps the card in SaltBox with onClick and an impressionFast callback that calls
 * onImpressionClick. ShowAllFavoritesCardBody then builds the column and row blocks, with icon and
 * count text in the row and the subtitle after it. restartShowAllFavoritesCard calls
 * ShowAllFavoritesCard again with the original arguments.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ShowAllFavoritesCardKt {
   /**
    * Forwards every argument unchanged to ShowAllFavoritesCardBody. The p.d lambda in
    * ShowAllFavoritesCardContent casts boxScope to y before calling it.
    */
   public static Unit invokeCardBody(String retailerName, int availableFavoritesCount, androidx.compose.foundation.layout.y $this$SaltBox, r $composer, int $changed) {
      return ShowAllFavoritesCardBody(retailerName, availableFavoritesCount, $this$SaltBox, $composer, $changed);
   }

   /**
    * Calls ShowAllFavoritesCard again with the captured arguments, the same $default, and $changed
    * | 1 passed through w3.a.
    */
   public static Unit restartShowAllFavoritesCard(androidx.compose.ui.r modifier, int availableFavoritesCount, String retailerName, Function0 onClick, Function0 onImpressionClick, int $changed, int $default, r $composer, int $force) {
      ShowAllFavoritesCard(modifier, availableFavoritesCount, retailerName, onClick, onImpressionClick, $composer, w3.a($changed | 1), $default);
      return Unit.INSTANCE;
   }

   public static final void ShowAllFavoritesCard(androidx.compose.ui.r modifier, int availableFavoritesCount, String retailerName, Function0 onClick, Function0 onImpressionClick, r $composer, int $changed, int $default) {
      r $composer_1 = $composer.h(1139727449);
      int defaultChanged;
      // With bit 0 of $default set, the modifier slot is forced to 6 without consulting W. The
      // value itself is replaced by androidx.compose.ui.r.M0 only inside the branch taken when r
      // returns true.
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
         // The availableFavoritesCount slot at mask 48 gets 32 when c(availableFavoritesCount)
         // returns true and 16 otherwise.
         defaultChanged |= $composer_1.c(availableFavoritesCount) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         if ($composer_1.W(retailerName)) {
            defaultChanged |= 256;
         } else {
            defaultChanged |= 128;
         }
      }

      if (($changed & 3072) == 0) {
         if ($composer_1.G(onClick)) {
            defaultChanged |= 2048;
         } else {
            defaultChanged |= 1024;
         }
      }

      // onImpressionClick takes the fifth slot at mask 24576 and is set to 16384 or 8192 from G.
      if (($changed & 24576) == 0) {
         if ($composer_1.G(onImpressionClick)) {
            defaultChanged |= 16384;
         } else {
            defaultChanged |= 8192;
         }
      }

      // 9363 is bit 0 plus the low bit of the five slots, and 9362 is 2|16|128|1024|8192. With
      // $changed and $default both 0 and every check false, defaultChanged is 9362, so r receives
      // false.
      if ($composer_1.r((defaultChanged & 9363) != 9362, defaultChanged & 1)) {
         if (($default & 1) != 0) {
            modifier = androidx.compose.ui.r.M0;
         }

         androidx.compose.ui.r defaultedModifier = modifier;
         if (t.j()) {
            t.m(1139727449, defaultChanged, -1, "com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesCard (ShowAllFavoritesCard.kt:35)");
         }

         // The lambda captures defaultedModifier and passes onImpressionClick before onClick, the
         // order ShowAllFavoritesCardContent declares.
         AppThemeKt.AppThemeContent(p.d(-2087029373, true, (Function2) (contentComposer, contentChanged) -> ShowAllFavoritesCardContent(defaultedModifier, onImpressionClick, onClick, retailerName, availableFavoritesCount, (r) contentComposer, (Integer) contentChanged), $composer_1, 54), $composer_1, 6);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer_1.N();
      }

      s4 endRestartGroup = $composer_1.l();
      if (endRestartGroup != null) {
         // the restart keeps the defaulted modifier
         androidx.compose.ui.r restartModifier = modifier;
         endRestartGroup.a((restartComposer, restartForce) -> restartShowAllFavoritesCard(restartModifier, availableFavoritesCount, retailerName, onClick, onImpressionClick, $changed, $default, restartComposer, (Integer) restartForce));
      }

   }

   /**
    * Parameters run modifier, onImpressionClick, onClick, retailerName, availableFavoritesCount,
    * which differs from the ShowAllFavoritesCard order. The key -2087029373 matches the p.d call
    * in ShowAllFavoritesCard.
    */
   public static Unit ShowAllFavoritesCardContent(androidx.compose.ui.r modifier, Function0 onImpressionClick, Function0 onClick, String retailerName, int availableFavoritesCount, r $composer, int $changed) {
      if ($composer.r(($changed & 3) != 2, $changed & 1)) {
         if (t.j()) {
            t.m(-2087029373, $changed, -1, "com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesCard.<anonymous> (ShowAllFavoritesCard.kt:36)");
         }

         // contentSpacing goes through e3.m before v6.a with "SHOW_ALL_FAVORITES_CARD".
         // impressionFast then wraps that result with the same key, 0L and 0.01f that the button
         // uses.
         androidx.compose.ui.r taggedModifier = v6.a(e3.m(modifier, SaltTheme.INSTANCE.getSpacing($composer, 6).getContentSpacing()), "SHOW_ALL_FAVORITES_CARD");
         boolean callbackChanged = $composer.W(onImpressionClick);
         Object onImpression = $composer.E();
         // As in the button, a new Function1 is stored with v only when W(onImpressionClick) is
         // true or E returns r.a_5.a(); otherwise the stored one is reused.
         if (callbackChanged || onImpression == r.a_5.a()) {
            onImpression = (Function1) it -> invokeOnClick(onImpressionClick, it);
            $composer.v(onImpression);
         }

         // Flag 24576 is 6 shifted into the fifth argument's slot, which holds the p.d body. The
         // default mask 6 covers the two false arguments at positions 1 and 2.
         SaltBoxKt.SaltBox(androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(taggedModifier, "show_all_favorites", 0L, 0.01f, (Function1) onImpression)), false, false, onClick, p.d(997694194, true, (Function3) (boxScope, bodyComposer, bodyChanged) -> invokeCardBody(retailerName, availableFavoritesCount, (androidx.compose.foundation.layout.y) boxScope, (r) bodyComposer, (Integer) bodyChanged), $composer, 54), $composer, 24576, 6);
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Uses key 997694194, the same as the p.d wrapper in ShowAllFavoritesCardContent. r gets false
    * only when bit 4 of $changed is set and bit 0 is clear.
    */
   public static final Unit ShowAllFavoritesCardBody(String retailerName, int availableFavoritesCount, androidx.compose.foundation.layout.y $this$SaltBox, r $composer, int $changed) {
      if ($composer.r(($changed & 17) != 16, $changed & 1)) {
         if (t.j()) {
            t.m(997694194, $changed, -1, "com.renmero.mobile.android.feature.search.results.ui.ShowAllFavoritesCard.<anonymous>.<anonymous> (ShowAllFavoritesCard.kt:45)");
         }

         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         SaltTheme theme = SaltTheme.INSTANCE;
         // columnModifier starts from modifierCompanion, not from the card's modifier.
         // innerSpacing is passed through e3.m, and then a4.d is given 0.0F, 1 and null.
         androidx.compose.ui.r columnModifier = a4.d(e3.m(modifierCompanion, theme.getSpacing($composer, 6).getInnerSpacing()), 0.0F, 1, null);
         androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
         androidx.compose.foundation.layout.k.f columnArrangement = arrangement.e();
         androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;

         // column node
         z0 columnMeasurePolicy = g0.a(columnArrangement, alignment.k(), $composer, 6);
         int columnKeyHash = Long.hashCode(m.b($composer, 0));
         androidx.compose.runtime.f0 columnLocalMap = $composer.t();
         androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h($composer, columnModifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 columnFactory = nodeCompanion.k();
         // The row block below repeats these steps in the same order, with its own measure policy,
         // key hash, local map and materialized modifier.
         if ($composer.k() == null) {
            m.d();
         }

         $composer.J();
         if ($composer.f()) {
            $composer.M(columnFactory);
         } else {
            $composer.u();
         }

         r columnUpdater = b6.c($composer);
         // Each b6.g pairs a value with a nodeCompanion accessor: the policy with m(), the local
         // map with o(), and the key hash with l(). Then b6.f takes j() alone, and the
         // materialized modifier goes with n().
         b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
         b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
         b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
         b6.f(columnUpdater, nodeCompanion.j());
         b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
         k0 columnScope = k0.a_5;

         // row node inside the column
         androidx.compose.ui.c.c_2 rowAlignment = alignment.i();
         z0 rowMeasurePolicy = t3.b(arrangement.j(), rowAlignment, $composer, 48);
         int rowKeyHash = Long.hashCode(m.b($composer, 0));
         androidx.compose.runtime.f0 rowLocalMap = $composer.t();
         // Unlike the column, the row gets the bare modifierCompanion, with no spacing passed
         // through e3.m.
         androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h($composer, modifierCompanion);
         Function0 rowFactory = nodeCompanion.k();
         if ($composer.k() == null) {
            m.d();
         }

         $composer.J();
         if ($composer.f()) {
            $composer.M(rowFactory);
         } else {
            $composer.u();
         }

         r rowUpdater = b6.c($composer);
         b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
         b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
         b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
         b6.f(rowUpdater, nodeCompanion.j());
         b6.g(rowUpdater, rowMaterialized, nodeCompanion.n());
         x3 rowScope = x3.a_5;
         long tint = theme.getColors($composer, 6).getIconTint();
         // The icon uses the theme's iconTint. The 48 is 6 in the second argument's slot, and the
         // default mask 4 marks the third argument, which is null.
         n6.d(d.c(DrawableIds.favoritesIcon, $composer, 0), null, null, tint, $composer, androidx.compose.ui.graphics.painter.d.g_3 | 48, 4);
         // Between the icon and the count text, d4.a gets a4.v with contentSpacing. The step after
         // the row uses a4.i with innerSpacing instead.
         d4.a(a4.v(modifierCompanion, theme.getSpacing($composer, 6).getContentSpacing()), $composer, 0);
         // availableFavoritesCount is passed to h.b twice: as its own argument and as the first
         // format argument, with retailerName second. For 3 favorites, the format array is {3,
         // retailerName}.
         String countText = h.b(StyleIds.availableFavorites, availableFavoritesCount, new Object[]{availableFavoritesCount, retailerName}, $composer, 0);
         // 131070 sets bits 1 to 16, the sixteen placeholder arguments between the text and the
         // title style.
         sd.h(countText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, 6).getTitleStyle(), $composer, 0, 0, 131070);
         // This first x() follows the count text, and the second follows the subtitle, matching
         // the two J() calls made for the column and the row.
         $composer.x();
         d4.a(a4.i(modifierCompanion, theme.getSpacing($composer, 6).getInnerSpacing()), $composer, 0);
         // The subtitle formats ResourceIds.showAllFavoritesCardSubtitle with retailerName alone
         // and uses the body style rather than the title style.
         String subtitleText = h.d(ResourceIds.showAllFavoritesCardSubtitle, new Object[]{retailerName}, $composer, 0);
         sd.h(subtitleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography($composer, 6).getBodyStyle(), $composer, 0, 0, 131070);
         $composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         $composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Identical to ShowAllFavoritesButtonKt.invokeOnClick: it ignores its argument and calls
    * onImpressionClick.
    */
   public static final Unit invokeOnClick(Function0 onImpressionClick, Object it) {
      onImpressionClick.invoke();
      return Unit.INSTANCE;
   }
}
