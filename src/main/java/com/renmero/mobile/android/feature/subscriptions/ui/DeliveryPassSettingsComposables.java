/*
 * Holds one cached composable lambda that draws DeliveryPassSettingsScreen, reachable through a
 * static field and a getter on INSTANCE.
 */
package com.renmero.mobile.android.feature.subscriptions.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeliveryPassSettingsComposables {
    public static final DeliveryPassSettingsComposables INSTANCE = new DeliveryPassSettingsComposables();

    public static Function2 composableLambda = p.b(-967467216, false, new Function2<r, Integer, Unit>() {
        @Override
        public Unit invoke(r $composer, Integer $changed) {
            // Draws only when $composer.r allows it. For $changed = 2 the call gets false and 0;
            // when the test fails, the else branch calls $composer.N().
            if ($composer.r(($changed & 3) != 2, $changed & 1)) {
                if (t.j()) {
                    // These trace calls run only while t.j() is true, and they use the same key,
                    // -967467216, as the lambda itself.
                    t.m(-967467216, $changed, -1, "com.renmero.mobile.android.feature.subscriptions.ui.ComposableSingletons$DeliveryPassSettingsFragmentKt.lambda$-967467216.<anonymous> (DeliveryPassSettingsFragment.kt:17)");
                }
                DeliveryPassSettingsScreenKt.DeliveryPassSettingsScreen(null, $composer, 0, 1);
                if (t.j()) {
                    t.l();
                }
            } else {
                $composer.N();
            }
            return Unit.INSTANCE;
        }
    });

    public final Function2 getComposableLambda() {
        return composableLambda;
    }
}
