/*
 * Composable lambdas for the delivery preferences screen: a loading skeleton and seven fixed-state
 * renderings of DeliveryPreferencesViewCompat. Each static field wraps one content method through
 * p.b, passing the same integer key that appears in that method's label string. Every content
 * method has one shape: it passes composer.r the test (changed & 3) != 2 and the bit changed & 1,
 * renders when that returns true and otherwise calls composer.N(). For changed = 2 the arguments
 * are false and 0; for changed = 3 they are true and 1. The fixed states are idle, unchecked,
 * checked, bag description, generic error and network error.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.core.common.domain.model.ModelException;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambdas of the delivery preferences screen and its previews.
 */
public final class DeliveryPreferencesSingletons {

   /**
    * The shared instance; every lambda and content method is static.
    */
   public static final DeliveryPreferencesSingletons INSTANCE = new DeliveryPreferencesSingletons();

   /**
    * Skeleton placeholder of the screen content.
    */
   public static Function2 loadingSkeletonLambda = p.b(
      182901562,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::loadingSkeletonContent
   );
   /**
    * Wraps uncheckedDescriptionContent with its own key.
    */
   public static Function2 uncheckedDescriptionLambda = p.b(
      285219535,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::uncheckedDescriptionContent
   );
   /**
    * Wraps bagsDescriptionContent, the only rendering that uses RawProduceInfo text.
    */
   public static Function2 bagsDescriptionLambda = p.b(
      -1433189013,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::bagsDescriptionContent
   );
   /**
    * Wraps checkedDescriptionContent.
    */
   public static Function2 checkedDescriptionLambda = p.b(
      303412502,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::checkedDescriptionContent
   );
   /**
    * Wraps checkedPreviewContent.
    */
   public static Function2 checkedPreviewLambda = p.b(
      1011016169,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::checkedPreviewContent
   );
   /**
    * Error state with a generic error.
    */
   public static Function2 genericErrorLambda = p.b(
      -11594646,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::genericErrorContent
   );
   /**
    * Error state with a network error.
    */
   public static Function2 networkErrorLambda = p.b(
      -333811283,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::networkErrorContent
   );
   /**
    * Wraps uncheckedPreviewContent, which renders the Idle state.
    */
   public static Function2 uncheckedPreviewLambda = p.b(
      721356726,
      false,
      (Function2<r, Integer, Unit>) DeliveryPreferencesSingletons::uncheckedPreviewContent
   );

