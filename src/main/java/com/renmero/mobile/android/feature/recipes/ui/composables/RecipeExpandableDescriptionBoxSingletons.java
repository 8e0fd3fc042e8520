/*
 * Holds one shared content lambda, created once with key 968547035, which
 * RecipeExpandableDescriptionBox code fetches through the getter. Its body emits nothing: when it
 * is not skipped, only the t.j() checks around t.m and t.l run.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: RecipeExpandableDescriptionBox.kt */
public final class RecipeExpandableDescriptionBoxSingletons {
    public static final RecipeExpandableDescriptionBoxSingletons INSTANCE = new RecipeExpandableDescriptionBoxSingletons();
    /**
     * Built in the static initializer, so every caller of the getter receives this same Function3
     * instance.
     */
    public static Function3 lambda$968547035 = p.b(968547035, false, (Function3) (obj, obj2, obj3) -> lambda_968547035$lambda$0((androidx.compose.foundation.layout.j0) obj, (r) obj2, (Integer) obj3));

    public final Function3 getLambda$968547035$feature_recipes_productionRelease() {
        return lambda$968547035;
    }

    public static Unit lambda_968547035$lambda$0(androidx.compose.foundation.layout.j0 ExpandingContent, r rVar, int i10) {
        ExpandingContent.getClass();
        // 17 covers bit 1 and flag 16; the body is skipped when the result is 16, and rVar.N()
        // runs instead.
        if (rVar.r((i10 & 17) != 16, i10 & 1)) {
            if (t.j()) {
                t.m(968547035, i10, -1, "com.renmero.mobile.android.feature.recipes.ui.composables.ComposableSingletons$RecipeExpandableDescriptionBoxKt.lambda$968547035.<anonymous> (RecipeExpandableDescriptionBox.kt:36)");
            }
            if (t.j()) {
                t.l();
            }
        } else {
            rVar.N();
        }
        return Unit.INSTANCE;
    }
}
