/*
 * Builds an error dialog from a title, a message and a dismiss callback. showErrorDialog works out
 * which arguments changed, wraps the title, message and OK button in remembered composable
 * lambdas, and passes them with a test-tagged modifier to j.b. titleContent and messageContent
 * pass their text to sd.h, while okButtonContent passes onDismiss and the shared OK lambda from
 * ErrorDialogComposableSingletons to r0.e. As a result, onDismiss is handed both to j.b and to the
 * button. When the restart group ends, a recompose callback re-enters showErrorDialog with the
 * same arguments.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoginDeepLinkHandlerErrorDialogKt {
    public static final void showErrorDialog(final String title, final String message, final Function0 onDismiss, Composer composer, final int changed) {
        int dirty;
        ComposableLambda titleLambda;
        // The restart group lets Compose rerun just this call; endRestartGroup closes it on both
        // the execute path and the skip path.
        Composer restartComposer = composer.startRestartGroup(856886122);
        // Each argument owns two flag bits: 4 means changed, 2 means unchanged, and 0 means the
        // caller did not know, so only in that last case is the composer asked. For example,
        // changed = 0 with a new title gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The callback is compared with changedInstance; 256 marks it changed and 128 marks it
            // the same.
            dirty |= restartComposer.changedInstance(onDismiss) ? 256 : 128;
        }
        // 147 is 1 + 2 + 16 + 128 and 146 drops the low bit, so dirty & 147 equals 146 only when
        // all three arguments are marked unchanged and bit 0 is clear; only then may the body be
        // skipped.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(856886122, dirty, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerErrorDialog (LoginDeepLinkHandlerErrorDialog.kt:17)");
            }
            // A null title leaves titleLambda null for j.b. Each branch opens a replace group with
            // its own key, so switching between null and non-null replaces the group instead of
            // mismatching it.
            if (title != null) {
                restartComposer.startReplaceGroup(-1790970158);
                titleLambda = ComposableLambdaKt.rememberComposableLambda(764272106, true,
                        (Function2) (innerComposer, innerChanged) -> titleContent(title, (Composer) innerComposer, (Integer) innerChanged),
                        restartComposer, 54);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-1790927068);
                restartComposer.endReplaceGroup();
                titleLambda = null;
            }
            // The test tag lets UI tests locate the dialog.
            Modifier dialogModifier = TestTagKt.testTag(Modifier.Companion, "login-deep-link-error-dialog");
            ComposableLambda confirmButtonLambda = ComposableLambdaKt.rememberComposableLambda(-1891968078, true,
                    (Function2) (innerComposer, innerChanged) -> okButtonContent(onDismiss, (Composer) innerComposer, (Integer) innerChanged),
                    restartComposer, 54);
            ComposableLambda messageLambda = ComposableLambdaKt.rememberComposableLambda(600700663, true,
                    (Function2) (innerComposer, innerChanged) -> messageContent(message, (Composer) innerComposer, (Integer) innerChanged),
                    restartComposer, 54);
            // (dirty >> 6) & 14 moves the onDismiss bits from 128 and 256 down to 2 and 4, the
            // slot of the first argument; for example, dirty with 256 set gives 4.
            j.b(onDismiss, confirmButtonLambda, dialogModifier, null, null, titleLambda, messageLambda, null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, (dirty >> 6) & 14 | 1573296, 0, 16280);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a restart;
        // otherwise the callback below reruns showErrorDialog.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The original changed value is captured, not dirty, so a rerun recomputes the
            // comparison from scratch.
            scopeUpdateScope.updateScope((updatedComposer, updatedChanged) -> errorDialogRecompose(title, message, onDismiss, changed, updatedComposer, updatedChanged));
        }
    }

    public static Unit titleContent(String title, Composer composer, int changed) {
        // The body runs when the low two flag bits differ from 2 or the composer cannot skip; it
        // passes the title text to sd.h.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(764272106, changed, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerErrorDialog.<anonymous> (LoginDeepLinkHandlerErrorDialog.kt:19)");
            }
            sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit okButtonContent(Function0 onDismiss, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1891968078, changed, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerErrorDialog.<anonymous> (LoginDeepLinkHandlerErrorDialog.kt:29)");
            }
            // Passes onDismiss and the shared OK-text lambda to r0.e, and gives the button its own
            // test tag so tests can find it apart from the dialog.
            r0.e(onDismiss, TestTagKt.testTag(Modifier.Companion, "login-deep-link-error-dialog-ok-button"), false, null, null, null, null, null, null, ErrorDialogComposableSingletons.INSTANCE.getOkButtonLambda(), composer, 805306416, 508);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit messageContent(String message, Composer composer, int changed) {
        // Same skip check as titleContent, applied to the message text.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(600700663, changed, -1, "com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerErrorDialog.<anonymous> (LoginDeepLinkHandlerErrorDialog.kt:27)");
            }
            sd.h(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit errorDialogRecompose(String title, String message, Function0 onDismiss, int changed, Composer composer, int recomposeFlags) {
        // changed | 1 sets bit 0; in showErrorDialog that bit is inside mask 147, so dirty & 147
        // can no longer equal 146 and the rerun always executes the body.
        showErrorDialog(title, message, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
