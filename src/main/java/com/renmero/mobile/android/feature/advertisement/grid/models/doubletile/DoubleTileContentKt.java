/*
 * Lays out the two shapes a double-tile advertisement can take. cellContent fills a full-size Box
 * with the banner alone. rowContent places the banner and a DoubleTileItemsColumn side by side in
 * a Row, divides the row between them by column count, and tags the row, banner and column with
 * semantics lambdas. Each function derives its own dirty flags from $changed and skips its body
 * when composer.r returns false. Each also registers, with the scope from composer.l(), a lambda
 * that calls it again with the same arguments. renderCell and renderRow forward unchanged and are
 * the calls DoubleTileComposeModel makes.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models.doubletile;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.components.DoubleTileBannerKt;
import com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.components.DoubleTileItemsColumnKt;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;
import com.renmero.mobile.android.lib.advertisement.domain.model.ProductsAdBanner;
import com.renmero.mobile.android.lib.advertisement.grid.content.DoubleTileContent;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class DoubleTileContentKt {
   /**
    * Called through the scope registered at the end of cellContent. It passes the original
    * $changed with bit 0 set, through w3.a, together with the same content and mapper.
    */
   public static Unit cellContent$lambda$2(DoubleTileContent $content, AdvertBannerMapper $mapper, int $$changed, r $composer, int it) {
      cellContent($content, $mapper, $composer, w3.a($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Counterpart of the cellContent lambda for rowContent. It re-enters with the captured content
    * and both mappers, and $changed | 1 goes through w3.a.
    */
   public static Unit rowContentUpdate(
      DoubleTileContent $content, AdvertBannerMapper $mapper, GridContentMapper $gridMapper, int $$changed, r $composer, int it
   ) {
      rowContent($content, $mapper, $gridMapper, $composer, w3.a($$changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * content takes the 4 or 2 field and mapper the 32 or 16 field of i. Bits 8 and 0x40 pick
    * composer.G over composer.W for each check.
    */
   public static final void cellContent(DoubleTileContent content, AdvertBannerMapper mapper, r composer, int $changed) {
      r restartComposer = composer.h(1363288792);
      int i;
      if (($changed & 6) == 0) {
         i = ((($changed & 8) == 0 ? restartComposer.W(content) : restartComposer.G(content)) ? 4 : 2) | $changed;
      } else {
         i = $changed;
      }

      if (($changed & 0x30) == 0) {
         i |= (($changed & 0x40) == 0 ? restartComposer.W(mapper) : restartComposer.G(mapper)) ? 32 : 16;
      }

      // 0x13 covers bit 0 and the low bits of both fields, so the argument is false only when i
      // masked by 0x13 is 18. For example, i = 2 | 16 = 18 gives false, while i = 4 | 16 = 20
      // masks to 16 and gives true.
      if (restartComposer.r((i & 0x13) != 18, i & 1)) {
         if (t.j()) {
            t.m(1363288792, i, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.DoubleTileCellContent (DoubleTileComposeModel.kt:62)");
         }

         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         // The same a4.h call is built again for the banner itself, so both the Box and the banner
         // receive it.
         androidx.compose.ui.r fillModifier = a4.h(modifierCompanion, 0.0F, 1, null);
         // Full-size Box holding the single banner
         z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
         int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartComposer, fillModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         if (restartComposer.k() == null) {
            m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }

         r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, localMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materialized, node.n());
         z boxScope = z.a;
         // The sixth argument is true here, where the row passes false. In the flags, i << 9 &
         // 0xe000 moves the mapper field (0x70) into the fifth argument's field, so a mapper field
         // of 32 becomes 0x4000.
         DoubleTileBannerKt.DoubleTileBanner(
            content.getBanner(),
            content.getBannerLocation(),
            content.getOnImpression(),
            content.getOnClick(),
            mapper,
            true,
            a4.h(modifierCompanion, 0.0F, 1, null),
            restartComposer,
            0x1b0000 | ProductsAdBanner.$stable | AdvertBannerMapper.$stable << 12 | i << 9 & 0xe000,
            0
         );
         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      // Registered after the body on both the drawn and the skipped path, so a later restart
      // re-enters cellContent with the captured arguments.
      s4 scope = restartComposer.l();
      if (scope != null) {
         scope.a((given0, given1) -> cellContent$lambda$2(content, mapper, $changed, (r) given0, (Integer) given1));
      }
   }

   public static final void rowContent(DoubleTileContent content, AdvertBannerMapper mapper, GridContentMapper gridMapper, r composer, int $changed) {
      int i = $changed;
      r restartComposer = composer.h(-220728510);
      if (($changed & 6) == 0) {
         i = ((($changed & 8) == 0 ? restartComposer.W(content) : restartComposer.G(content)) ? 4 : 2) | $changed;
      }

      if (($changed & 0x30) == 0) {
         i |= (($changed & 0x40) == 0 ? restartComposer.W(mapper) : restartComposer.G(mapper)) ? 32 : 16;
      }

      // gridMapper adds the 256 or 128 field, with bit 0x200 choosing composer.G over composer.W.
      int dirty = ($changed & 0x180) == 0
         ? i | ((($changed & 0x200) == 0 ? restartComposer.W(gridMapper) : restartComposer.G(gridMapper)) ? 256 : 128)
         : i;
      // Mask 0x93 covers bit 0 and the low bits of the content, mapper and gridMapper fields. The
      // test is false only for dirty & 0x93 equal to 146, that is 2, 16 and 128 set and bit 0
      // clear.
      if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
         if (t.j()) {
            t.m(-220728510, dirty, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.DoubleTileRowContent (DoubleTileComposeModel.kt:84)");
         }

         // The banner takes one of the columns and the items take the rest, never fewer than one.
         // Columns 3 gives 2, and columns 1 or 0 both give 1, which keeps the value passed to w3.c
         // and DoubleTileItemsColumn positive.
         int innerColumnsCount = RangesKt.coerceAtLeast(content.getColumnsCount() - 1, 1);
         // The DimenIds.ribbonWidth resource read through e.b is halved before h.g, so a resource
         // value of 8 gives 4.
         float ribbonWidthHalf = h.g(e.b(DimenIds.ribbonWidth, restartComposer, 0) / 2.0F);
         androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) restartComposer.p(y4.P());
         boolean densityChanged = restartComposer.W(density);
         // Half ribbon width converted to pixels, remembered per density
         Object ribbonWidthPx = restartComposer.E();
         if (densityChanged || ribbonWidthPx == r.a_5.a()) {
            ribbonWidthPx = density.Z1(ribbonWidthHalf);
            restartComposer.v(ribbonWidthPx);
         }

         // This converted value goes to DoubleTileItemsColumn, while the unconverted
         // ribbonWidthHalf goes to e3.o on the banner modifier.
         float ribbonWidth = ((Number) ribbonWidthPx).floatValue();
         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         androidx.compose.ui.r fillMaxWidth = e2.a(a4.h(modifierCompanion, 0.0F, 1, null), g2.Max);
         Object traversalGroup = restartComposer.E();
         r.a composerCompanion = r.a_5;
         // The lambda captures nothing, so it is created once, when composer.E() returns the
         // r.a_5.a() marker, and reused afterwards with no key to check.
         if (traversalGroup == composerCompanion.a()) {
            traversalGroup = (Function1) semantics -> rowContent$lambda$5$lambda$4((j1) semantics);
            restartComposer.v(traversalGroup);
         }

         androidx.compose.ui.r rowModifier = a0.d(fillMaxWidth, false, (Function1) traversalGroup, 1, null);
         c.c_2 verticalAlignment = c.a_5.i();
         // Row layout node with the banner followed by the items column
         z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, restartComposer, 48);
         int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
         f0 localMap = restartComposer.t();
         androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         if (restartComposer.k() == null) {
            m.d();
         }

         restartComposer.J();
         if (restartComposer.f()) {
            restartComposer.M(factory);
         } else {
            restartComposer.u();
         }

         r updater = b6.c(restartComposer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, localMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materialized, node.n());
         x3 rowScope = x3.a_5;
         ProductsAdBanner banner = content.getBanner();
         AdPlacement bannerLocation = content.getBannerLocation();
         kotlin.jvm.functions.Function3 onImpression = content.getOnImpression();
         Function2 onClick = content.getOnClick();
         // Paired with the items call below: both go through the same w3.c call, with 1.0F for the
         // banner and innerColumnsCount for the items. With 3 columns the values are 1 and 2.
         androidx.compose.ui.r bannerModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
         Object bannerTraversal = restartComposer.E();
         // Created only on the marker for the same reason as the row lambda; it captures no
         // values.
         if (bannerTraversal == composerCompanion.a()) {
            bannerTraversal = (Function1) semantics -> bannerTraversalIndex((j1) semantics);
            restartComposer.v(bannerTraversal);
         }

         // false as the sixth argument is what separates this call from the cell layout. dirty <<
         // 9 & 0xe000 moves the mapper field into the fifth argument's field, as in cellContent.
         DoubleTileBannerKt.DoubleTileBanner(
            banner,
            bannerLocation,
            onImpression,
            onClick,
            mapper,
            false,
            e3.o(a0.d(bannerModifier, false, (Function1) bannerTraversal, 1, null), ribbonWidthHalf, 0.0F, 2, null),
            restartComposer,
            dirty << 9 & 0xe000 | (0x30000 | ProductsAdBanner.$stable | AdvertBannerMapper.$stable << 12),
            0
         );
         List items = content.getItems();
         Function2 onSectionImpression = content.getOnSectionImpression();
         androidx.compose.ui.r itemsModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, innerColumnsCount, false, 2, null);
         Object itemsTraversal = restartComposer.E();
         // Like the banner lambda, it is stored once because it captures nothing.
         if (itemsTraversal == composerCompanion.a()) {
            itemsTraversal = (Function1) semantics -> rowContent$lambda$7$lambda$6((j1) semantics);
            restartComposer.v(itemsTraversal);
         }

         // dirty & 0x380 passes the gridMapper field unshifted, because gridMapper is the third
         // argument of both rowContent and DoubleTileItemsColumn.
         DoubleTileItemsColumnKt.DoubleTileItemsColumn(
            items,
            innerColumnsCount,
            gridMapper,
            ribbonWidth,
            onSectionImpression,
            a0.d(itemsModifier, false, (Function1) itemsTraversal, 1, null),
            restartComposer,
            dirty & 0x380,
            0
         );
         restartComposer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      // Registered whether the body ran or was skipped, so a restart calls rowContent again
      // through rowContentUpdate.
      s4 scope = restartComposer.l();
      if (scope != null) {
         scope.a((given0, given1) -> rowContentUpdate(content, mapper, gridMapper, $changed, (r) given0, (Integer) given1));
      }
   }

   /**
    * Applied to the whole Row through a0.d, passing true to f1.L0.
    */
   public static final Unit rowContent$lambda$5$lambda$4(j1 semantics) {
      f1.L0(semantics, true);
      return Unit.INSTANCE;
   }

   /**
    * Gives the banner 0.0F through f1.M0, lower than the 2.0F the items column receives.
    */
   public static final Unit bannerTraversalIndex(j1 semantics) {
      f1.M0(semantics, 0.0F);
      return Unit.INSTANCE;
   }

   /**
    * Passes 2.0F to f1.M0 for the items column, above the banner's 0.0F.
    */
   public static final Unit rowContent$lambda$7$lambda$6(j1 semantics) {
      f1.M0(semantics, 2.0F);
      return Unit.INSTANCE;
   }

   /**
    * Forwards every argument, including $changed, unchanged to cellContent.
    */
   public static final void renderCell(DoubleTileContent $this$renderCell, AdvertBannerMapper mapper, r $composer, int $changed) {
      cellContent($this$renderCell, mapper, $composer, $changed);
   }

   /**
    * Forwards to rowContent with the same arguments and flags.
    */
   public static final void renderRow(DoubleTileContent content, AdvertBannerMapper mapper, GridContentMapper gridMapper, r $composer, int $changed) {
      rowContent(content, mapper, gridMapper, $composer, $changed);
   }
}
