/*
 * Builds, at class load, one composable lambda that shows LoadingScreen filling its container. The
 * modifier is wrapped by g0.o with a click handler that does nothing. Callers reach the lambda
 * through the public static field or through getContentLambda on INSTANCE.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets;

import androidx.compose.animation.j;
import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class DeliveryOptionsModalBottomSheetComposables {
    /**
     * Assigned once in the static block but public and non-final, so other code can replace it.
     */
    public static Function3 contentLambda;
    public static final DeliveryOptionsModalBottomSheetComposables INSTANCE = new DeliveryOptionsModalBottomSheetComposables();

    public final Function3 getContentLambda() {
        return contentLambda;
    }

    static {
        contentLambda = p.b(-840565793, false,
                (Function3) (scope, composer, changed) -> content((j) scope, (r) composer, (Integer) changed));
    }

    /**
     * Skipped only when (changed & 0x11) equals 16. For example, changed = 16 calls composer.N(),
     * while changed = 17 draws the loading screen.
     */
    public static Unit content(j scope, r composer, int changed) {
        scope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-840565793, changed, -1,
                        "com.renmero.mobile.android.feature.carriers.ui.bottomsheets.ComposableSingletons$DeliveryOptionsModalBottomSheetKt.lambda$-840565793.<anonymous> (DeliveryOptionsModalBottomSheet.kt:134)");
            }
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            // Remembered no-op click handler
            Object onClick = composer.E();
            // A new handler is created and passed to composer.v only when composer.E() returns the
            // same object as r.a.a(); otherwise whatever E() returned is used as the handler.
            if (onClick == r.a.a()) {
                onClick = (Function0) () -> onContentClick();
                composer.v(onClick);
            }
            LoadingScreenKt.LoadingScreen(g0.o(fillModifier, false, null, null, null, (Function0) onClick, 14, null),
                    composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing and returns Unit, so clicks on the loading screen have no effect.
     */
    public static final Unit onContentClick() {
        return Unit.INSTANCE;
    }
}
