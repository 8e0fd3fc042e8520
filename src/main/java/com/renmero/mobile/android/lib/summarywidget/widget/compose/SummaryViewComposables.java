/*
 * Holds two composable content lambdas whose bodies only emit trace markers, each wrapped by p.b
 * under a fixed key and exposed through static fields, getters and the INSTANCE singleton.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryViewComposables {
   public static final SummaryViewComposables INSTANCE = new SummaryViewComposables();
   /**
    * The key given to p.b is the same number lambda1Body passes to t.m.
    */
   public static Function2 lambda1 = p.b(1094582465, false,
         (Function2<androidx.compose.runtime.r, Integer, Unit>) SummaryViewComposables::lambda1Body);
   public static Function2 lambda2 = p.b(-1957403927, false,
         (Function2<androidx.compose.runtime.r, Integer, Unit>) SummaryViewComposables::lambda2Body);

   // Empty composable content
   public static Unit lambda1Body(androidx.compose.runtime.r composer, int changed) {
      // (changed & 3) != 2 is false when changed is 2, e.g. bit 1 set and bit 0 clear, and the
      // body then calls N() instead.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(1094582465, changed, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.ComposableSingletons$SummaryViewKt.lambda$1094582465.<anonymous> (SummaryView.kt:80)");
         }

         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   // Empty composable content
   public static Unit lambda2Body(androidx.compose.runtime.r composer, int changed) {
      // Same gate as lambda1Body, but under the key -1957403927 shared with its p.b call.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(-1957403927, changed, -1, "com.renmero.mobile.android.lib.summarywidget.widget.compose.ComposableSingletons$SummaryViewKt.lambda$-1957403927.<anonymous> (SummaryView.kt:161)");
         }

         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * The getters read the public non-final static fields, so any reassignment of lambda1 or
    * lambda2 shows through them.
    */
   public final Function2 getLambda2() {
      return lambda2;
   }

   public final Function2 getLambda1() {
      return lambda1;
   }
}
