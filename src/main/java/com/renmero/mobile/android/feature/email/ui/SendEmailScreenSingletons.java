/*
 * Holds the send-email screen's composable lambdas as static singletons so they are created only
 * once. One renders the list header; the other renders the screen with two sample email types.
 * Each body runs unless its changed bits mark the inputs as unchanged, and in that case it skips
 * its group. The work is wrapped in trace events only while tracing is active.
 */
package com.renmero.mobile.android.feature.email.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.renmero.mobile.android.feature.email.data.EmailType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SendEmailScreenSingletons {
    public static final SendEmailScreenSingletons INSTANCE = new SendEmailScreenSingletons();
    /**
     * The key passed here must match the traceEventStart key used in headerItem.
     */
    public static Function3 previewLambda = ComposableLambdaKt.composableLambdaInstance(-106387289, false,
            (Function3) (scope, composer, changed) -> headerItem((LazyItemScope) scope, (Composer) composer,
                    (Integer) changed));
    public static Function2 previewScreenLambda = ComposableLambdaKt.composableLambdaInstance(705358224, false,
            (Function2) (composer, changed) -> previewScreen((Composer) composer, (Integer) changed));

    public static Unit headerItem(LazyItemScope scope, Composer composer, int changed) {
        // If changed masked with 0x11 equals 16, the inputs are unchanged. For example, changed 16
        // passes false and lets the composer skip, while changed 0 passes true and always runs the
        // body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-106387289, changed, -1,
                        "com.renmero.mobile.android.feature.email.ui.ComposableSingletons$SendEmailScreenKt.lambda$-106387289.<anonymous> (SendEmailScreen.kt:65)");
            }
            SendEmailScreenKt.headerWrapper(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewScreen(Composer composer, int changed) {
        // Same scheme with mask 3: changed 2 lets the composer skip, and any other value in the
        // low two bits runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(705358224, changed, -1,
                        "com.renmero.mobile.android.feature.email.ui.ComposableSingletons$SendEmailScreenKt.lambda$705358224.<anonymous> (SendEmailScreen.kt:109)");
            }
            SendEmailScreenKt.sendEmailContent(CollectionsKt.listOf(new EmailType[]{
                    new EmailType("About a product", "Product"),
                    new EmailType("Something technical", "Technical")}),
                    null, composer, EmailType.$stable, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Exposes only the header lambda.
     */
    public final Function3 getPreviewLambda() {
        return previewLambda;
    }
}
