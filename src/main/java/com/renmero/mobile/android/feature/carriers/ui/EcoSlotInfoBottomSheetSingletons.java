/*
 * Holds two composable lambdas created once in static fields. contentLambda forwards to
 * ecoSlotInfoBottomSheetContent and is the body that ecoSlotInfoBottomSheet passes to BottomSheet.
 * bottomSheetLambda draws the whole sheet with fixed arguments. The key given to p.b for each
 * lambda is the same id later passed to t.m.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import androidx.compose.foundation.layout.j0;
import androidx.compose.material3.ec;
import androidx.compose.material3.k0;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EcoSlotInfoBottomSheetSingletons {
   public static final EcoSlotInfoBottomSheetSingletons INSTANCE = new EcoSlotInfoBottomSheetSingletons();
   public static Function3 contentLambda = androidx.compose.runtime.internal.p.b(-1976823483, false,
         (Function3) (scope, composer, changed) -> content((j0) scope, (androidx.compose.runtime.r) composer,
         (Integer) changed));
   public static Function2 bottomSheetLambda = androidx.compose.runtime.internal.p.b(-1835650759, false,
         (Function2) (composer, changed) -> bottomSheet((androidx.compose.runtime.r) composer, (Integer) changed));

   public static Unit bottomSheet(androidx.compose.runtime.r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(-1835650759, changed, -1,
                  "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$EcoSlotInfoBottomSheetKt.lambda$-1835650759.<anonymous> (EcoSlotInfoBottomSheet.kt:108)");
         }
         // The sheet is shown visible with defaults 2, so the null dismiss argument is replaced by
         // doNothing. The changed value 6 fixes isVisible's bits, and the state is built from
         // ec.Expanded.
         EcoSlotInfoBottomSheetKt.ecoSlotInfoBottomSheet(true, null, k0.d(ec.Expanded, null, false, composer, 6, 6), composer, 6, 2);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   public static Unit content(j0 scope, androidx.compose.runtime.r composer, int changed) {
      // The first argument is false only when bits 0x11 equal 16. scope is cast but never read,
      // since the content takes no scope input.
      if (composer.r((changed & 0x11) != 16, changed & 1)) {
         if (t.j()) {
            t.m(-1976823483, changed, -1,
                  "com.renmero.mobile.android.feature.carriers.ui.ComposableSingletons$EcoSlotInfoBottomSheetKt.lambda$-1976823483.<anonymous> (EcoSlotInfoBottomSheet.kt:49)");
         }
         EcoSlotInfoBottomSheetKt.ecoSlotInfoBottomSheetContent(composer, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   public final Function3 getContentLambda() {
      return contentLambda;
   }
}
