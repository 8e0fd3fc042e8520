/*
 * Holds one composable lambda, built once when the class loads with p.b and key 1464668543, that
 * draws a SaltDivider with null first arguments; getDividerLambda always returns that same
 * instance.
 */
package com.renmero.mobile.android.salt.components.tabs;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabsSurfaceSingletons {
    public static final TabsSurfaceSingletons INSTANCE = new TabsSurfaceSingletons();
    public static Function2 dividerLambda = p.b(1464668543, false,
            (Function2<r, Integer, Unit>) TabsSurfaceSingletons::renderDivider);

    public static Unit renderDivider(r composer, int changed) {
        // When composer.r returns false, no divider is emitted and composer.N runs instead.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1464668543, changed, -1,
                        "com.renmero.mobile.android.salt.components.tabs.ComposableSingletons$SaltTabsSurfaceKt.lambda$1464668543.<anonymous> (SaltTabsSurface.kt:151)");
            }
            // The defaults value 3 sets the bits for SaltDivider's first two parameters, both
            // passed as null here.
            SaltDividerKt.SaltDivider(null, null, composer, 0, 3);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getDividerLambda() {
        return dividerLambda;
    }
}
