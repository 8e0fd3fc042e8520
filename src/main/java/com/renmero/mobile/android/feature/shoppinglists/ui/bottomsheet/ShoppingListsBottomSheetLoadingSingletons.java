/*
 * Holds three shared composable lambdas for the bottom-sheet loading state. skeletonLoadingContent
 * wraps skeletonRowContent in a shimmer. skeletonRowContent builds a row node with a text
 * placeholder followed by an icon placeholder. bottomSheetLoadingContent calls
 * ShoppingListsBottomSheetLoading with its modifier left at the default. Of the three, only
 * skeletonLoadingContent has a getter.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShoppingListsBottomSheetLoadingSingletons {
   public static final ShoppingListsBottomSheetLoadingSingletons INSTANCE = new ShoppingListsBottomSheetLoadingSingletons();
   /**
    * Each lambda is created once, when the class loads, under a fixed key that matches its body's
    * traceEventStart key. The false argument leaves it untracked.
    */
   public static Function2 skeletonRowContent = ComposableLambdaKt.composableLambdaInstance(-56511278, false,
           (Function2<Composer, Integer, Unit>) ShoppingListsBottomSheetLoadingSingletons::skeletonRow);
   public static Function3 skeletonLoadingContent = ComposableLambdaKt.composableLambdaInstance(781060790, false,
           (Function3<y, Composer, Integer, Unit>) (scope, composer, changed) -> skeletonLoading(scope, composer, changed));
   public static Function2 bottomSheetLoadingContent = ComposableLambdaKt.composableLambdaInstance(-1106444396, false,
           (Function2<Composer, Integer, Unit>) ShoppingListsBottomSheetLoadingSingletons::bottomSheetLoading);

   public static Unit skeletonLoading(y scope, Composer composer, int changed) {
      // The scope argument is not read, so only bit 0 and bit 4 decide. The body is skipped when
      // those bits together equal exactly 16.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(781060790, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons$ShoppingListsBottomSheetLoadingKt.lambda$781060790.<anonymous> (ShoppingListsBottomSheetLoading.kt:54)");
         }
         // Passes the static row lambda as the shimmer's content, so every shimmer draws the same
         // skeleton row.
         SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, skeletonRowContent, androidx.compose.runtime.r.of(composer), 24576, 15);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   // A full-width row with a text placeholder followed by an icon placeholder.
   public static Unit skeletonRow(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-56511278, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons$ShoppingListsBottomSheetLoadingKt.lambda$-56511278.<anonymous> (ShoppingListsBottomSheetLoading.kt:55)");
         }
         Modifier rowModifier = a4.h(Modifier.Companion, 0.0F, 1, null);
         c.c_2 verticalAlignment = c.a_5.i();
         // The measure policy combines a horizontal arrangement with a vertical alignment. The row
         // node is opened below and closed by endNode after both placeholders.
         z0 measurePolicy = t3.b(k.a.h(), verticalAlignment, composer, 54);
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 nodeFactory = nodeCompanion.k();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         Composer updater = b6.c(composer);
         b6.g(updater, measurePolicy, nodeCompanion.m());
         b6.g(updater, localMap, nodeCompanion.o());
         b6.g(updater, compositeKeyHash, nodeCompanion.l());
         b6.f(updater, nodeCompanion.j());
         b6.g(updater, materializedModifier, nodeCompanion.n());
         x3 rowScope = x3.a_5;
         // The text placeholder uses the theme's body typography so it takes that text style's
         // height. The icon placeholder is emitted after it.
         SaltTypographySkeleton.SaltTypographySkeletonContent(null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), androidx.compose.runtime.r.of(composer), 0, 1);
         SaltIconSkeleton.SaltIconSkeletonContent(null, null, androidx.compose.runtime.r.of(composer), 0, 3);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   public static Unit bottomSheetLoading(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1106444396, changed, -1,
                    "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons$ShoppingListsBottomSheetLoadingKt.lambda$-1106444396.<anonymous> (ShoppingListsBottomSheetLoading.kt:69)");
         }
         // Passing 1 as defaults marks the modifier as omitted, so the callee uses its own
         // default.
         ShoppingListsBottomSheetLoadingKt.ShoppingListsBottomSheetLoading(null, androidx.compose.runtime.r.of(composer), 0, 1);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }

   /**
    * Only skeletonLoadingContent is exposed through a getter; the other two fields are read
    * directly.
    */
   public final Function3 getSkeletonLoadingContent() {
      return skeletonLoadingContent;
   }
}
