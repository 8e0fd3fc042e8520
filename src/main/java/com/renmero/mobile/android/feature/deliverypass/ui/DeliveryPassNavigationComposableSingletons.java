/*
 * Keeps one shared Function4 that calls DeliveryPassMainScreen; p.b builds it once into a static
 * field, and the getter returns that same instance. Its invoke casts the four raw arguments and
 * forwards them to content, which passes only composer on to DeliveryPassMainScreen.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

import androidx.compose.animation.d;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class DeliveryPassNavigationComposableSingletons {
    public static final DeliveryPassNavigationComposableSingletons INSTANCE = new DeliveryPassNavigationComposableSingletons();

    public static Function4 navigationLambda = p.b(1410781436, false, new Function4() {
        @Override
        public final Object invoke(Object composable, Object backStackEntry, Object composer, Object changed) {
            return DeliveryPassNavigationComposableSingletons.content((d) composable, (androidx.navigation.NavBackStackEntry) backStackEntry, (r) composer, ((Integer) changed).intValue());
        }
    });

    /**
     * Unlike the other content bodies here, there is no composer.r test, so DeliveryPassMainScreen
     * is called on every invocation.
     */
    public static Unit content(d composable, androidx.navigation.NavBackStackEntry backStackEntry, r composer, int i) {
        if (t.j()) {
            t.m(1410781436, i, -1, "com.renmero.mobile.android.feature.deliverypass.ui.ComposableSingletons$DeliveryPassNavigationKt.lambda$1410781436.<anonymous> (DeliveryPassNavigation.kt:19)");
        }
        DeliveryPassMainScreenKt.DeliveryPassMainScreen(null, composer, 0, 1);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getNavigationLambda() {
        return navigationLambda;
    }
}
