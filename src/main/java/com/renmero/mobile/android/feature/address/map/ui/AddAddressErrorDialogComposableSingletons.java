/*
 * Holds two composable lambdas, each created once in a static field so the same instance is
 * reused. titleLambda receives a RowScope and passes the SERVER_ERROR string and the theme's title
 * text colour to sd.h. errorDialogLambda calls AddAddressErrorDialog with a fixed message and a
 * dismiss callback that does nothing. Each lambda delegates to a static method that checks its
 * changed flags, wraps the body in trace events while tracing is on, and otherwise skips to the
 * group end; the keys given to composableLambdaInstance match those passed to traceEventStart.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddAddressErrorDialogComposableSingletons {
    public static final AddAddressErrorDialogComposableSingletons INSTANCE = new AddAddressErrorDialogComposableSingletons();
    /**
     * The false argument marks the lambda as not tracked; it captures no values, so one static
     * instance serves every composition.
     */
    public static Function3 titleLambda = ComposableLambdaKt.composableLambdaInstance(96914186, false,
            (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> titleContent(rowScope, composer, changed));
    public static Function2 errorDialogLambda = ComposableLambdaKt.composableLambdaInstance(-294947275, false,
            (Function2<Composer, Integer, Unit>) AddAddressErrorDialogComposableSingletons::errorDialogContent);

    public static Unit errorDialogContent(Composer composer, int changed) {
        // (changed & 3) != 2 skips only when bit 1 is set and bit 0 is clear: changed = 2 skips,
        // while 3 and 0 run the body; bit 0 is passed on as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-294947275, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressErrorDialogKt.lambda$-294947275.<anonymous> (AddAddressErrorDialog.kt:66)");
            }
            // The dismiss lambda is stored in the composition on the first run and read back
            // afterwards, so every recomposition passes the same instance.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = (Function0<Unit>) () -> emptyDismiss();
                composer.updateRememberedValue(onDismiss);
            }
            AddAddressErrorDialogKt.AddAddressErrorDialog("An error occurred while adding the address. Please try again.", (Function0<Unit>) onDismiss, null, androidx.compose.runtime.r.of(composer), 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleContent(RowScope rowScope, Composer composer, int changed) {
        // getClass() throws NullPointerException on a null receiver before any composition work.
        rowScope.getClass();
        // (changed & 17) != 16 skips only when bit 4 is set and bit 0 is clear, e.g. changed = 16
        // skips and changed = 17 runs.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(96914186, changed, -1, "com.renmero.mobile.android.feature.address.map.ui.ComposableSingletons$AddAddressErrorDialogKt.lambda$96914186.<anonymous> (AddAddressErrorDialog.kt:51)");
            }
            sd.h(StringResources_androidKt.stringResource(ResourceIds.SERVER_ERROR, composer, 0), null, SaltTheme.INSTANCE.getColors(composer, 6).getTitleText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss callback for the dialog: returns Unit with no other effect, so dismissing does
     * nothing here.
     */
    public static final Unit emptyDismiss() {
        return Unit.INSTANCE;
    }

    public final Function3 getTitleLambda() {
        return titleLambda;
    }
}
