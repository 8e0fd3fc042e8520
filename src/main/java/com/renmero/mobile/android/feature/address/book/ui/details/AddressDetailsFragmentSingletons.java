/*
 * Holds one shared composable lambda whose body draws AddressDetailsScreen, so the same function
 * instance is reused from the static field.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AddressDetailsFragmentSingletons {

    @NotNull
    public static final AddressDetailsFragmentSingletons INSTANCE = new AddressDetailsFragmentSingletons();

    /**
     * The key given here is the same one passed to traceEventStart in renderScreenContent.
     */
    @NotNull
    public static Function2 screenContentLambda = ComposableLambdaKt.composableLambdaInstance(-1147258747, false, (Function2<Composer, Integer, Unit>) AddressDetailsFragmentSingletons::renderScreenContent);

    public static Unit renderScreenContent(Composer composer, int i) {
        // When the composer reports the group can be skipped, skipToGroupEnd keeps the earlier
        // output; otherwise AddressDetailsScreen is called with a null first argument, and trace
        // start and end are paired only while tracing runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1147258747, i, -1, "com.renmero.mobile.android.feature.address.book.ui.details.ComposableSingletons$AddressDetailsFragmentKt.lambda$-1147258747.<anonymous> (AddressDetailsFragment.kt:16)");
            }
            AddressDetailsScreenKt.AddressDetailsScreen(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public final Function2 getScreenContentLambda() {
        return screenContentLambda;
    }
}
