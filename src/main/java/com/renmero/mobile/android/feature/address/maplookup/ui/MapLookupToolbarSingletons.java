/*
 * Holds the default actions lambda for mapLookupToolbar, built once through p.b under key
 * 224400317. Its body draws nothing; it only runs the guard and the optional tracing calls.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import androidx.compose.foundation.layout.w3;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class MapLookupToolbarSingletons {
    public static final MapLookupToolbarSingletons INSTANCE = new MapLookupToolbarSingletons();
    public static Function3 lambda224400317 = p.b(224400317, false,
            (Function3) (scope, composer, changed) -> actionsContent((w3) scope, (r) composer, (Integer) changed));

    public static Unit actionsContent(w3 scope, r composer, int changed) {
        // This three-argument lambda tests (changed & 0x11) != 16. For example, changed = 16 fails
        // and reaches N(), while changed = 17 passes.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(224400317, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.ComposableSingletons$MapLookupToolbarKt.lambda$224400317.<anonymous> (MapLookupToolbar.kt:25)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda224400317() {
        return lambda224400317;
    }
}
