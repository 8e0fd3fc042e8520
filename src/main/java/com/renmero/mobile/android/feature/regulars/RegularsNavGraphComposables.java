/*
 * Supplies the body of a navigation destination as one shared composable lambda that shows the
 * how-regulars-work screen. The lambda passes its composer and change mask to
 * howRegularsWorkContent. That method wraps the screen call in trace events keyed by the same
 * number as the lambda.
 */
package com.renmero.mobile.android.feature.regulars;

import androidx.compose.foundation.layout.j0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;

import com.renmero.mobile.android.feature.regulars.noregulars.ui.HowRegularsWorkScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class RegularsNavGraphComposables {
    public static final RegularsNavGraphComposables INSTANCE = new RegularsNavGraphComposables();

    /**
     * The lambda is built once, when the class loads. Its key 1718665094 matches the trace key in
     * howRegularsWorkContent, and false marks it as not tracked. Each argument is cast to the type
     * that howRegularsWorkContent expects.
     */
    public static Function4 howRegularsWorkLambda = ComposableLambdaKt.composableLambdaInstance(1718665094, false,
            (Function4) (innerPadding, entry, composer, changed) -> howRegularsWorkContent((j0) innerPadding, (NavBackStackEntry) entry,
                    (Composer) composer, (Integer) changed));

    /**
     * Returns Unit so that it can serve as the Function4 body. The changed value is the Compose
     * change mask and goes only to the trace call. The screen is always given 0.
     */
    public static Unit howRegularsWorkContent(j0 innerPadding, NavBackStackEntry entry, Composer composer, int changed) {
        // Trace start and trace end sit behind the same check, so both run only while a trace is
        // in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1718665094, changed, -1, "com.renmero.mobile.android.feature.regulars.ComposableSingletons$RegularsNavGraphKt.lambda$1718665094.<anonymous> (RegularsNavGraph.kt:37)");
        }
        HowRegularsWorkScreenKt.HowRegularsWorkScreen(androidx.compose.runtime.r.of(composer), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function4 getHowRegularsWorkLambda() {
        return howRegularsWorkLambda;
    }
}
