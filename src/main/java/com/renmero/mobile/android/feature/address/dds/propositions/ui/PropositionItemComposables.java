/*
 * Holds one composable lambda, created once under the key -933229337, whose body draws no UI.
 * emptyContentLambda wraps emptyContent, and getEmptyContentLambda hands that shared static
 * instance out.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.runtime.internal.p;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PropositionItemComposables {
    public static final PropositionItemComposables INSTANCE = new PropositionItemComposables();
    public static Function2 emptyContentLambda = p.b(-933229337, false,
            (Function2) (composer, changed) -> emptyContent((androidx.compose.runtime.r) composer, (Integer) changed));

    // Composable body that only emits trace events and draws nothing.
    public static Unit emptyContent(androidx.compose.runtime.r composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 3 gives 3 != 2, which is true. When composer.r returns false, the else branch
        // calls composer.N() instead of the body.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-933229337, changed, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.ComposableSingletons$PropositionItemKt.lambda$-933229337.<anonymous> (PropositionItem.kt:35)");
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getEmptyContentLambda() {
        return emptyContentLambda;
    }

}
