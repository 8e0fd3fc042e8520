/*
 * Renders the order details loading placeholder: a shimmer tinted with the theme's skeleton
 * colour, whose inner content comes from OrderDetailsLoaderSingletons. After each pass it
 * registers a restart that calls it again.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class OrderDetailsLoaderKt {

    /**
     * Restart entry point. force is ignored, and the low bit of changed is set before w3.a, so
     * changed is never 0 on the re-run.
     */
    public static Unit orderDetailsLoaderRestart(int changed, r composer, int force) {
        orderDetailsLoader(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void orderDetailsLoader(r composer, int changed) {
        r restartComposer = composer.h(459361632);
        // With no parameters of its own, changed carries only flag bits, and the first argument
        // here is false only when changed is 0.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(459361632, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsLoader (OrderDetailsLoader.kt:24)");
            }
            SaltShimmer.SaltShimmerContent(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getSkeleton(), 0, 0,
                    OrderDetailsLoaderSingletons.INSTANCE.getLoaderContentLambda(), restartComposer, 24582, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignored) -> orderDetailsLoaderRestart(changed, nextComposer, ignored));
        }
    }
}
