/*
 * Holds one shared composable lambda, created once with a fixed key and reachable through the
 * static field or through getBaseActivityLambda on INSTANCE. Its body draws nothing: either the
 * composer skips its group, or the body runs and only opens and closes a trace section while
 * tracing is active.
 */
package com.renmero.mobile.android.core.common.activity;

import androidx.compose.foundation.layout.w3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda singletons of BaseActivity.
 */
public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static Function3 baseActivityLambda = ComposableLambdaKt.composableLambdaInstance(1370584154, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            BaseActivityPreview((w3) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void BaseActivityPreview(w3 scope, Composer composer, int changed) {
            // The first argument is false only when changed has bit 16 set and bit 1 clear:
            // changed 16 gives 16, equal to 16, so the composer may skip, while 17 gives 17, not
            // 16, and the body runs.
            if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1370584154, changed, -1, "com.renmero.mobile.android.core.common.activity.ComposableSingletons$BaseActivityKt.lambda$1370584154.<anonymous> (BaseActivity.kt:33)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
    });

    public final Function3 getBaseActivityLambda() {
        return baseActivityLambda;
    }
}
