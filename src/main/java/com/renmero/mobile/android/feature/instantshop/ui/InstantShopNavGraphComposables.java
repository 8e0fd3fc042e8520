package com.renmero.mobile.android.feature.instantshop.ui;

import androidx.compose.foundation.layout.j0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;

import kotlin.Unit;

public final class InstantShopNavGraphComposables {
    public static final InstantShopNavGraphComposables INSTANCE = new InstantShopNavGraphComposables();
    /**
     * Built once and shared; the destination using it shows only the loading screen.
     */
    public static kotlin.jvm.functions.Function4 navGraphLambda = p.b(1010960887, false,
            (kotlin.jvm.functions.Function4) (padding, entry, composer, changed) -> navGraphLambda$lambda$0((j0) padding,
            (androidx.navigation.NavBackStackEntry) entry, (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Unlike the other lambdas here, this one has no skip check, so every invocation draws
     * InstantShopLoadingScreen. innerPadding and backStackEntry are only null-checked.
     */
    public static Unit navGraphLambda$lambda$0(j0 innerPadding, androidx.navigation.NavBackStackEntry backStackEntry, androidx.compose.runtime.r composer, int i) {
        innerPadding.getClass();
        backStackEntry.getClass();
        if (t.j()) {
            t.m(1010960887, i, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopNavGraphKt.lambda$1010960887.<anonymous> (InstantShopNavGraph.kt:44)");
        }
        InstantShopLoadingScreenKt.InstantShopLoadingScreen(null, composer, 0, 1);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    public final kotlin.jvm.functions.Function4 getNavGraphLambda() {
        return navGraphLambda;
    }
}
