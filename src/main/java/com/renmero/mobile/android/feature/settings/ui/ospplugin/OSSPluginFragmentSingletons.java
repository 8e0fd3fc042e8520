/*
 * Holds one shared composable lambda that draws OSSPluginScreen. It is created once in a static
 * field through p.b under key -92741112, and the getter returns it.
 */
package com.renmero.mobile.android.feature.settings.ui.ospplugin;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OSSPluginFragmentSingletons {
    public static final OSSPluginFragmentSingletons INSTANCE = new OSSPluginFragmentSingletons();
    public static Function2 lambda$_92741112 = p.b(-92741112, false,
            (Function2<r, Integer, Unit>) OSSPluginFragmentSingletons::lambda_92741112$lambda$0);

    public static Unit lambda_92741112$lambda$0(r composer, int i) {
        // The body runs only when composer.r accepts these changed bits; otherwise only
        // composer.N() is called. (i & 3) != 2 is false for i = 2 or 6.
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-92741112, i, -1, "com.renmero.mobile.android.feature.settings.ui.ospplugin.ComposableSingletons$OSSPluginFragmentKt.lambda$-92741112.<anonymous> (OSSPluginFragment.kt:17)");
            }
            // The screen takes nothing but the composer and its changed bits, here 0.
            OSSPluginScreenKt.OSSPluginScreen(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_92741112$feature_settings_release() {
        return lambda$_92741112;
    }
}
