/*
 * Holds two function objects built at class load. fragmentLambda forwards to fragmentContent,
 * which hands contentLambda to AppThemeKt.AppTheme, and contentLambda forwards to routeContent,
 * which calls SwitchEnvironmentRouteKt.SwitchEnvironmentRoute with null, the composer, 0 and 1.
 * Only fragmentLambda has a getter, so callers using it start from the themed body.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: SwitchEnvironmentFragment.kt */
public final class SwitchEnvironmentFragmentComposables {

    public static final SwitchEnvironmentFragmentComposables INSTANCE = new SwitchEnvironmentFragmentComposables();

    public static Function2 contentLambda = p.b(-908357719, false,
            (Function2) (composer, changed) -> routeContent((r) composer, (Integer) changed));

    public static Function2 fragmentLambda = p.b(1467645183, false,
            (Function2) (composer, changed) -> fragmentContent((r) composer, (Integer) changed));

    // Wraps the route content in the app theme.
    public static Unit fragmentContent(r it, int i) {
        r composerV = it;
        // Both bodies mask with 3: i = 2 leaves 2 and gives composerV.r a false first argument,
        // while i = 0 or i = 3 gives true.
        if (composerV.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(1467645183, i, -1, "com.renmero.mobile.android.feature.developer.ui.switchenvironment.ComposableSingletons$SwitchEnvironmentFragmentKt.lambda$1467645183.<anonymous> (SwitchEnvironmentFragment.kt:18)");
            }
            // contentLambda is read when this body runs, not when fragmentLambda is built, so it
            // uses the field's value at call time.
            AppThemeKt.AppTheme(contentLambda, composerV, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit routeContent(r it, int i) {
        r composerV = it;
        if (composerV.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-908357719, i, -1, "com.renmero.mobile.android.feature.developer.ui.switchenvironment.ComposableSingletons$SwitchEnvironmentFragmentKt.lambda$-908357719.<anonymous> (SwitchEnvironmentFragment.kt:19)");
            }
            // Reached only through contentLambda in this file.
            SwitchEnvironmentRouteKt.SwitchEnvironmentRoute(null, composerV, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getFragmentLambda() {
        return fragmentLambda;
    }
}
