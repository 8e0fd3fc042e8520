/*
 * Holds three prebuilt composable lambdas for the loading state of the list-actions screen. Each
 * one wraps a render method in p.b under a fixed key. They nest: loadingLambda passes
 * skeletonTextLambda to SaltShimmer.SaltShimmerContent, and skeletonTextLambda calls
 * SaltTypographySkeleton with the theme's body style. previewLambda calls
 * ShoppingListActionsLoading. Each render method runs its body only when composer.r passes on the
 * changed bits, and calls composer.N otherwise.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ShoppingListActionsLoadingSingletons {

    public static final ShoppingListActionsLoadingSingletons INSTANCE = new ShoppingListActionsLoadingSingletons();

    /**
     * renderLoadingSkeleton reads this lambda through the field, so the shimmer always receives
     * this one shared instance.
     */
    public static Function2 skeletonTextLambda = p.b(-1907569399, false,
            (Function2) (composer, changed) -> renderSkeletonText$lambda$0((r) composer, (Integer) changed));

    public static Function3 loadingLambda = p.b(-1738282075, false,
            (Function3) (columnScope, composer, changed) -> renderLoadingSkeleton$lambda$1((androidx.compose.foundation.layout.y) columnScope, (r) composer, (Integer) changed));

    public static Function2 previewLambda = p.b(169387297, false,
            (Function2) (composer, changed) -> renderPreview$lambda$2((r) composer, (Integer) changed));

    /**
     * Passes composer, 0 and 1 to ShoppingListActionsLoading, with null as its first argument.
     */
    public static Unit renderPreview$lambda$2(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(169387297, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsLoadingKt.lambda$169387297.<anonymous> (ShoppingListActionsLoading.kt:57)");
            }
            ShoppingListActionsLoadingKt.ShoppingListActionsLoading(null, composer, 0, 1);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * The typography skeleton receives null first and the SaltTheme body style, which is the same
     * style the action labels on this screen use.
     */
    public static Unit renderSkeletonText$lambda$0(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1907569399, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsLoadingKt.lambda$-1907569399.<anonymous> (ShoppingListActionsLoading.kt:50)");
            }
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 1);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    public static Unit renderLoadingSkeleton$lambda$1(androidx.compose.foundation.layout.y columnScope, r composer, int changed) {
        // The column-scope variant checks mask 17 against 16, while the two-argument lambdas check
        // 3 against 2. For example, changed 2 fails the two-argument check (2 & 3 is 2), and
        // changed 16 fails this one.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1738282075, changed, -1, "com.renmero.mobile.android.feature.shoppinglists.ui.actions.ComposableSingletons$ShoppingListActionsLoadingKt.lambda$-1738282075.<anonymous> (ShoppingListActionsLoading.kt:49)");
            }
            // skeletonTextLambda is the lambda handed to the shimmer, next to 24576 and 15.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, skeletonTextLambda, composer, 24576, 15);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Only loadingLambda has a getter. skeletonTextLambda and previewLambda are reachable only as
     * public static fields.
     */
    public final Function3 getLoadingLambda() {
        return loadingLambda;
    }
}
