/*
 * Holds one composable lambda for a lazy-list item that shows the recommended-products title in
 * SaltTheme's heading style, and getLambda returns that same instance.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RecommendedProductsScreenComposables {
    public static final RecommendedProductsScreenComposables INSTANCE = new RecommendedProductsScreenComposables();

    /**
     * The group is keyed with 217662413, the same id the trace events below use, and false marks
     * the lambda as not tracked.
     */
    public static Function3 lambda = ComposableLambdaKt.composableLambdaInstance(
            217662413, false,
            (Function3<LazyItemScope, Composer, Integer, Unit>) (item, composer, it) -> {
                // Throws NullPointerException on a null item scope, which is not otherwise used.
                item.getClass();
                // The body runs when the changed bits masked by 0x11 differ from 16. For it = 16
                // the mask gives 16, so the composer may skip to the group end instead.
                if (composer.shouldExecute((it & 0x11) != 16, it & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(217662413, it, -1, "com.renmero.mobile.android.feature.product.recommend.dialog.ComposableSingletons$RecommendedProductsBottomSheetScreenKt.lambda$217662413.<anonymous> (RecommendedProductsBottomSheetScreen.kt:122)");
                    }

                    sd.h(StringResources_androidKt.stringResource(ResourceIds.recommendedProductsTitle, composer,
                            0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer,
                            6).getHeading(), composer, 0, 0, 131070);

                    // Ends the trace only when one is in progress, pairing with the start above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            });

    public final Function3 getLambda() {
        return lambda;
    }
}
