/*
 * Renders a recipe-collection advertisement banner as a grid item. render derives an impression
 * key from the banner's collection id and keeps one impression lambda that calls the content's
 * onImpression. It hands that lambda to ImpressionFastKt.impressionFast together with the key, 0L
 * and 0.01F, then draws RecipeCollectionAdBanner with the banner and the content's click handler.
 * The structure matches the recipe banner model; only the key source, the banner type and the
 * impressionFast values differ.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeCollectionBannerContent;
import com.renmero.mobile.android.lib.advertisement.ui.banner.recipecollection.compose.RecipeCollectionAdBannerKt;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipeCollectionBannerComposeModel implements ComposeRenderModel {
   public static final int $stable = RecipeCollectionBannerContent.$stable;
   public final RecipeCollectionBannerContent content;

   public RecipeCollectionBannerComposeModel(RecipeCollectionBannerContent content) {
      this.content = content;
   }

   /**
    * Discards the value impressionFast passes and only calls the content's onImpression, reading
    * it from the captured model.
    */
   public static final Unit Render$lambda$0(RecipeCollectionBannerComposeModel this$0, Object it) {
      this$0.content.getOnImpression().invoke();
      return Unit.INSTANCE;
   }

   @Override
   public void render(
      r modifier,
      GridItemMetadata metadata,
      int firstVisibleIndex,
      r columnScope,
      androidx.compose.runtime.r composer,
      int $changed
   ) {
      composer.X(-2086725958);
      if (t.j()) {
         t.m(-2086725958, $changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.RecipeCollectionBannerComposeModel.Render (RecipeCollectionBannerComposeModel.kt:20)");
      }

      // Keyed on getCollectionId rather than a banner id, so collection 7 yields
      // recipe_collection_banner_7. Two banners for the same collection produce the same key.
      String impressionKey = "recipe_collection_banner_" + this.content.getBanner().getCollectionId();
      // The impression callback is remembered and only recreated when this model changes
      boolean invalid = (0xe000 & $changed ^ 0x6000) > 16384 && composer.G(this) || ($changed & 0x6000) == 16384;
      // Worked case: $changed & 0x6000 equal to 0x4000 (16384) forces a new lambda. With all of
      // 0xe000 clear, the XOR yields 0x6000, which exceeds 16384, so composer.G(this) decides.
      Object onImpression = composer.E();
      // Reuses the stored lambda unless invalid is set or composer.E() returned the r.a_5.a()
      // marker. In either of those cases the fresh lambda is stored with composer.v.
      if (invalid || onImpression == androidx.compose.runtime.r.a_5.a()) {
         onImpression = (Function1) it -> Render$lambda$0(this, it);
         composer.v(onImpression);
      }

      // The flag argument carries CollectionBanner.$stable in the bits from 3 upward and sets
      // nothing for the modifier.
      RecipeCollectionAdBannerKt.RecipeCollectionAdBanner(
         r.of(ImpressionFastKt.impressionFast(
            modifier,
            impressionKey,
            0L,
            0.01F,
            (Function1) onImpression
         )),
         this.content.getBanner(),
         this.content.getOnClick(),
         composer,
         CollectionBanner.$stable << 3,
         0
      );
      if (t.j()) {
         t.l();
      }

      composer.R();
   }
}
