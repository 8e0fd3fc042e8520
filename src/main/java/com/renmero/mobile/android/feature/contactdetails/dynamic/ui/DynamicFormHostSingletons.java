/*
 * Builds one lambda from hostLambdaBody when the class loads. It exposes that lambda through a
 * static field and an instance getter, so every user shares the same object.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DynamicFormHostSingletons {
    public static final DynamicFormHostSingletons INSTANCE = new DynamicFormHostSingletons();

    /**
     * The key 934245524 given to p.b is the same one the body passes to t.m, so the two stay
     * paired.
     */
    public static Function2 hostLambda = p.b(934245524, false, (Function2<r, Integer, Unit>) DynamicFormHostSingletons::hostLambdaBody);

    // Empty composable content; only emits trace events.
    public static Unit hostLambdaBody(r composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2, for example
        // changed = 2. When composer.r returns false, composer.N() runs instead of the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(934245524, changed, -1, "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.ComposableSingletons$DynamicFormHostKt.lambda$934245524.<anonymous> (DynamicFormHost.kt:36)");
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getHostLambda() {
        return hostLambda;
    }
}
