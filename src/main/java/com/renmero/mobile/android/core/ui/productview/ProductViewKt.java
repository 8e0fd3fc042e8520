/*
 * Draws a product as a SaltBox whose click handler is onClick, holding a row with the product
 * image and title; a horizontal flag switches row alignment and title line limits. ProductView
 * resolves defaults, adds restriction semantics to the modifier and passes ProductViewContent as
 * the box content. ProductViewContent builds the row and wraps ProductImage in the restriction
 * blur box and ProductTitle in the restriction block box. When restricted, the box click is
 * dropped and onRestrictedClick goes to the block box through a null-safe wrapper. Each composable
 * checks its changed bits first and otherwise calls composer.N().
 */
package com.renmero.mobile.android.core.ui.productview;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ProductViewKt {
   /**
    * All work below goes through the composer returned by h(-1423890571), the same key later
    * passed to t.m.
    */
   public static final void ProductView(ProductItem item, androidx.compose.ui.r modifier, boolean isHorizontalLayout, boolean isRestricted, Function0 onClick, Function0 onRestrictedClick, r parentComposer, int changed, int defaults) {
      r composer = parentComposer.h(-1423890571);
      // Each parameter owns a three-bit group in dirty: item 6, modifier 48, isHorizontalLayout
      // 384, isRestricted 3072, onClick 24576 and onRestrictedClick 196608. The lower bit of a
      // group is written when the composer check returns false and the higher bit when it returns
      // true. A group the caller already filled in changed is left as is.
      int dirty = changed;
      if ((changed & 6) == 0) {
         dirty = changed | ((composer.W(item) ? 4 : 2) | changed);
      }

      // defaults uses bit 1 for modifier up to bit 5 for onRestrictedClick, and a defaulted
      // argument gets both bits of its group, so defaults = 2 adds 48.
      boolean defaultModifier = (defaults & 2) != 0;
      if (defaultModifier) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= ((composer.W(modifier)) ? 32 : 16) | changed;
      }

      boolean defaultHorizontalLayout = (defaults & 4) != 0;
      if (defaultHorizontalLayout) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= ((composer.a(isHorizontalLayout)) ? 256 : 128) | changed;
      }

      boolean defaultRestricted = (defaults & 8) != 0;
      if (defaultRestricted) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= ((composer.a(isRestricted)) ? 2048 : 1024) | changed;
      }

      boolean defaultOnClick = (defaults & 16) != 0;
      if (defaultOnClick) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= ((composer.G(onClick)) ? 16384 : 8192) | changed;
      }

      boolean defaultOnRestrictedClick = (defaults & 32) != 0;
      if (defaultOnRestrictedClick) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= ((composer.G(onRestrictedClick)) ? 131072 : 65536) | changed;
      }

      // 74898 is the lower bit of all six groups (2+16+128+1024+8192+65536) with bit 0 clear, and
      // the mask 74899 adds bit 0. The first argument is false only when every group reports its
      // lower bit, so a changed item (4 instead of 2) makes it true.
      if (composer.r((dirty & 74899) != 74898, dirty & 1)) {
         // Defaults are applied only on this path: modifier M0, horizontal layout on, not
         // restricted, both callbacks null. The restart lambda below gets the raw values but also
         // gets defaults, so they are applied again on the next pass.
         if (defaultModifier) {
            modifier = androidx.compose.ui.r.M0;
         }

         if (defaultHorizontalLayout) {
            isHorizontalLayout = true;
         }

         if (defaultRestricted) {
            isRestricted = false;
         }

         if (defaultOnClick) {
            onClick = null;
         }

         if (defaultOnRestrictedClick) {
            onRestrictedClick = null;
         }

         if (t.j()) {
            t.m(-1423890571, dirty, -1, "com.renmero.mobile.android.core.ui.productview.ProductView (ProductView.kt:34)");
         }

         String unavailableProductContentDescription = androidx.compose.ui.res.h.c(ResourceIds.unavailableProductDescription, composer, 0);
         androidx.compose.ui.r clickableModifier = androidx.compose.foundation.z0.c(modifier, false, null, 3, null);
         // 7168 covers the isRestricted group (1024+2048+4096). It equals 2048 only when the check
         // returned true and the flag was not defaulted, since a default writes 3072.
         boolean restrictedChanged = (dirty & 7168) == 2048;
         boolean semanticsInvalid = composer.W(unavailableProductContentDescription) | restrictedChanged;
         Object semantics = composer.E();
         // The semantics lambda is rebuilt and stored through composer.v when the description or
         // the restriction flag changed, or when E returned the r.a_5.a() marker. Otherwise the
         // stored lambda, with its captured values, is reused.
         if (semanticsInvalid || semantics == r.a_5.a()) {
            // isRestricted may be reassigned above, so a Java lambda cannot capture it directly;
            // this effectively final copy is captured instead.
            boolean restricted = isRestricted;
            semantics = (Function1<j1, Unit>) semanticsScope -> applyUnavailableSemantics(restricted, unavailableProductContentDescription, semanticsScope);
            composer.v(semantics);
         }

         androidx.compose.ui.r resModifier = a0.c(clickableModifier, true, (Function1) semantics);
         // Restricted products are not clickable as a whole.
         Function0 boxOnClick = isRestricted ? null : onClick;
         // Copied for the same reason, because the box content lambda captures these three values.
         boolean horizontal = isHorizontalLayout;
         boolean restrictedContent = isRestricted;
         Function0 restrictedClick = onRestrictedClick;
         // 24624 = 24576 + 48 sets both bits of the fifth argument's group (the content lambda
         // keyed 1446967204, the key ProductViewContent traces with) and of the second argument's
         // group (the literal true).
         SaltBoxKt.SaltBox(resModifier, true, false, boxOnClick, p.d(1446967204, true,
               (Function3) (boxScope, boxComposer, boxChanged) -> ProductViewContent(horizontal, restrictedContent, restrictedClick, item, (y) boxScope, (r) boxComposer, (Integer) boxChanged),
               composer, 54), composer, 24624, 4);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      // If l() returns a scope, its a call is given a lambda that runs this composable again
      // through recomposeProductView with the same item and arguments.
      s4 recomposeScope = composer.l();
      if (recomposeScope != null) {
         androidx.compose.ui.r finalModifier = modifier;
         boolean finalHorizontalLayout = isHorizontalLayout;
         boolean finalRestricted = isRestricted;
         Function0 finalOnClick = onClick;
         Function0 finalOnRestrictedClick = onRestrictedClick;
         recomposeScope.a((restartComposer, force) -> recomposeProductView(item, finalModifier, finalHorizontalLayout, finalRestricted, finalOnClick, finalOnRestrictedClick, changed, defaults, restartComposer, force));
      }

   }

   /**
    * force is not read. changed gets bit 0 set before w3.a, and defaults is forwarded unchanged,
    * so defaulted parameters resolve the same way again.
    */
   public static Unit recomposeProductView(ProductItem item, androidx.compose.ui.r modifier, boolean isHorizontalLayout, boolean isRestricted, Function0 onClick, Function0 onRestrictedClick, int changed, int defaults, r composer, int force) {
      ProductView(item, modifier, isHorizontalLayout, isRestricted, onClick, onRestrictedClick, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   /**
    * Touches the semantics scope only when restricted; for an unrestricted product nothing is
    * passed to f1.g0.
    */
   public static final Unit applyUnavailableSemantics(boolean isRestricted, String unavailableProductContentDescription, j1 semanticsScope) {
      if (isRestricted) {
         f1.g0(semanticsScope, unavailableProductContentDescription);
      }

      return Unit.INSTANCE;
   }

   /**
    * onRestrictedClick defaults to null, so the block-box wrapper calls through here, and a null
    * callback simply does nothing.
    */
   public static final Unit invokeIfNotNull(Function0 onRestrictedClick) {
      if (onRestrictedClick != null) {
         onRestrictedClick.invoke();
      }

      return Unit.INSTANCE;
   }

   /**
    * 17 is bit 0 plus 16, so the first argument is false only when 16 is set and bit 0 is clear.
    */
   public static Unit ProductViewContent(boolean isHorizontalLayout, boolean isRestricted, Function0 onRestrictedClick, ProductItem item, y boxScope, r composer, int changed) {
      if (composer.r((changed & 17) != 16, changed & 1)) {
         if (t.j()) {
            t.m(1446967204, changed, -1, "com.renmero.mobile.android.core.ui.productview.ProductView.<anonymous> (ProductView.kt:47)");
         }

         androidx.compose.ui.r titleModifier = androidx.compose.ui.r.M0;
         androidx.compose.ui.r rowModifier = a4.h(titleModifier, 0.0F, 1, null);
         c.a alignment = c.a_5;
         // The row's vertical alignment depends on the layout: alignment.i() for horizontal,
         // alignment.l() for vertical.
         c.c_2 verticalAlignment = isHorizontalLayout ? alignment.i() : alignment.l();
         // Gap between the image box and the title box comes from SaltTheme item spacing.
         z0 rowMeasurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), verticalAlignment, composer, 0);
         int compositeKeyHash = Long.hashCode(m.b(composer, 0));
         f0 localMap = composer.t();
         androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
         androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
         Function0 constructor = nodeFactory.k();
         if (composer.k() == null) {
            m.d();
         }

         // The block opened here is closed by composer.x() near the end, and the image box and
         // title box are emitted between the two calls, so the pair must stay around both.
         composer.J();
         if (composer.f()) {
            composer.M(constructor);
         } else {
            composer.u();
         }

         r updater = b6.c(composer);
         b6.g(updater, rowMeasurePolicy, nodeFactory.m());
         b6.g(updater, localMap, nodeFactory.o());
         b6.g(updater, compositeKeyHash, nodeFactory.l());
         b6.f(updater, nodeFactory.j());
         b6.g(updater, materializedModifier, nodeFactory.n());
         w3 rowScope = x3.a_5;
         // The image is emitted before the title, so it comes first in the row. 384 sets both bits
         // of the third argument's group, the content lambda keyed -1956583829.
         ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(isRestricted, null, p.d(-1956583829, true,
               (Function3) (imageScope, imageComposer, imageChanged) -> ProductImageContent(item, (y) imageScope, (r) imageComposer, (Integer) imageChanged),
               composer, 54), composer, 384, 2);
         // Only vertical layouts give the title its own alignment, using alignment.i(), the value
         // horizontal layouts give the whole row.
         if (!isHorizontalLayout) {
            titleModifier = rowScope.d(titleModifier, alignment.i());
         }

         // The block-click wrapper is rebuilt only when onRestrictedClick changes or no stored
         // value exists. Because it calls invokeIfNotNull, a null default is harmless.
         boolean clickInvalid = composer.W(onRestrictedClick);
         Object onBlockClick = composer.E();
         if (clickInvalid || onBlockClick == r.a_5.a()) {
            onBlockClick = (Function0) () -> invokeIfNotNull(onRestrictedClick);
            composer.v(onBlockClick);
         }

         // Effectively final copy, since titleModifier may be reassigned above and the title
         // lambda captures it.
         androidx.compose.ui.r finalTitleModifier = titleModifier;
         // 199680 = 196608 + 3072 sets both bits of the sixth group (the title lambda keyed
         // 618088917) and the fourth (the first literal false). 20 sets bits 2 and 4, the
         // positions of the third and fifth arguments.
         ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(isRestricted, (Function0) onBlockClick, null, false, false, p.d(618088917, true,
               (Function2) (titleComposer, titleChanged) -> ProductTitle(item, isHorizontalLayout, finalTitleModifier, (r) titleComposer, (Integer) titleChanged),
               composer, 54), composer, 199680, 20);
         composer.x();
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Forwards unchanged to ProductImage; the image lambda in ProductViewContent calls this.
    */
   public static Unit ProductImageContent(ProductItem item, y imageScope, r composer, int changed) {
      return ProductImage(item, imageScope, composer, changed);
   }

   public static final Unit ProductImage(ProductItem item, y imageScope, r composer, int changed) {
      // Same 17-mask test as ProductViewContent.
      if (composer.r((changed & 17) != 16, changed & 1)) {
         if (t.j()) {
            t.m(-1956583829, changed, -1, "com.renmero.mobile.android.core.ui.productview.ProductView.<anonymous>.<anonymous>.<anonymous> (ProductView.kt:55)");
         }

         // The image gets a fixed size read from DimenIds.productImageSize, whatever the layout.
         androidx.compose.ui.r imageModifier = a4.q(androidx.compose.ui.r.M0, e.b(DimenIds.productImageSize, composer, 0));
         String imageUrl = item.getImageUrl();
         d placeholder = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer, 0);
         // The same placeholder drawable is loaded twice, once for the placeholder argument and
         // once for the error argument.
         d errorImage = androidx.compose.ui.res.d.c(DrawableIds.productImagePlaceholder, composer, 0);
         int painterStability = d.g_3;
         // painterStability is placed at shifts 12 and 15, one three-bit group apart, for the
         // placeholder and error painters; 384 marks the third argument. 32712 has bits 3 and 6
         // through 14 set and bits 0, 1, 2, 4 and 5 clear. The clear bits are the modifier, URL,
         // third argument, placeholder and error image.
         ImageKt.RemoteImage(imageModifier, imageUrl, null, null, placeholder, errorImage, null, null, null, null, null, null, 0.0F, null, 0, composer,
               painterStability << 12 | 384 | painterStability << 15, 0, 32712);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   public static final Unit ProductTitle(ProductItem item, boolean isHorizontalLayout, androidx.compose.ui.r titleModifier, r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(618088917, changed, -1, "com.renmero.mobile.android.core.ui.productview.ProductView.<anonymous>.<anonymous>.<anonymous> (ProductView.kt:74)");
         }

         String title = item.getTitle();
         j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBody();
         // Horizontal layouts keep the title to one line; vertical layouts pass Integer.MAX_VALUE,
         // so the title can take any number of lines.
         int maxLines = isHorizontalLayout ? 1 : Integer.MAX_VALUE;
         sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, maxLines, 0, null, textStyle, composer, 0, 384, 110588);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }
}
