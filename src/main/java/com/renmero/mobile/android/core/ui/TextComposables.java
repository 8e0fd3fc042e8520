/*
 * Holds a cached composable lambda whose body, placeholderContent, null-checks text and calls d4.a
 * with a modifier from a4.f applied to r.M0. The static initializer wraps the body with p.b under
 * key -1836504363, the same key that its t.m call reports.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TextComposables {
   public static final TextComposables INSTANCE = new TextComposables();
   public static Function3 placeholderLambda;

   public static Unit placeholderContent(String text, r composer, int changed) {
      text.getClass();
      // The test is false only when bit 4 of changed is set and bit 0 is clear, as with changed
      // 16; composer.r then decides whether the N() path runs.
      if (composer.r((changed & 0x11) != 16, changed & 1)) {
         if (t.j()) {
            t.m(-1836504363, changed, -1, "com.renmero.mobile.android.core.ui.ComposableSingletons$TextKt.lambda$-1836504363.<anonymous> (Text.kt:159)");
         }

         androidx.compose.foundation.layout.d4.a(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), composer, 6);
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   public final Function3 getPlaceholderLambda() {
      return placeholderLambda;
   }

   static {
      placeholderLambda = p.b(-1836504363, false,
              (Function3) (text, composer, changed) -> placeholderContent((String) text, (r) composer, (Integer) changed));
   }
}
