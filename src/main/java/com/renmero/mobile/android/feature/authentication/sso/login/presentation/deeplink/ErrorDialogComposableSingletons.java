/*
 * Holds two Compose lambda instances that are built once when the class loads. The first emits the
 * localized platform OK string for a button row. The second shows the session-timeout error dialog
 * through LoginDeepLinkHandlerErrorDialogKt.showErrorDialog, passing a remembered no-op dismiss
 * callback. The dialog's confirm button reads okButtonLambda through getOkButtonLambda. Each body
 * checks its changed flags with shouldExecute and skips its group when it may, emitting trace
 * events only while tracing is in progress.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ErrorDialogComposableSingletons {

    public static final ErrorDialogComposableSingletons INSTANCE = new ErrorDialogComposableSingletons();
    /**
     * Every confirm button shares this one instance; its key -1879320465 matches the trace event
     * key in okButtonText.
     */
    public static Function3 okButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1879320465, false,
            (Function3) (rowScope, composer, changed) -> okButtonText((RowScope) rowScope, (Composer) composer, (Integer) changed));
    public static Function2 sessionTimeoutLambda = ComposableLambdaKt.composableLambdaInstance(543564313, false,
            (Function2) (composer, changed) -> sessionTimeoutDialog((Composer) composer, (Integer) changed));

    public static Unit okButtonText(RowScope rowScope, Composer composer, int changed) {
        // The body runs when the masked flags differ from 16 or the composer cannot skip; with
        // changed = 16, 16 & 0x11 is 16, so the body is skipped only if the composer allows it.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1879320465, changed, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.ComposableSingletons$LoginDeepLinkHandlerErrorDialogKt.lambda$-1879320465.<anonymous> (LoginDeepLinkHandlerErrorDialog.kt:33)");
            }
            // The label comes from android.R.string.ok through stringResource, so it follows the
            // device language rather than a fixed string.
            sd.h(StringResources_androidKt.stringResource(android.R.string.ok, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit sessionTimeoutDialog(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(543564313, changed, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.ComposableSingletons$LoginDeepLinkHandlerErrorDialogKt.lambda$543564313.<anonymous> (LoginDeepLinkHandlerErrorDialog.kt:43)");
            }
            // Remembers the no-op dismiss callback across recompositions.
            Object onDismiss = composer.rememberedValue();
            // getEmpty marks a slot where nothing has been stored yet, so the lambda is built only
            // on the first composition and the same instance is reused afterwards, which keeps the
            // onDismiss argument to showErrorDialog stable.
            if (onDismiss == Composer.Companion.getEmpty()) {
                onDismiss = (Function0) () -> onTimeoutDismiss();
                composer.updateRememberedValue(onDismiss);
            }
            // The title and message are fixed English strings rather than resources. The flags 438
            // set bits inside each of the masks 6, 48 and 384 that showErrorDialog tests, so it
            // skips its own changed checks for all three arguments.
            LoginDeepLinkHandlerErrorDialogKt.showErrorDialog("Your session has timed out", "Please log in again.", (Function0) onDismiss, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismissing the timeout dialog has no effect; this only returns Unit.
     */
    public static final Unit onTimeoutDismiss() {
        return Unit.INSTANCE;
    }

    /**
     * Gives okButtonContent the shared OK-text lambda, so no new lambda is built per button.
     */
    public final Function3 getOkButtonLambda() {
        return okButtonLambda;
    }

}
