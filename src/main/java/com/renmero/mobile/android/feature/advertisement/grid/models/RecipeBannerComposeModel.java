/*
 * Renders one recipe advertisement banner as a grid item. render builds an impression key from the
 * banner id and keeps one impression lambda across calls. It passes both, with the incoming
 * modifier, to ImpressionFastKt.impressionFast, then draws RecipeAdBanner with the content's
 * banner and click handler. Every impression therefore ends in the content's own onImpression
 * callback.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models;

import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.grid.model.GridItemMetadata;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner;
import com.renmero.mobile.android.lib.advertisement.grid.content.RecipeBannerContent;
import com.renmero.mobile.android.lib.advertisement.ui.banner.recipe.compose.RecipeAdBannerKt;
import com.renmero.mobile.android.lib.grid.renderer.compose.ComposeRenderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecipeBannerComposeModel implements ComposeRenderModel {
   public static final int $stable = RecipeBannerContent.$stable;
   public final RecipeBannerContent content;

   public RecipeBannerComposeModel(RecipeBannerContent content) {
      this.content = content;
   }

   /**
    * Ignores the argument it receives and calls the content's no-argument onImpression. The model
    * is passed in explicitly, so the stored lambda reads content from the instance that created
    * it.
    */
   public static final Unit Render$lambda$0(RecipeBannerComposeModel this$0, Object it) {
      this$0.content.getOnImpression().invoke();
      return Unit.INSTANCE;
   }

   @Override
   public void render(
      r modifier, GridItemMetadata metadata, int firstVisibleIndex, r columnScope, androidx.compose.runtime.r composer, int $changed
   ) {
      composer.X(-1202586758);
      if (t.j()) {
         t.m(-1202586758, $changed, -1, "com.renmero.mobile.android.feature.advertisement.grid.models.RecipeBannerComposeModel.Render (RecipeBannerComposeModel.kt:21)");
      }

      // Built from the banner id, so a banner with id 42 gets the key recipe_ad_banner_42. Banners
      // with different ids never share a key.
      String impressionKey = "recipe_ad_banner_" + this.content.getBanner().getId();
      // The impression callback is remembered and only recreated when this model changes
      boolean invalid = (0xe000 & $changed ^ 0x6000) > 16384 && composer.G(this) || ($changed & 0x6000) == 16384;
      // Worked case: when $changed & 0xe000 is 0x4000, the XOR gives 0x2000 (8192), so the first
      // test fails, but the second sees 16384 and invalid is true. When those bits are clear, the
      // XOR gives 0x6000 (24576) and the outcome rests on composer.G(this).
      Object onImpression = composer.E();
      // A new lambda is stored through composer.v when invalid is true or when composer.E()
      // returned the r.a_5.a() marker; otherwise the stored one is reused.
      if (invalid || onImpression == androidx.compose.runtime.r.a_5.a()) {
         onImpression = (Function1) it -> Render$lambda$0(this, it);
         composer.v(onImpression);
      }

      RecipeAdBannerKt.RecipeAdBanner(
         r.of(ImpressionFastKt.impressionFast(
            modifier,
            impressionKey,
            1000L,
            0.5F,
            (Function1) onImpression
         )),
         this.content.getBanner(),
         this.content.getOnClick(),
         true,
         composer,
         RecipeBanner.$stable << 3 | 0xc00,
         0
      );
      if (t.j()) {
         t.l();
      }

      composer.R();
   }
}
