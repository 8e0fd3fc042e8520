/*
 * Activity that shows the pharmacy form with Jetpack Compose. onCreate turns on edge-to-edge
 * drawing, installs a callback that swallows back presses, and sets the Compose content. The root
 * lambda wraps the form in OspThemeContent, and an inner lambda hands PharmacyForm a provider that
 * returns this activity as an AppCompatActivity.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.renmero.mobile.android.core.common.activity.LocalizedAppCompatActivity;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.PharmacyFormComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PharmacyComposableActivity extends PharmacyBaseActivity {
   // No layout: the content is set through setContent.
   public static final int contentLayoutId = 0;

   // Root content: the pharmacy form wrapped in the app theme.
   public static Unit onCreate$lambda$2(PharmacyComposableActivity activity, androidx.compose.runtime.r composer, int changed) {
      // The flag passed is true unless the low two bits of changed equal 2; for example, changed 2
      // gives false and leads to the else branch, while changed 3 gives true.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-293285929, changed, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyComposableActivity.onCreate.<anonymous> (PharmacyComposableActivity.kt:19)");
         }

         // The themed content is itself a composable lambda that calls pharmacyScreen$lambda$1
         // with the same activity.
         OspThemeKt.OspThemeContent(androidx.compose.runtime.internal.p.d(2074123265, true,
               (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> pharmacyScreen$lambda$1(activity, innerComposer, innerChanged), composer, 54), composer, 6);
         if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   // The pharmacy form, given a remembered provider of the hosting activity.
   public static final Unit pharmacyScreen$lambda$1(PharmacyComposableActivity activity, androidx.compose.runtime.r composer, int changed) {
      // Uses the same bit test as the root lambda: the flag is false only when changed & 3 equals
      // 2.
      if (composer.r((changed & 3) != 2, changed & 1)) {
         if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(2074123265, changed, -1, "com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyComposableActivity.onCreate.<anonymous>.<anonymous> (PharmacyComposableActivity.kt:20)");
         }

         boolean activityChanged = composer.G(activity);
         Object activityProvider = composer.E();
         // A new provider is built and passed to composer.v only when activityChanged is true or E
         // returned the same object as r.a_5.a(); otherwise the object from E is used as the
         // provider as it is.
         if (activityChanged || activityProvider == androidx.compose.runtime.r.a_5.a()) {
            activityProvider = (Function0) () -> pharmacyScreen$lambda$0(activity);
            composer.v(activityProvider);
         }

         // The provider is the form's only link to its host; null is passed for the second
         // argument.
         PharmacyFormComposablesKt.PharmacyForm((Function0) activityProvider, null, composer, 0, 2);
         if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
         }
      } else {
         composer.N();
      }

      return Unit.INSTANCE;
   }

   /**
    * Hands back the activity typed as AppCompatActivity, which is what the provider passed to
    * PharmacyForm returns.
    */
   public static final AppCompatActivity pharmacyScreen$lambda$0(PharmacyComposableActivity activity) {
      return activity;
   }

   public final void registerBackHandler() {
      // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
      // when the activity is destroyed; while it is the latest enabled callback, back presses no
      // longer finish the activity.
      this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback());
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Called before the content is set, so the Compose tree is laid out with edge-to-edge
      // drawing already on.
      EdgeToEdge.enable(this);
      this.registerBackHandler();
      // null is passed as the parent composition, and the content is the root lambda bound to this
      // activity.
      androidx.activity.compose.ComponentActivityKt.setContent(this, null,
            androidx.compose.runtime.internal.p.b(-293285929, true,
                  (Function2<androidx.compose.runtime.r, Integer, Unit>) (composer, changed) -> onCreate$lambda$2(this, composer, changed)));
   }
}
