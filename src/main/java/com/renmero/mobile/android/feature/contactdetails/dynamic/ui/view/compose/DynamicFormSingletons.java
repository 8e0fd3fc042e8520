/*
 * Holds two shared lambdas for the dynamic form. Each is built once at class load from its own
 * body method and handed out through a getter on INSTANCE. Both bodies have the same shape and
 * differ only in the key and label they pass to t.m.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DynamicFormSingletons {
    public static final DynamicFormSingletons INSTANCE = new DynamicFormSingletons();

    /**
     * Each key passed to p.b is repeated in the matching body's t.m call, so changing one means
     * changing the other to keep them paired.
     */
    public static Function2 firstLambda = p.b(-212027551, false, (Function2<r, Integer, Unit>) DynamicFormSingletons::firstLambdaBody);

    public static Function2 secondLambda = p.b(1489612728, false, (Function2<r, Integer, Unit>) DynamicFormSingletons::secondLambdaBody);

    // Empty composable content; only emits trace events.
    public static Unit firstLambdaBody(r composer, int changed) {
        // The first argument is false exactly when changed & 3 equals 2. Whenever composer.r
        // returns false, composer.N() runs and the trace calls are skipped.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-212027551, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.ComposableSingletons$DynamicFormKt.lambda$-212027551.<anonymous> (DynamicForm.kt:49)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Empty composable content; only emits trace events.
    public static Unit secondLambdaBody(r composer, int changed) {
        // Same branch as firstLambdaBody; only the key and label given to t.m differ.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1489612728, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.ComposableSingletons$DynamicFormKt.lambda$1489612728.<anonymous> (DynamicForm.kt:50)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getFirstLambda() {
        return firstLambda;
    }

    public final Function2 getSecondLambda() {
        return secondLambda;
    }
}
