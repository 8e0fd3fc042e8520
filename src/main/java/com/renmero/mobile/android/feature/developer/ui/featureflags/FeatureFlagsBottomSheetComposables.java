/*
 * Holds one function object, built once at class load by p.b with key -731658333, that forwards to
 * sheetContent. When the mask test passes, sheetContent calls
 * FeatureFlagScreenKt.FeatureFlagScreen with null, the composer, 0 and 1; otherwise it calls
 * composerV.N.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: FeatureFlagsBottomSheetFragment.kt */
public final class FeatureFlagsBottomSheetComposables {

    public static final FeatureFlagsBottomSheetComposables INSTANCE = new FeatureFlagsBottomSheetComposables();

    public static Function2 contentLambda = p.b(-731658333, false,
            (Function2) (composer, changed) -> sheetContent((r) composer, (Integer) changed));

    public static Unit sheetContent(r it, int i) {
        r composerV = it;
        // For example, i = 2 makes (i & 3) equal 2 and gives composerV.r a false first argument,
        // while i = 3 gives true.
        if (composerV.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-731658333, i, -1, "com.renmero.mobile.android.feature.developer.ui.featureflags.ComposableSingletons$FeatureFlagsBottomSheetFragmentKt.lambda$-731658333.<anonymous> (FeatureFlagsBottomSheetFragment.kt:21)");
            }
            FeatureFlagScreenKt.FeatureFlagScreen(null, composerV, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composerV.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
