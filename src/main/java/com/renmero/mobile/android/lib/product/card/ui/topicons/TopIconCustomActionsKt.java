/*
 * Builds a list of androidx.compose.ui.semantics.h entries, one for each top icon that the
 * product's top icons report as present, in first, second, third order. Each entry pairs a label
 * read through h.c from ResourceIds with a callback kept across passes via composer.E and
 * composer.v. The callback is rebuilt only when one of product, productListener or
 * productCardAnalyticsData is flagged as changed. The three handlers each forward the product and
 * analytics data to productListener.onProductLongPressed and return true.
 */
package com.renmero.mobile.android.lib.product.card.ui.topicons;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class TopIconCustomActionsKt {
   /**
    * Present icons are appended in order and absent ones are skipped, so a product with no top
    * icons yields an empty list.
    */
   public static final List buildTopIconCustomActions(ProductUIModel product, ProductListener productListener,
         AnalyticsProductListData productCardAnalyticsData, r composer, int changed) {
      if (t.j()) {
         t.m(1410954675, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.buildTopIconCustomActions (buildTopIconCustomActions.kt:15)");
      }

      // This outer X group is closed by the R call after the list is built; each icon adds its own
      // inner group with a distinct key in both branches.
      composer.X(-1282217032);
      List customActions = CollectionsKt.createListBuilder();
      if (product.getTopIcons().hasFirst()) {
         composer.X(-464929844);
         String label = h.c(ResourceIds.accessibilityTopIconFirst, composer, 0);
         // All three checks run so the composer records every argument.
         boolean invalid = (changed & 0x70 ^ 0x30) > 32 && composer.G(productListener) || (changed & 0x30) == 32;
         invalid |= (changed & 0xe ^ 6) > 4 && composer.W(product) || (changed & 6) == 4;
         invalid |= (changed & 0x380 ^ 0x180) > 256 && composer.G(productCardAnalyticsData) || (changed & 0x180) == 256;
         Object remembered = composer.E();
         // A new lambda is stored when any argument is flagged as changed or when E returns
         // r.a_5.a(); otherwise the stored lambda is reused together with the arguments it
         // captured earlier.
         if (invalid || remembered == r.a_5.a()) {
            remembered = (Function0) () -> onFirstTopIconClicked(productListener, product, productCardAnalyticsData);
            composer.v(remembered);
         }

         Function0 onFirstTopIconClicked = (Function0) remembered;
         customActions.add(new androidx.compose.ui.semantics.h(label, onFirstTopIconClicked));
         composer.R();
      } else {
         composer.X(-464630012);
         composer.R();
      }

      if (product.getTopIcons().hasSecond()) {
         composer.X(-464584814);
         String label = h.c(ResourceIds.accessibilityTopIconSecond, composer, 0);
         // Worked example for productListener, whose field is 0x70: a field of 0x20 makes the XOR
         // 0x10, so no comparison runs, but the second test marks it invalid. A field of 0 makes
         // the XOR 0x30, which is greater than 32, so G decides. A field of 0x30 fails both tests.
         boolean invalid = (changed & 0x70 ^ 0x30) > 32 && composer.G(productListener) || (changed & 0x30) == 32;
         invalid |= (changed & 0xe ^ 6) > 4 && composer.W(product) || (changed & 6) == 4;
         invalid |= (changed & 0x380 ^ 0x180) > 256 && composer.G(productCardAnalyticsData) || (changed & 0x180) == 256;
         Object remembered = composer.E();
         if (invalid || remembered == r.a_5.a()) {
            remembered = (Function0) () -> onSecondTopIconClicked(productListener, product, productCardAnalyticsData);
            composer.v(remembered);
         }

         Function0 onSecondTopIconClicked = (Function0) remembered;
         customActions.add(new androidx.compose.ui.semantics.h(label, onSecondTopIconClicked));
         composer.R();
      } else {
         composer.X(-464290748);
         composer.R();
      }

      if (product.getTopIcons().hasThird()) {
         composer.X(-464244186);
         String label = h.c(ResourceIds.accessibilityTopIconThird, composer, 0);
         boolean invalid = (changed & 0x70 ^ 0x30) > 32 && composer.G(productListener) || (changed & 0x30) == 32;
         invalid |= (changed & 0xe ^ 6) > 4 && composer.W(product) || (changed & 6) == 4;
         invalid |= (changed & 0x380 ^ 0x180) > 256 && composer.G(productCardAnalyticsData) || (changed & 0x180) == 256;
         Object remembered = composer.E();
         if (invalid || remembered == r.a_5.a()) {
            remembered = (Function0) () -> onThirdTopIconClicked(productListener, product, productCardAnalyticsData);
            composer.v(remembered);
         }

         Function0 onThirdTopIconClicked = (Function0) remembered;
         customActions.add(new androidx.compose.ui.semantics.h(label, onThirdTopIconClicked));
         composer.R();
      } else {
         composer.X(-463938588);
         composer.R();
      }

      // The builder is sealed here, so callers receive the finished list.
      List result = CollectionsKt.build(customActions);
      composer.R();
      if (t.j()) {
         t.l();
      }

      return result;
   }

   /**
    * Returns true after forwarding; the second and third handlers make the same
    * onProductLongPressed call with the same arguments.
    */
   public static final boolean onFirstTopIconClicked(ProductListener productListener, ProductUIModel product,
         AnalyticsProductListData productCardAnalyticsData) {
      productListener.onProductLongPressed(product.getProduct(), productCardAnalyticsData);
      return true;
   }

   public static final boolean onSecondTopIconClicked(ProductListener productListener, ProductUIModel product,
         AnalyticsProductListData productCardAnalyticsData) {
      productListener.onProductLongPressed(product.getProduct(), productCardAnalyticsData);
      return true;
   }

   public static final boolean onThirdTopIconClicked(ProductListener productListener, ProductUIModel product,
         AnalyticsProductListData productCardAnalyticsData) {
      productListener.onProductLongPressed(product.getProduct(), productCardAnalyticsData);
      return true;
   }
}