   /**
    * Renders a Success state with the sample description, the label "Already checked", and true
    * then false as its two flags, so it differs from uncheckedDescriptionContent in the label and
    * first flag. The bits passed are Success.$stable OR'd with ErrorMessageMapper.$stable (8)
    * shifted left by 3, which is 64.
    */
   public static Unit checkedDescriptionContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            // The label carries the same key as this method's p.b call; t.m runs before the
            // rendering and t.l after it, both only when t.j() is true.
            t.m(
               303412502,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$303412502.<anonymous> (DeliveryPreferencesScreen.kt:238)"
            );
         }

         // composer.p(z1.h()) is cast to Context to build a new ErrorMessageMapper each time this
         // branch runs; the three nulls and the trailing 28 are the same in every rendering call
         // in this class.
         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Success("Here is a description of raw produce segregation", "Already checked", true, false, 8, null),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Success.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Renders DeliveryPreferencesState.Idle.INSTANCE. No state $stable is used here: the bits are
    * 64 | 6, which is 70.
    */
   public static Unit uncheckedPreviewContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               721356726,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$721356726.<anonymous> (DeliveryPreferencesScreen.kt:291)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            DeliveryPreferencesState.Idle.INSTANCE,
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            ErrorMessageMapper.$stable << 3 | 6,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Renders a Success state with both flags true, using the four-argument constructor, the only
    * Success here without the trailing 8 and null.
    */
   public static Unit checkedPreviewContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               1011016169,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$1011016169.<anonymous> (DeliveryPreferencesScreen.kt:253)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Success("Here is a description of raw produce segregation", "Already checked", true, true),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Success.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Uses RawProduceInfo.getInfoText() as the description and the label "Use additional bags to
    * separate raw products", with both flags false.
    */
   public static Unit bagsDescriptionContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               -1433189013,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$-1433189013.<anonymous> (DeliveryPreferencesScreen.kt:223)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Success(RawProduceInfo.INSTANCE.getInfoText(), "Use additional bags to separate raw products", false, false, 8, null),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Success.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * A plain Throwable is not a ModelException, so ErrorMessageMapper resolves the generic error
    * icon, title and message for this state.
    */
   public static Unit genericErrorContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               -11594646,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$-11594646.<anonymous> (DeliveryPreferencesScreen.kt:269)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Error(new Throwable("Something bad happened")),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Error.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Same sample description as the checked variant, with the label "Please check me" and both
    * flags false.
    */
   public static Unit uncheckedDescriptionContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               285219535,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$285219535.<anonymous> (DeliveryPreferencesScreen.kt:208)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Success("Here is a description of raw produce segregation", "Please check me", false, false, 8, null),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Success.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * A ModelException, so ErrorMessageMapper resolves the connection error icon, title and message
    * for this state.
    */
   public static Unit networkErrorContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               -333811283,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$-333811283.<anonymous> (DeliveryPreferencesScreen.kt:280)"
            );
         }

         DeliveryPreferencesScreenKt.DeliveryPreferencesViewCompat(
            new DeliveryPreferencesState.Error(new ModelException("No Internet Connection", null, 2, null)),
            new ErrorMessageMapper((Context)composer.p(z1.h())),
            null,
            null,
            null,
            composer,
            DeliveryPreferencesState.Error.$stable | ErrorMessageMapper.$stable << 3,
            28
         );
         if (t.j()) {
            t.l();
         }
      } else {
         composer.N();
      }
      return Unit.INSTANCE;
   }

   /**
    * Skeleton placeholder built by hand from two node blocks, one from the column values and one
    * from the row values. Content in order: section spacer, headline skeleton, section spacer,
    * five text lines, one more skeleton, section spacer, the row of icon and body skeletons,
    * section spacer, button skeleton and bottom spacer.
    */
   public static Unit loadingSkeletonContent(r composer, int changed) {
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (t.j()) {
            t.m(
               182901562,
               changed,
               -1,
               "com.renmero.mobile.android.feature.settings.ui.deliverypreferences."
                     + "ComposableSingletons$DeliveryPreferencesScreenKt.lambda$182901562.<anonymous> (DeliveryPreferencesScreen.kt:97)"
            );
         }

         androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
         SaltTheme theme = SaltTheme.INSTANCE;
         // The outer modifier takes the theme's horizontal padding; every other gap in this method
         // also comes from theme.getSpacing.
         androidx.compose.ui.r columnModifier = e3.o(modifierCompanion, theme.getSpacing(composer, 6).getHorizontalPadding(), 0.0F, 2, null);
         z0 columnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
         // The key hash is Long.hashCode of the value from androidx.compose.runtime.m.b(composer,
         // 0); the row block computes its own.
         int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
         f0 columnLocalMap = composer.t();
         androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
         androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 columnFactory = nodeCompanion.k();
         // When composer.k() is null, androidx.compose.runtime.m.d() is called before the block is
         // opened.
         if (composer.k() == null) {
            androidx.compose.runtime.m.d();
         }

         composer.J();
         // composer.f() picks between composer.M with the node factory and composer.u(); the row
         // block makes the same choice.
         if (composer.f()) {
            composer.M(columnFactory);
         } else {
            composer.u();
         }

         r columnUpdater = b6.c(composer);
         // The values computed above reach b6 in this order: measure policy, local map, key hash,
         // then b6.f with j(), then the materialized modifier. The row block keeps the same order.
         b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
         b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
         b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
         b6.f(columnUpdater, nodeCompanion.j());
         b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
         k0 columnScope = k0.a_5;
         d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
         SaltTypographySkeleton.TypographySkeleton(null, theme.getTypography(composer, 6).getHeadline(), composer, 0, 1);
         d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
         // composer.X(181275642) comes before the loop and composer.R() right after it.
         composer.X(181275642);

         // Emits five identical lines, each taking the item spacing as its fourth padding value;
         // changing the bound changes the line count.
         for (int index = 0; index < 5; index++) {
            SaltTypographySkeleton.TypographySkeleton(e3.q(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                  0.0F, 0.0F, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 7, null), null, composer, 0, 2);
         }

         composer.R();
         // Passes null for both the modifier and the style.
         SaltTypographySkeleton.TypographySkeleton(null, null, composer, 0, 3);
         androidx.compose.ui.r.a rowModifierCompanion = androidx.compose.ui.r.M0;
         SaltTheme rowTheme = SaltTheme.INSTANCE;
         d4.a(a4.i(rowModifierCompanion, rowTheme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
         c.c_2 verticalAlignment = c.a_5.i();
         androidx.compose.ui.r rowModifier = a4.h(rowModifierCompanion, 0.0F, 1, null);
         // The row aligns its children by c.a_5.i().
         z0 rowMeasurePolicy = t3.b(androidx.compose.foundation.layout.k.a.j(), verticalAlignment, composer, 48);
         int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
         f0 rowLocalMap = composer.t();
         androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
         androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
         Function0 rowFactory = rowNodeCompanion.k();
         if (composer.k() == null) {
            androidx.compose.runtime.m.d();
         }

         composer.J();
         if (composer.f()) {
            composer.M(rowFactory);
         } else {
            composer.u();
         }

         r rowUpdater = b6.c(composer);
         b6.g(rowUpdater, rowMeasurePolicy, rowNodeCompanion.m());
         b6.g(rowUpdater, rowLocalMap, rowNodeCompanion.o());
         b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
         b6.f(rowUpdater, rowNodeCompanion.j());
         b6.g(rowUpdater, rowMaterialized, rowNodeCompanion.n());
         x3 rowScope = x3.a_5;
         // An icon skeleton of style M, followed by a body-style text skeleton that takes the item
         // spacing as its first padding value.
         SaltIconSkeleton.IconSkeleton(null, SkeletonStyle.M, composer, 48, 1);
         SaltTypographySkeleton.TypographySkeleton(e3.q(a4.h(rowModifierCompanion, 0.0F, 1, null), rowTheme.getSpacing(composer, 6).getItemSpacing(), 0.0F,
               0.0F, 0.0F, 14, null), rowTheme.getTypography(composer, 6).getBody(), composer, 0, 0);
         // This composer.x() follows the row's two children; the later one follows the bottom
         // spacer, after the last child of the outer block.
         composer.x();
         d4.a(a4.i(rowModifierCompanion, rowTheme.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
         // The button skeleton is followed by the only spacer that uses getBottomSpacing.
         SaltButtonSkeletonKt.ButtonSkeleton(a4.h(rowModifierCompanion, 0.0F, 1, null), null, false, composer, 6, 6);
         d4.a(a4.i(rowModifierCompanion, rowTheme.getSpacing(composer, 6).getBottomSpacing()), composer, 0);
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
    * Returns the public static field as it currently stands, so a reassignment of that field
    * changes what callers get.
    */
   public final Function2 getLoadingSkeletonLambda() {
      return loadingSkeletonLambda;
   }
}
