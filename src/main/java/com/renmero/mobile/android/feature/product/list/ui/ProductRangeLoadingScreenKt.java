/*
 * Composable entry point for the product range loading screen. It resolves a default modifier,
 * fills it, and hosts the skeleton box lambda from ProductRangeLoadingComposables. After
 * composing, it registers a restart lambda that calls back into the function with the same
 * modifier and flags.
 */
package com.renmero.mobile.android.feature.product.list.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ProductRangeLoadingScreenKt {

    /**
     * Restart path that passes the original changed value through w3.a with bit 0 set.
     */
    public static Unit restartProductRangeLoadingScreen(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        productRangeLoadingScreen(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void productRangeLoadingScreen(r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty;
        androidx.compose.runtime.r screenComposer = composer.h(-101382694);
        // Bit 0 of defaults means the modifier was left out: dirty gains 6 and the modifier
        // becomes r.M0. With changed 0 and defaults 1, dirty is 6, so dirty & 3 is 2 and r
        // receives false.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (screenComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (screenComposer.r((dirty & 3) != 2, dirty & 1)) {
            if ((defaults & 1) != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-101382694, dirty, -1, "com.renmero.mobile.android.feature.product.list.ui.ProductRangeLoadingScreen (ProductRangeLoadingScreen.kt:29)");
            }
            d0.d(a4.f(modifier, 0.0f, 1, null), null, false, ProductRangeLoadingComposables.INSTANCE.getSkeletonBoxLambda(), screenComposer, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            screenComposer.N();
        }
        s4 scope = screenComposer.l();
        if (scope != null) {
            // Copied into a final local because modifier may be reassigned above, and a Java
            // lambda can capture only effectively final variables.
            final r usedModifier = modifier;
            scope.a((Function2<androidx.compose.runtime.r, Integer, Unit>) (restartComposer, force) ->
                restartProductRangeLoadingScreen(usedModifier, changed, defaults, restartComposer, force));
        }
    }
}
