/*
 * Shows the loading animation with Lottie's Compose API. rememberLottieComposition loads the
 * composition from RawResources.loadingAnimation, and LottieAnimation is emitted only once the
 * result holds one; until then nothing is drawn. recompose lets the scope re-run the composable.
 */
package com.renmero.mobile.android.core.ui.utils;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;
import com.renmero.mobile.android.core.RawResources;

import kotlin.Unit;

public abstract class LoadingLottieAnimationViewKt {
    /**
     * Called from the lambda registered on the scope; it re-runs LoadingLottieAnimationView with
     * bit 0 of changed set through w3.a.
     */
    public static Unit recompose(int changed, r composer, int force) {
        LoadingLottieAnimationView(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void LoadingLottieAnimationView(r composer, int changed) {
        r restartComposer = composer.h(29108282);
        // When r returns false for changed != 0, the else branch calls N without loading or
        // drawing anything.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(29108282, changed, -1,
                        "com.renmero.mobile.android.core.ui.utils.LoadingLottieAnimationView (LoadingLottieAnimationView.kt:14)");
            }
            // Loading is asynchronous: getValue on the result is null until it finishes and stays
            // null if loading fails, which keeps the else branch active.
            LottieCompositionResult compositionResult = RememberLottieCompositionKt.rememberLottieComposition(
                    (LottieCompositionSpec) androidx.compose.runtime.BridgeMh.box(LottieCompositionSpec.RawRes.class, RawResources.loadingAnimation),
                    null, null, null, null, null, restartComposer, 0, 62);
            // The animation is only shown once its composition has loaded
            if (unwrapComposition(compositionResult) != null) {
                // Both branches call X with their own key and then R, so the calls stay paired
                // whichever branch runs.
                restartComposer.X(-418375814);
                androidx.compose.ui.r modifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
                LottieAnimationKt.LottieAnimation(unwrapComposition(compositionResult), modifier, false, false, null, 0.0F, 0,
                        false, false, false, false, null, false, false, null, androidx.compose.ui.c.a_5.e(),
                        androidx.compose.ui.layout.k.a_5.a(), false, false, null, false, null, restartComposer, 48,
                        1769472, 0, 4095996);
                restartComposer.R();
            } else {
                restartComposer.X(-418171896);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, force) -> recompose(changed, scopeComposer, force));
        }
    }

    /**
     * Returns null while the composition is not yet available.
     */
    public static final LottieComposition unwrapComposition(LottieCompositionResult compositionResult) {
        return compositionResult.getValue();
    }
}
