/*
 * Renders a shoppable advertisement banner whose product area is drawn by another grid model.
 * render passes ShoppableBanner the banner, the content's products slot, a composable slot wrapped
 * by p.d and a remembered three-string callback. The slot, in Render$lambda$0, takes a modifier, a
 * Function2, a GridContent and padding. It rewrites a product carousel with withBannerContent,
 * maps the result through the shared GridContentMapper, and draws it with renderComposable. The
 * callback forwards its strings, plus the item's grid index from metadata, to the content's
 * onImpression.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridContent;
import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable.ShoppableBannerKt;
import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;
import com.renmero.mobile.android.lib.advertisement.grid.content.ShoppableBannerContent;
import com.renmero.mobile.android.lib.grid.mapper.GridContentMapper;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ShoppableBannerComposeModel implements ComposeRenderModel {
   public static final int $stable = ShoppableBannerContent.$stable;
   public final ShoppableBannerContent content;
   /**
    * Turns the rewritten slot content into a ComposeRenderModel inside Render$lambda$0. It must
    * cover every GridContent type the slot can receive.
    */
   public final GridContentMapper mapper;

   public ShoppableBannerComposeModel(ShoppableBannerContent content, GridContentMapper mapper) {
      this.content = content;
      this.mapper = mapper;
   }

   /**
    * Each of the four parameter fields of $changed that is still zero gets 4 or 2 (modifier), 32
    * or 16 (callback), 256 or 128 (content) and 2048 or 1024 (padding), based on the composer.W or
    * composer.G result. Fields the caller already filled are kept as they are.
    */
   public static Unit Render$lambda$0(ShoppableBannerComposeModel this$0, GridItemMetadata $metadata, int $firstVisibleIndex, r modifier, Function2 contentCallback, GridContent given, h3 contentPadding, androidx.compose.runtime.r composer, int $changed) {
      int i;
      if (($changed & 6) == 0) {
         i = (composer.W(modifier) ? 4 : 2) | $changed;
      } else {
         i = $changed;
      }

      if (($changed & 0x30) == 0) {
         i |= composer.G(contentCallback) ? 32 : 16;
      }

      if (($changed & 0x180) == 0) {
         // Bit 0x200 selects composer.G instead of composer.W for the GridContent argument.
         i |= (($changed & 0x200) == 0 ? composer.W(given) : composer.G(given)) ? 256 : 128;
      }

      if (($changed & 0xc00) == 0) {
         i |= composer.W(contentPadding) ? 2048 : 1024;
      }

      // The first argument is false only when i & 0x2493 equals 9362 (0x2492), that is when the
      // fields hold 2, 16, 128, 1024, bit 0x2000 is set and bit 0 is clear. Any other value, for
      // example a modifier field of 4, makes it true.
      if (composer.r((i & 0x2493) != 9362, i & 1)) {
         if (t.j()) {
            t.m(275129112, i, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.ShoppableBannerComposeModel.Render.<anonymous> (ShoppableBannerComposeModel.kt:30)");
         }

         // Only a ProductCarouselContent is altered; the slot's callback and padding replace the
         // carousel's own, and any other content goes to the mapper unchanged.
         GridContent banner = this$0.withBannerContent(given, contentCallback, contentPadding);
         ComposeRenderModel model = this$0.mapper.map(banner);
         // The flags pass GridItemMetadata.$stable at bit 3 and 6 in the lowest field. i << 9 &
         // 0x1c00 moves the modifier field of i (bits 1 to 3) into the fourth argument's field.
         // For example, a modifier field of 4 becomes 0x800.
         ComposeRenderModel.ComposeDefaultImpls.renderComposable(
            r.M0,
            $metadata,
            $firstVisibleIndex,
            modifier,
            model,
            composer,
            GridItemMetadata.$stable << 3 | 6 | i << 9 & 0x1c00,
            0
         );
         if (t.j()) {
            t.l();
         }
      } else {
         // Runs only when composer.r returned false, in place of drawing the mapped model.
         composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * The three strings come from ShoppableBanner through the Function3 built in render.
    * metadata.getIndex() is read when the callback runs, not when it is created. The content's
    * onImpression is cast to Function4 and must accept these four values in this order.
    */
   public static final Unit Render$lambda$1(ShoppableBannerComposeModel this$0, GridItemMetadata $metadata, String addToListId, String retailerProductId, String reason) {
      ((kotlin.jvm.functions.Function4) this$0.content
         .getOnImpression())
         .invoke(
            addToListId,
            retailerProductId,
            reason,
            $metadata.getIndex()
         );
      return Unit.INSTANCE;
   }

   @Override
   public void render(
      r modifier, GridItemMetadata metadata, int firstVisibleIndex, r columnScope, androidx.compose.runtime.r composer, int $changed
   ) {
      composer.X(-1049423934);
      if (t.j()) {
         t.m(-1049423934, $changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.ShoppableBannerComposeModel.Render (ShoppableBannerComposeModel.kt:24)");
      }

      ShoppableBannerItem banner = this.content.getBanner();
      GridContent productsSlot = this.content.getProductsSlot();
      // 275129112 matches the key Render$lambda$0 passes to t.m. The lambda captures metadata and
      // firstVisibleIndex from this call, alongside the model.
      Function6 slot = p.d(275129112, true,
         (Function6) (given0, given1, given2, given3, given4, given5) -> Render$lambda$0(this, metadata, firstVisibleIndex, r.of((androidx.compose.ui.Modifier) given0),
            (Function2) given1, (GridContent) given2, (h3) given3, (androidx.compose.runtime.r) given4, (Integer) given5),
         composer, 54);
      // Both checks run so the composer records each of them
      boolean invalid = ((0xe000 & $changed ^ 0x6000) > 16384 && composer.G(this) || ($changed & 0x6000) == 16384)
         | (($changed & 0x70 ^ 0x30) > 32 && composer.G(metadata) || ($changed & 0x30) == 32);
      // Worked case for the metadata part: ($changed & 0x70) equal to 0x20 makes the second test
      // 32 == 32, so the callback is rebuilt. With that field clear, the XOR gives 0x30 (48),
      // above 32, and composer.G(metadata) decides.
      Object onAddToList = composer.E();
      if (invalid || onAddToList == androidx.compose.runtime.r.a_5.a()) {
         onAddToList = (kotlin.jvm.functions.Function3) (given0, given1, given2) -> Render$lambda$1(this, metadata, (String) given0,
            (String) given1, (String) given2);
         composer.v(onAddToList);
      }

      // $changed & 0xe passes the modifier field straight through because modifier is the first
      // parameter of both calls. 0xc00 and ShoppableBannerItem.$stable << 3 fill further fields.
      ShoppableBannerKt.ShoppableBanner(modifier, banner, productsSlot, slot, (kotlin.jvm.functions.Function3) onAddToList, composer,
         $changed & 0xe | 0xc00 | ShoppableBannerItem.$stable << 3);
      if (t.j()) {
         t.l();
      }

      composer.R();
   }

   /**
    * Every field of the carousel except content padding and the last copy argument is carried over
    * from the receiver. Any non-carousel content, including other product lists, is returned as
    * is.
    */
   public final GridContent withBannerContent(GridContent $this$withBannerContent, Function2 onImpression, h3 contentPadding) {
      if ($this$withBannerContent instanceof ProductCarouselContent) {
         ProductCarouselContent carousel = (ProductCarouselContent) $this$withBannerContent;
         return carousel.copy(carousel.getTitle(), carousel.getProductUIModels(), carousel.getPageViewId(),
            carousel.getProductCallbacks(), contentPadding, carousel.getAnalyticsProductList(), onImpression);
      }

      return $this$withBannerContent;
   }
}
