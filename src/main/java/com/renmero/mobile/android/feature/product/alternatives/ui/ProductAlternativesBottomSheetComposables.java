/*
 * Holds the Compose content for the alternatives sheet's loading state. One body is a column of
 * skeleton rows sized from the space it is given; the other is a preview that calls
 * ProductAlternativesBottomSheetScreen.loadingContentPreview. Both bodies are stored as static
 * lambdas wrapped by p.b, each under a key that equals the key its body later passes to t.m. Each
 * body branches on composer.r using bits of the changed mask, either running its content or
 * calling composer.N().
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductAlternativesBottomSheetComposables {
  public static final ProductAlternativesBottomSheetComposables INSTANCE = new ProductAlternativesBottomSheetComposables();
  /**
   * Key 1300387661 matches the value screenPreviewContent passes to t.m, as -1307553257 does for
   * skeletonColumn below.
   */
  public static Function2 previewLambda = p.b(1300387661, false,
      (Function2) (composer, changed) -> screenPreviewContent((r) composer, (Integer) changed));
  public static Function3 skeletonColumnContent = p.b(-1307553257, false,
      (Function3) (scope, composer, changed) -> skeletonColumn((e0) scope, (r) composer, (Integer) changed));

  public static Unit skeletonColumn(e0 scope, r composer, int changed) {
    // getClass serves as a null check on scope before any composer call.
    scope.getClass();
    // When bits 6 of changed are clear, 4 or 2 is ORed in depending on composer.W(scope); for
    // example changed 0 becomes 4 or 2.
    if ((changed & 6) == 0) {
      changed |= composer.W(scope) ? 4 : 2;
    }
    // The first argument to composer.r is false only when changed masked with 0x13 equals 18; for
    // example changed 18 gives false, while 19 or 2 gives true.
    if (composer.r((changed & 0x13) != 18, changed & 1)) {
      if (t.j()) {
        t.m(-1307553257, changed, -1,
            "com.renmero.mobile.android.feature.product.alternatives.ui.ComposableSingletons$ProductAlternativesBottomSheetScreenKt.lambda$-1307553257.<anonymous> (ProductAlternativesBottomSheetScreen.kt:140)");
      }
      SaltTheme theme = SaltTheme.INSTANCE;
      float itemSpacing = theme.getSpacing(composer, 6).getItemSpacing();
      // itemHeight comes from the DimenIds.skeletonItemHeight dimension and divides scope.i()
      // below; for example 500 over 72 is 6.94, rounded up to 7 rows.
      float itemHeight = e.b(DimenIds.skeletonItemHeight, composer, 0);
      // As many skeleton rows as fit into the available height
      int itemCount = (int) (float) Math.ceil(scope.i() / itemHeight);
      // The modifier starts from androidx.compose.ui.r.M0 and passes the theme's vertical padding
      // to e3.o.
      androidx.compose.ui.r modifier = e3.o(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), 0.0F,
          theme.getSpacing(composer, 6).getVerticalPadding(), 1, null);
      // Rows are spaced by the theme's item spacing through k.a.r(itemSpacing).
      z0 measurePolicy = g0.a(k.a.r(itemSpacing), androidx.compose.ui.c.a_5.k(), composer, 0);
      int keyHash = Long.hashCode(m.b(composer, 0));
      f0 localMap = composer.t();
      androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
      androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
      Function0 constructor = nodeFactory.k();
      if (composer.k() == null) {
        m.d();
      }
      composer.J();
      // When composer.f() is true, the factory constructor is passed to composer.M; otherwise
      // composer.u() is called.
      if (composer.f()) {
        composer.M(constructor);
      } else {
        composer.u();
      }
      r updater = b6.c(composer);
      // The measure policy, local map, key hash and modifier are written through b6 in this order,
      // each with its matching nodeFactory slot.
      b6.g(updater, measurePolicy, nodeFactory.m());
      b6.g(updater, localMap, nodeFactory.o());
      b6.g(updater, keyHash, nodeFactory.l());
      b6.f(updater, nodeFactory.j());
      b6.g(updater, materializedModifier, nodeFactory.n());
      k0 columnScope = k0.a_5;
      // composer.X(-479763522) is paired with composer.R() after the loop.
      composer.X(-479763522);
      // Emits itemCount FOPSkeletonItem rows, each with the same modifier and arguments 6 and 0;
      // none when itemCount is 0.
      for (int i = 0; i < itemCount; i++) {
        FOPSkeletonItemKt.FOPSkeletonItem(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), composer, 6, 0);
      }
      composer.R();
      // Pairs with composer.J() above.
      composer.x();
      if (t.j()) {
        t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  public static Unit screenPreviewContent(r composer, int changed) {
    // Uses the same gate as skeletonColumn, but masks changed with 3 against 2; for example
    // changed 2 passes false as the first argument.
    if (composer.r((changed & 3) != 2, changed & 1)) {
      if (t.j()) {
        t.m(1300387661, changed, -1,
            "com.renmero.mobile.android.feature.product.alternatives.ui.ComposableSingletons$ProductAlternativesBottomSheetScreenKt.lambda$1300387661.<anonymous> (ProductAlternativesBottomSheetScreen.kt:116)");
      }
      ProductAlternativesBottomSheetScreen.loadingContentPreview(composer, 0);
      if (t.j()) {
        t.l();
      }
    } else {
      composer.N();
    }
    return Unit.INSTANCE;
  }

  /**
   * Returns skeletonColumnContent, the three-argument lambda that takes a scope.
   */
  public final Function3 getPreviewLambdaWithArgs() {
    return skeletonColumnContent;
  }

  /**
   * Returns previewLambda, which renders the loading preview.
   */
  public final Function2 getPreviewLambda() {
    return previewLambda;
  }
}
