/*
 * Holds two composable lambdas that are created once and exposed through getters. Each is built by
 * composableLambdaInstance with a fixed key and tracked set to false. Each body only emits trace
 * events, or it skips its group when the composer reports that nothing has changed.
 */
package com.renmero.mobile.android.core.common.toolbar;

import androidx.compose.foundation.layout.w3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * The key given here is the same number the body passes to traceEventStart, 348715423, so the
     * trace event and the lambda share one identifier.
     */
    public static Function3 appBarLambda = ComposableLambdaKt.composableLambdaInstance(348715423, false,
            (Function3) (scope, composer, changed) -> invokeAppBarLambda((w3) scope, (Composer) composer, (Integer) changed));
    /**
     * Built the same way as appBarLambda, and paired with key 1097566751 in invokeActionLambda.
     */
    public static Function3 actionLambda = ComposableLambdaKt.composableLambdaInstance(1097566751, false,
            (Function3) (scope, composer, changed) -> invokeActionLambda((w3) scope, (Composer) composer, (Integer) changed));

    public static Unit invokeActionLambda(w3 scope, Composer composer, int changed) {
        // (changed & 17) != 16 is false only when bit 16 is set and bit 1 is clear. For example,
        // changed = 16 lets the composer skip, while 0 or 17 forces execution.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1097566751, changed, -1, "com.renmero.mobile.android.core.common.toolbar.ComposableSingletons$ToolbarWithActionBinderKt.lambda$1097566751.<anonymous> (ToolbarWithActionBinder.kt:35)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // skipToGroupEnd lets the composer reuse what this group produced before, instead of
            // running the body again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit invokeAppBarLambda(w3 scope, Composer composer, int changed) {
        // The test works the same way as in invokeActionLambda: with changed = 16 the composer may
        // skip, and otherwise the body runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(348715423, changed, -1, "com.renmero.mobile.android.core.common.toolbar.ComposableSingletons$ToolbarWithActionBinderKt.lambda$348715423.<anonymous> (ToolbarWithActionBinder.kt:23)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getActionLambda$core_release() {
        return actionLambda;
    }

    public final Function3 getAppBarLambda$core_release() {
        return appBarLambda;
    }
}
