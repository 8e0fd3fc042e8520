/*
 * Draws a product thumbnail inside a box built from the caller's modifier, the theme's card shape
 * and imageSize. If the product is out of stock, the box holds a fill in the theme's skeleton
 * background color; otherwise it holds a RemoteImage that uses the placeholder drawable both while
 * loading and on error. An optional badge drawable is emitted after either one in the same box.
 * renderProductImage records which arguments changed, fills in defaults and then either emits the
 * box or skips it, and it always registers productImageRestart for the next pass.
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProductImageKt {
   // Re-enters the composable with the same arguments when its scope is recomposed.
   public static Unit productImageRestart(String thumbUrl, float imageSize, r modifier, boolean isOutOfStock,
         String contentDescription, Integer customBadgeDrawable, int changed, int defaults,
         androidx.compose.runtime.r composer, int force) {
      // The lambda hands back the values it already resolved, together with the original defaults
      // bits, so defaulted parameters are reset again inside the body.
      renderProductImage(thumbUrl, imageSize, modifier, isOutOfStock, contentDescription, customBadgeDrawable, composer,
            w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void renderProductImage(String thumbUrl, float imageSize, r modifier, boolean isOutOfStock,
         String contentDescription, Integer customBadgeDrawable, androidx.compose.runtime.r parentComposer,
         int changed, int defaults) {
      // dirty gains a two-bit field per parameter: 0x6 thumbUrl, 0x30 imageSize, 0x180 modifier,
      // 0xc00 isOutOfStock, 0x6000 contentDescription, 0x30000 customBadgeDrawable. A field that
      // is already set in changed is kept; otherwise the comparison picks the upper bit (4, 32,
      // 256…) or the lower bit (2, 16, 128…).
      int dirty = changed;
      androidx.compose.runtime.r composer = parentComposer.h(1628686188);
      // Collect which parameters changed since the last composition.
      if ((changed & 6) == 0) {
         dirty = (composer.W(thumbUrl) ? 4 : 2) | changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.b(imageSize) ? 32 : 16;
      }

      // defaults bits 4, 8, 0x10 and 0x20 mark modifier, isOutOfStock, contentDescription and
      // customBadgeDrawable as omitted by the caller; an omitted parameter gets both bits of its
      // field set without any comparison.
      int modifierDefaulted = defaults & 4;
      r currentModifier = modifier;
      if (modifierDefaulted != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.W(modifier) ? 256 : 128;
      }

      int outOfStockDefaulted = defaults & 8;
      boolean currentOutOfStock = isOutOfStock;
      if (outOfStockDefaulted != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.a(isOutOfStock) ? 2048 : 1024;
      }

      int descriptionDefaulted = defaults & 0x10;
      String currentDescription = contentDescription;
      if (descriptionDefaulted != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.W(contentDescription) ? 16384 : 8192;
      }

      int badgeDefaulted = defaults & 0x20;
      Integer currentBadge = customBadgeDrawable;
      if (badgeDefaulted != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composer.W(customBadgeDrawable) ? 131072 : 65536;
      }

      // The body is skipped only when dirty & 0x12493 equals 0x12492, meaning bit 0 is clear and
      // the low bit of all six fields is set; for example, changed 0x12492 with defaults 0 takes
      // the else branch.
      if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
         // Defaults are applied only when the body runs: r.M0, false, null and null respectively.
         if (modifierDefaulted != 0) {
            currentModifier = r.M0;
         }

         if (outOfStockDefaulted != 0) {
            currentOutOfStock = false;
         }

         if (descriptionDefaulted != 0) {
            currentDescription = null;
         }

         if (badgeDefaulted != 0) {
            currentBadge = null;
         }

         if (t.j()) {
            t.m(1628686188, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.info.ProductImage (ProductImage.kt:33)");
         }

         c contentAlignment = c.a_5.e();
         SaltTheme theme = SaltTheme.INSTANCE;
         // The modifier chain first combines currentModifier with the card shape and then applies
         // imageSize, so the caller's modifier comes first.
         r boxModifier = a4.q(j.a(currentModifier, theme.getShapes(composer, 6).getCardShape()), imageSize);
         z0 measurePolicy = androidx.compose.foundation.layout.t.h(contentAlignment, false);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         f0 currentCompositionLocalMap = composer.t();
         r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
         androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
         Function0 factory = node.k();
         if (composer.k() == null) {
            m.d();
         }

         // This J call pairs with the x call after the badge, and the skeleton or image and the
         // badge are emitted between the two.
         composer.J();
         if (composer.f()) {
            composer.M(factory);
         } else {
            composer.u();
         }

         androidx.compose.runtime.r updater = b6.c(composer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, currentCompositionLocalMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         z boxScope = z.a;
         // Both branches set this to r.M0, and the badge modifier below is built from it.
         r.a baseModifier;
         // When out of stock only the skeleton background is drawn, and thumbUrl is never passed
         // to RemoteImage.
         if (currentOutOfStock) {
            // Each branch opens its own X group with a distinct key and closes it with R, so
            // switching stock state changes the group key.
            composer.X(-2004971975);
            baseModifier = r.M0;
            androidx.compose.foundation.layout.t.b(a4.f(androidx.compose.foundation.j.d(baseModifier,
                  theme.getColors(composer, 6).getSkeletonBackground(), null, 2, null), 0.0F, 1, null), composer, 0);
            composer.R();
         } else {
            composer.X(-2004796515);
            baseModifier = r.M0;
            r imageModifier = a4.f(v6.a(baseModifier, "product_card_image"), 0.0F, 1, null);
            androidx.compose.ui.graphics.painter.d placeholderPainter = androidx.compose.ui.res.d.c(
                  DrawableIds.productImagePlaceholder, composer, 0);
            androidx.compose.ui.graphics.painter.d errorPainter = androidx.compose.ui.res.d.c(
                  DrawableIds.productImagePlaceholder, composer, 0);
            int painterStable = androidx.compose.ui.graphics.painter.d.g_3;
            // The flags remap slots to RemoteImage's argument order. dirty << 3 & 0x70 moves
            // thumbUrl from 0x6 to 0x30, and dirty >> 6 & 0x380 moves contentDescription from
            // 0x6000 to 0x180. painterStable fills the fifth and sixth slots. Mask 32712 (0x7FC8)
            // marks the fourth argument and the seventh to fifteenth as omitted.
            ImageKt.RemoteImage(imageModifier, thumbUrl, currentDescription, null, placeholderPainter, errorPainter, null,
                  null, null, null, null, null, 0.0F, null, 0, composer,
                  dirty << 3 & 0x70 | 6 | dirty >> 6 & 0x380 | painterStable << 12 | painterStable << 15, 0, 32712);
            composer.R();
         }

         // dirty >> 15 & 0xe moves the badge field from 0x30000 down to 0x6, the first slot. 0x1b0
         // fills the second and third slots, and mask 120 marks the fourth to seventh arguments as
         // omitted.
         if (currentBadge != null) {
            composer.X(-2004353959);
            s1.c(androidx.compose.ui.res.d.c(currentBadge, composer, dirty >> 15 & 0xe), null,
                  a4.q(baseModifier, androidx.compose.ui.unit.h.g(40.0F)), null, null, 0.0F, null, composer,
                  androidx.compose.ui.graphics.painter.d.g_3 | 0x1b0, 120);
            composer.R();
         } else {
            composer.X(-2004166564);
            composer.R();
         }

         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         // The lambda captures the resolved values, not the raw arguments, along with the original
         // changed and defaults.
         r finalModifier = currentModifier;
         boolean finalOutOfStock = currentOutOfStock;
         String finalDescription = currentDescription;
         Integer finalBadge = currentBadge;
         scope.a((restartComposer, force) -> productImageRestart(thumbUrl, imageSize, finalModifier, finalOutOfStock,
               finalDescription, finalBadge, changed, defaults, restartComposer, force));
      }
   }
}
