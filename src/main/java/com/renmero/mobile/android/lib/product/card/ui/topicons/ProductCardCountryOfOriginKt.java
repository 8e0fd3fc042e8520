/*
 * Shows a product's country of origin as text inside a card surface that uses the theme's badge
 * background color and card shape. renderCountryOfOrigin records changes to productDetails and
 * modifier and fills in the modifier default. It then passes tc.b a content lambda that calls
 * countryOfOriginContent, which lays out a row padded by the theme's spacing holding the text. The
 * text is styled from productDetails' style and colored with the theme's badge text color.
 * countryOfOriginRestart runs the render again with the same productDetails, modifier and flag
 * words.
 */
package com.renmero.mobile.android.lib.product.card.ui.topicons;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetails;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ProductCardCountryOfOriginKt {
   // Card content: a padded row holding the country-of-origin text.
   public static Unit countryOfOriginContent(ProductDetails productDetails, r composer, int changed) {
      // The content is skipped only when the low two bits of changed equal 2; any other value,
      // including bit 0 set, emits the row.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(-880779098, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardCountryOfOrigin.<anonymous> (ProductCardCountryOfOrigin.kt:32)");
         }

         androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
         SaltTheme theme = SaltTheme.INSTANCE;
         androidx.compose.ui.r paddedModifier = e3.n(companion, theme.getSpacing(composer, 6).getHorizontalPadding(),
               theme.getSpacing(composer, 6).getVerticalPadding());
         k.e horizontalArrangement = k.a.j();
         c.a alignments = c.a_5;
         z0 measurePolicy = t3.b(horizontalArrangement, alignments.l(), composer, 0);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         f0 currentCompositionLocalMap = composer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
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

         r updater = b6.c(composer);
         b6.g(updater, measurePolicy, node.m());
         b6.g(updater, currentCompositionLocalMap, node.o());
         b6.g(updater, compositeKeyHash, node.l());
         b6.f(updater, node.j());
         b6.g(updater, materializedModifier, node.n());
         w3 rowScope = x3.a_5;
         String text = productDetails.getCountryOfOrigin();
         // The text is tagged product_card_country_of_origin and is positioned inside the row
         // using alignments.i().
         androidx.compose.ui.r textModifier = v6.a(rowScope.d(companion, alignments.i()), "product_card_country_of_origin");
         long textColor = theme.getColors(composer, 6).getBadgeText();
         j4 textStyle = ProductCardUtils.getRegularTextStyle(productDetails.getStyle(), composer, 0);
         // Mask 110584 (0x1AFF8) marks the fourth to twelfth, fourteenth, sixteenth and
         // seventeenth arguments as omitted. The arguments actually passed are therefore text,
         // textModifier, textColor, the v.a.b() value, the 1 and textStyle.
         sd.h(text, textModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null,
               textStyle, composer, 0, 24960, 110584);
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   // Re-enters the composable with the same arguments when its scope is recomposed.
   public static Unit countryOfOriginRestart(ProductDetails productDetails, androidx.compose.ui.r modifier, int changed,
         int defaults, r composer, int force) {
      renderCountryOfOrigin(productDetails, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void renderCountryOfOrigin(ProductDetails productDetails, androidx.compose.ui.r modifier,
         r parentComposer, int changed, int defaults) {
      // dirty holds two-bit fields, 0x6 for productDetails and 0x30 for modifier. A field that is
      // already set in changed is kept.
      int dirty = changed;
      r composer = parentComposer.h(565476043);
      if ((changed & 6) == 0) {
         // Bit 8 of changed selects which of the two comparisons is used for productDetails;
         // either way, the result sets 4 or 2.
         dirty = (((changed & 8) == 0 ? composer.W(productDetails) : composer.G(productDetails)) ? 4 : 2) | changed;
      }

      // defaults bit 2 means the caller omitted modifier, so its field is set to 0x30 and no
      // comparison is made.
      int modifierDefaulted = defaults & 2;
      androidx.compose.ui.r currentModifier = modifier;
      if (modifierDefaulted != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.W(modifier) ? 32 : 16;
      }

      // The body is skipped only when dirty & 0x13 equals 0x12; for example, changed 0x12 with
      // defaults 0 skips, while changed 0x13 does not.
      if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
         currentModifier = modifierDefaulted != 0 ? androidx.compose.ui.r.M0 : currentModifier;
         if (t.j()) {
            t.m(565476043, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardCountryOfOrigin (ProductCardCountryOfOrigin.kt:26)");
         }

         SaltTheme theme = SaltTheme.INSTANCE;
         long containerColor = theme.getColors(composer, 6).getBadgeBackground();
         // dirty >> 3 & 0xe moves the modifier field from 0x30 into the first slot, 0xc00000 fills
         // the eighth slot holding the content lambda, and mask 120 marks the fourth to seventh
         // arguments as omitted.
         tc.b(currentModifier, theme.getShapes(composer, 6).getCardShape(), containerColor, 0L, 0.0F, 0.0F, null,
               p.d(-880779098, true, (Function2<r, Integer, Unit>) (contentComposer, contentChanged) ->
                     countryOfOriginContent(productDetails, contentComposer, contentChanged), composer, 54),
               composer, dirty >> 3 & 0xe | 0xc00000, 120);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      s4 scope = composer.l();
      if (scope != null) {
         // The captured modifier is the resolved one; the original defaults are passed back, so an
         // omitted modifier is resolved to r.M0 again.
         androidx.compose.ui.r finalModifier = currentModifier;
         scope.a((restartComposer, force) -> countryOfOriginRestart(productDetails, finalModifier, changed, defaults,
               restartComposer, force));
      }
   }
}
