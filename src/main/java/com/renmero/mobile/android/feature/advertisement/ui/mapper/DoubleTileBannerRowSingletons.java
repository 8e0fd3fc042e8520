/*
 * Holds one composable lambda, created once when the class loads, that serves as placeholder
 * content for a double-tile row tile that has no content of its own.
 * DoubleTileBannerGridRowBuilder reaches it through INSTANCE.getDoubleTileBannerRowLambda.
 */
package com.renmero.mobile.android.feature.advertisement.ui.mapper;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.lib.product.ui.composables.ClusterHeaderKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleTileBannerRowSingletons {
    public static final DoubleTileBannerRowSingletons INSTANCE = new DoubleTileBannerRowSingletons();
    /**
     * The field is built once and shared by every row that needs a placeholder, so no new lambda
     * is made per call.
     */
    public static Function2 doubleTileBannerRowLambda = androidx.compose.runtime.internal.p.b(-39873475, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit unit;
            unit = DoubleTileBannerRowSingletons.doubleTileBannerRowLambda$lambda$0((r) composer, ((Integer) changed).intValue());
            return unit;
        }
    });

    /**
     * Draws the cluster header placeholder with a modifier built from the theme's item spacing.
     * The same low-two-bits check on changed decides between drawing it and the N branch.
     */
    public static final Unit doubleTileBannerRowLambda$lambda$0(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-39873475, changed, -1, "com.renmero.mobile.android.feature.advertisement.ui.mapper.ComposableSingletons$DoubleTileBannerRowBuilderImplKt.lambda$-39873475.<anonymous> (DoubleTileBannerRowBuilderImpl.kt:88)");
            }
            ClusterHeaderKt.ClusterHeaderPlaceholder(e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), null, composer, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getDoubleTileBannerRowLambda() {
        return doubleTileBannerRowLambda;
    }
}
