/*
 * Entry composable for the NL search loading screen. It passes the shared loadingListLambda from
 * NLSearchResultsLoadingComposables to d0.d as content, and after the body it registers a restart
 * callback.
 */
package com.renmero.mobile.android.feature.search.nlsearch.ui;

import androidx.compose.foundation.layout.d0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import kotlin.Unit;

public abstract class NLSearchResultsLoadingKt {
    public static final void NLSearchResultsLoading(r composer, int changed) {
        r restartComposer = composer.h(-2119691484);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-2119691484, changed, -1, "com.renmero.mobile.android.feature.search.nlsearch.ui.NLSearchResultsLoading (NLSearchResultsLoading.kt:26)");
            }
            d0.d(null, null, false, NLSearchResultsLoadingComposables.INSTANCE.getLoadingListLambda(), restartComposer, 3072, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            // When a restart scope is returned, it receives a lambda that calls
            // NLSearchResultsLoading again through updateNLSearchResultsLoading. That call uses
            // the original changed value ORed with 1 and passed through w3.a.
            endRestartGroup.a((given0, given1) -> updateNLSearchResultsLoading(changed, given0, given1));
        }
    }

    public static Unit updateNLSearchResultsLoading(int changed, r composer, int it) {
        NLSearchResultsLoading(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
