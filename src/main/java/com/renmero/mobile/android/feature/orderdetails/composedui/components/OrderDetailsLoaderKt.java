package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

/**
 * Full-size skeleton shimmer drawn with the theme's skeleton colour while order details load.
 */
public abstract class OrderDetailsLoaderKt {

    /**
     * Sets bit 0 so the forced re-run is not skipped. force is unused.
     */
    public static Unit orderDetailsLoaderRestart(int changed, Composer composer, int force) {
        orderDetailsLoader(composer, RecomposeScopeImplKt.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void orderDetailsLoader(Composer composer, int changed) {
        Composer restartComposer = composer.h(459361632);
        // There are no parameters, so the body runs whenever any bit of changed is set, including
        // bit 0 set by the restart.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(459361632, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.OrderDetailsLoader (OrderDetailsLoader.kt:24)");
            }
            SaltShimmer.SaltShimmerContent(SizeKt.f(Modifier.Companion, 0.0F, 1, null),
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getSkeleton(), 0, 0,
                    OrderDetailsLoaderSingletons.INSTANCE.getShimmerContent(), restartComposer, 24582, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            restartComposer.N();
        }
        ScopeUpdateScope scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignored) -> orderDetailsLoaderRestart(changed, nextComposer, ignored));
        }
    }
}
