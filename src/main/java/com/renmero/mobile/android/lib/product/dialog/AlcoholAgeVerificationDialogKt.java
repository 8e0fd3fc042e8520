/*
 * Builds the alcohol age-verification dialog. AlcoholAgeVerificationDialog wraps confirmButton and
 * dismissButton in p.d lambdas and passes them to j.b, along with onDismiss and two text lambdas
 * from AlcoholAgeVerificationDialogSingletons. Each button method passes its callback, a string
 * tag and a label lambda to r0.e. Afterwards a lambda that calls restartDialog with the same
 * callbacks is passed to scope.a, but only when composerImpl.l() returns a non-null scope.
 */
package com.renmero.mobile.android.lib.product.dialog;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AlcoholAgeVerificationDialogKt {

    /**
     * The label comes from bodyLambda, whose method passes
     * ResourceIds.alcoholAgeVerificationDismiss through h.c to sd.h, despite the field's name.
     */
    public static Unit dismissButton(Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(570603892, changed, -1, "com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog.<anonymous> (AlcoholAgeVerificationDialog.kt:44)");
            }
            r0.e(onDismiss, v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-dismiss-button"), false, null, null, null, null, null, null, AlcoholAgeVerificationDialogSingletons.INSTANCE.getBodyLambda(), composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the flag from the captured outer changed with bit 1 set, so an outer changed of 0
     * becomes w3.a(1).
     */
    public static Unit restartDialog(Function0 onConfirm, Function0 onDismiss, int changed, r composer, int ignoredChanged) {
        AlcoholAgeVerificationDialog(onConfirm, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The label comes from titleLambda, whose method uses
     * ResourceIds.alcoholAgeVerificationConfirm, despite the field's name.
     */
    public static Unit confirmButton(Function0 onConfirm, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-833265294, changed, -1, "com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog.<anonymous> (AlcoholAgeVerificationDialog.kt:34)");
            }
            r0.e(onConfirm, v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-confirm-button"), false, null, null, null, null, null, null, AlcoholAgeVerificationDialogSingletons.INSTANCE.getTitleLambda(), composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void AlcoholAgeVerificationDialog(Function0 onConfirm, Function0 onDismiss, r composer, int changed) {
        int dirty;
        r composerImpl = composer.h(822072106);
        // When bit 6 or bit 48 of changed is clear, G on the matching callback picks 4 or 2 for
        // onConfirm and 32 or 16 for onDismiss. For example, changed 0 with G true twice gives
        // dirty 36, and 36 & 19 = 0, so r gets true. With G false twice, dirty is 18, and 18 & 19
        // = 18, so r gets false.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.G(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.G(onDismiss) ? 32 : 16;
        }
        if (composerImpl.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(822072106, dirty, -1, "com.renmero.mobile.android.lib.product.dialog.AlcoholAgeVerificationDialog (AlcoholAgeVerificationDialog.kt:19)");
            }
            // Arguments are positional: onDismiss, confirm content, dialog tag, dismiss content,
            // then the title-text lambda (getSubtitleLambda) and the message-text lambda
            // (getConfirmButtonLambda). ((dirty >> 3) & 14) shifts the onDismiss bits down, so
            // dirty 36 gives 4 and dirty 18 gives 2.
            j.b(onDismiss, p.d(-833265294, true, (Function2<r, Integer, Unit>) (buttonComposer, buttonChanged) -> confirmButton(onConfirm, buttonComposer, buttonChanged), composerImpl, 54), v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-dialog"), p.d(570603892, true, (Function2<r, Integer, Unit>) (buttonComposer, buttonChanged) -> dismissButton(onDismiss, buttonComposer, buttonChanged), composerImpl, 54), null, AlcoholAgeVerificationDialogSingletons.INSTANCE.getSubtitleLambda(), AlcoholAgeVerificationDialogSingletons.INSTANCE.getConfirmButtonLambda(), null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, ((dirty >> 3) & 14) | 1772976, 0, 16272);
            if (t.j()) {
                t.l();
            }
        } else {
            composerImpl.N();
        }
        s4 scope = composerImpl.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> restartDialog(onConfirm, onDismiss, changed, nextComposer, nextChanged));
        }
    }

}
