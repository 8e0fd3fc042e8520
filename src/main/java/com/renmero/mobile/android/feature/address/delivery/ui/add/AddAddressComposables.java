/*
 * Holds one composable lambda that draws AddAddressScreen with default arguments. It is exposed
 * through a static field and through a getter on INSTANCE.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddAddressComposables {

    public static final AddAddressComposables INSTANCE = new AddAddressComposables();

    /**
     * The key given here matches the one passed to traceEventStart, which ties the trace events to
     * this lambda.
     */
    public static Function2 addAddressContent = ComposableLambdaKt.composableLambdaInstance(567355889, false, (Function2<Composer, Integer, Unit>) AddAddressComposables::renderContent);

    public static Unit renderContent(Composer composer, int changed) {
        // When the low two bits of changed equal 2, the composer may skip the body. Otherwise the
        // screen is composed, wrapped in trace start and end calls only while tracing is active.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(567355889, changed, -1, "com.renmero.mobile.android.feature.address.delivery.ui.add.ComposableSingletons$AddAddressFragmentKt.lambda$567355889.<anonymous> (AddAddressFragment.kt:18)");
            }
            AddAddressScreenKtKt.AddAddressScreen(null, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getAddAddressContent() {
        return addAddressContent;
    }
}
