/*
 * Builds the alcohol age verification dialog. alcoholAgeVerificationDialog wraps the two callbacks
 * into keyed button lambdas, takes the label and message lambdas from
 * BasketAlcoholAgeVerificationSingletons, and passes all of them with a test tag to j.b.
 * confirmButtonContent and dismissButtonContent each render a tagged r0.e button bound to their
 * callback. When l returns a restart scope, it receives a lambda that re-enters the dialog through
 * updateAlcoholAgeVerificationDialog with the same callbacks.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.v6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class BasketAlcoholAgeVerificationDialogKt {
    public static final void alcoholAgeVerificationDialog(final Function0<Unit> onConfirm, final Function0<Unit> onDismiss, androidx.compose.runtime.r composer, final int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(1609562766);
        int dirty;
        // dirty packs flags for each parameter. onConfirm gets 4 or 2 from G in bits 1–2, but only
        // when the caller's changed left those bits at zero.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.G(onConfirm) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // onDismiss's flags sit three bits higher, as 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 32 : 16;
        }
        // The body is skipped only when dirty & 19 equals 18. For example, G returning false for
        // both callbacks gives dirty = 2 | 16 = 18, so the else branch calls N.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1609562766, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketAlcoholAgeVerificationDialog (BasketAlcoholAgeVerificationDialog.kt:16)");
            }
            androidx.compose.ui.r testTag = v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-dialog");
            // Keys 1662828246 and -1729218472 match the keys used inside confirmButtonContent and
            // dismissButtonContent, and each lambda captures its own callback.
            androidx.compose.runtime.internal.f confirmButton = p.d(1662828246, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> confirmButtonContent(onConfirm, innerComposer, innerChanged), restartComposer, 54);
            androidx.compose.runtime.internal.f dismissButton = p.d(-1729218472, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) -> dismissButtonContent(onDismiss, innerComposer, innerChanged), restartComposer, 54);
            BasketAlcoholAgeVerificationSingletons basketAlcoholAgeVerificationSingletons = BasketAlcoholAgeVerificationSingletons.INSTANCE;
            // (dirty >> 3) & 14 moves onDismiss's flags from bits 4–5 into bits 1–2, matching
            // onDismiss as the first argument; for example, 32 becomes 4.
            j.b(onDismiss, confirmButton, testTag, dismissButton, null, basketAlcoholAgeVerificationSingletons.getConfirmLabelContent(), basketAlcoholAgeVerificationSingletons.getMessageLabelContent(), null, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, ((dirty >> 3) & 14) | 0x1b0db0, 0, 16272);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope == null) {
            return;
        }
        // The restart lambda carries the original changed, not dirty.
        scope.a((innerComposer, innerChanged) -> updateAlcoholAgeVerificationDialog(onConfirm, onDismiss, changed, innerComposer, innerChanged));
    }

    public static final Unit updateAlcoholAgeVerificationDialog(Function0 onConfirm, Function0 onDismiss, int changed, androidx.compose.runtime.r composer, int unusedChanged) {
        // Sets the low bit of changed before re-entering through w3.a.
        alcoholAgeVerificationDialog(onConfirm, onDismiss, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders the dismiss button with its test tag, labelled by the singleton cancelLabelContent.
     * It is skipped when changed & 3 equals 2.
     */
    public static final Unit dismissButtonContent(Function0 onDismiss, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1729218472, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketAlcoholAgeVerificationDialog.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:41)");
            }
            r0.e(onDismiss, v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-dismiss-button"), false, null, null, null, null, null, null, BasketAlcoholAgeVerificationSingletons.INSTANCE.getCancelLabelContent(), composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The confirm button's label is the singleton titleLabelContent, which shows the
     * alcoholAgeVerificationTitle resource, while confirmLabelContent goes to j.b instead.
     */
    public static final Unit confirmButtonContent(Function0 onConfirm, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1662828246, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.BasketAlcoholAgeVerificationDialog.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:31)");
            }
            r0.e(onConfirm, v6.a(androidx.compose.ui.r.M0, "alcohol-age-verification-confirm-button"), false, null, null, null, null, null, null, BasketAlcoholAgeVerificationSingletons.INSTANCE.getTitleLabelContent(), composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
