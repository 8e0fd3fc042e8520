/*
 * Draws a double-tile advertisement as one grid item inside a Box layout node built from the
 * incoming modifier. Inside that node, Render hands the content and the AdvertBannerMapper to
 * DoubleTileContentKt.renderCell when the tile holds just a banner. Otherwise it adds the
 * GridContentMapper and calls renderRow to show the banner next to its items. metadata,
 * firstVisibleIndex and columnScope are not read.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models.doubletile;

import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.lib.advertisement.grid.content.DoubleTileContent;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.AdvertBannerMapper;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

import kotlin.jvm.functions.Function0;

public final class DoubleTileComposeModel implements ComposeRenderModel {
   /**
    * Combines the two dependency flags with a bitwise OR, so a bit set in either one is set here.
    */
   public static final int $stable = AdvertBannerMapper.$stable | DoubleTileContent.$stable;
   public final DoubleTileContent content;
   /**
    * Passed to both renderCell and renderRow, which forward it to the banner.
    */
   public final AdvertBannerMapper mapper;
   /**
    * Used only on the row path, where it is passed on to DoubleTileItemsColumn for the items.
    */
   public final GridContentMapper gridMapper;

   public DoubleTileComposeModel(DoubleTileContent content, AdvertBannerMapper mapper, GridContentMapper gridMapper) {
      this.content = content;
      this.mapper = mapper;
      this.gridMapper = gridMapper;
   }

   @Override
   public void Render(
      r modifier, GridItemMetadata metadata, int firstVisibleIndex, r columnScope, androidx.compose.runtime.r composer, int $changed
   ) {
      composer.X(1995496695);
      if (t.j()) {
         t.m(1995496695, $changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.doubletile.DoubleTileComposeModel.Render (DoubleTileComposeModel.kt:38)");
      }

      // Box layout node wrapping the tile content
      z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
      // The layout node built between composer.J() and composer.x() receives the measure policy,
      // local map, this hash and the materialized modifier through the b6.g calls below.
      int compositeKeyHash = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      r materialized = androidx.compose.ui.m.h(composer, modifier);
      androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
      Function0 factory = node.k();
      if (composer.k() == null) {
         m.d();
      }

      composer.J();
      if (composer.f()) {
         composer.M(factory);
      } else {
         composer.u();
      }

      androidx.compose.runtime.r updater = b6.c(composer);
      b6.g(updater, measurePolicy, node.m());
      b6.g(updater, localMap, node.o());
      b6.g(updater, compositeKeyHash, node.l());
      b6.f(updater, node.j());
      b6.g(updater, materialized, node.n());
      z boxScope = z.a;
      // A single column leaves no room beside the banner, and an empty item list has nothing to
      // place there, so either case falls back to the cell. For example, columnsCount 3 with two
      // items takes the row branch, while columnsCount 1 takes the cell branch even with items
      // present.
      if (this.content.getColumnsCount() == 1 || this.content.getItems().isEmpty()) {
         composer.X(203059887);
         // The flags put DoubleTileContent.$stable in the first field and
         // AdvertBannerMapper.$stable in the second, matching the argument order of renderCell.
         DoubleTileContentKt.renderCell(this.content, this.mapper, composer, DoubleTileContent.$stable | AdvertBannerMapper.$stable << 3);
         composer.R();
      } else {
         composer.X(203260085);
         // Same flag layout as the cell branch; nothing is supplied for the gridMapper field.
         DoubleTileContentKt.renderRow(this.content, this.mapper, this.gridMapper, composer, DoubleTileContent.$stable | AdvertBannerMapper.$stable << 3);
         composer.R();
      }

      // Placed after the branch so that whichever of renderCell or renderRow ran is emitted inside
      // the Box node opened above.
      composer.x();
      if (t.j()) {
         t.l();
      }

      composer.R();
   }
}
