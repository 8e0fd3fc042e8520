/*
 * Holds two cached composable lambdas for an external-contact preview. The wrapper applies
 * AppTheme around the screen lambda, which renders ExternalContactManagementRoute with its default
 * arguments. Both are created once at class load under fixed group keys, and
 * getPreviewWrapperLambda hands out the wrapper.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.renmero.mobile.android.core.ui.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ExternalContactManagementFragment.kt */
public final class ExternalContactComposables {
    public static final ExternalContactComposables INSTANCE = new ExternalContactComposables();

    /**
     * The first argument is a fixed group key, distinct from the wrapper's, which lets Compose
     * tell the two lambdas apart.
     */
    public static Function2 previewScreenLambda = ComposableLambdaKt.composableLambdaInstance(-667028023, false, (Function2<Composer, Integer, Unit>) ExternalContactComposables::previewScreenLambda$lambda$0);

    public static Function2 previewWrapperLambda = ComposableLambdaKt.composableLambdaInstance(498330803, false, (Function2<Composer, Integer, Unit>) ExternalContactComposables::previewWrapperLambda$lambda$1);

    public static Unit previewScreenLambda$lambda$0(Composer composer, int changed) {
        // The body is skipped when the low two flag bits equal 2, meaning nothing changed, unless
        // bit 0 forces a run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-667028023, changed, -1, "com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.ComposableSingletons$ExternalContactManagementFragmentKt.lambda$-667028023.<anonymous> (ExternalContactManagementFragment.kt:19)");
            }
            // Mask 3 sets bits 0 and 1, so both leading arguments take their defaults in place of
            // the nulls passed.
            ExternalContactManagementRouteKt.ExternalContactManagementRoute(null, null, composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewWrapperLambda$lambda$1(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(498330803, changed, -1, "com.renmero.mobile.android.feature.contactdetails.ui.externalcontact.ComposableSingletons$ExternalContactManagementFragmentKt.lambda$498330803.<anonymous> (ExternalContactManagementFragment.kt:18)");
            }
            // Flags 6 mark the first argument, a static field, as static, so AppTheme has no need
            // to compare it.
            AppThemeKt.AppTheme(previewScreenLambda, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getPreviewWrapperLambda() {
        return previewWrapperLambda;
    }
}
