/*
 * Returns a composer-cached value for how many checkout-walk grid columns fit. The counting itself
 * is done by GridColumnCalculatorKt.countFittingColumns, which receives the current density, a
 * dimension resource, the width f, the value e3.g builds from f2, and the arrangement. Density and
 * width are the only inputs compared before the cached value is rebuilt.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;

public abstract class CheckoutWalkColumnCount {
   public static final u5 rememberCheckoutWalkColumnCount(float f, float f2, androidx.compose.foundation.layout.k.e eVar, androidx.compose.runtime.r rVar, int i) {
      eVar.getClass();
      if (t.j()) {
         t.m(-1455499745, i, -1, "com.renmero.mobile.android.feature.cow.ui.compose.rememberCheckoutWalkColumnCount (CheckoutWalkColumnCount.kt:19)");
      }

      d dVar = (d)rVar.p(y4.P());
      float f3 = e.b(DimenIds.checkoutWalkColumnDimen, rVar, 0);
      h3 h3Var = e3.g(f2, 0.0F, 2, null);
      // The width slot is bits 1-3 of i. Marked 4, (4 ^ 6) is 2, so the first test fails and (i &
      // 6) == 4 makes it true. Marked 2, both tests fail. Marked 0, 0 ^ 6 is 6 > 4, so rVar.b(f)
      // decides.
      boolean widthChanged = (i & 14 ^ 6) > 4 && rVar.b(f) || (i & 6) == 4;
      boolean invalid = rVar.W(dVar) | widthChanged;
      Object cached = rVar.E();
      // Recompute the derived column count only when the density or width changed
      if (invalid || cached == r.a_5.a()) {
         cached = m5.e(() -> calculateColumnCount(dVar, f3, f, h3Var, eVar));
         rVar.v(cached);
      }

      u5 columnCount = (u5)cached;
      if (t.j()) {
         t.l();
      }

      return columnCount;
   }

   public static final int calculateColumnCount(d density, float dimen, float width, h3 padding, androidx.compose.foundation.layout.k.e arrangement) {
      return GridColumnCalculatorKt.countFittingColumns(density, dimen, width, padding, arrangement);
   }
}
