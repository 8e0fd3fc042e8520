/*
 * Builds a two-button dialog. RemoveAllDialog passes j.b the dismiss callback, a confirm slot
 * built from confirmButton, a dismiss slot built from dismissButton, slot content from
 * RemoveAllDialogComposables and the dialog background colour from SaltTheme. The confirm button
 * goes through confirm, which calls onConfirm and then onDismissRequest, while the dismiss button
 * gets onDismissRequest itself. After its body, RemoveAllDialog registers a restart lambda that
 * re-enters through restartRemoveAllDialog.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import androidx.compose.material3.j;
import androidx.compose.material3.r0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RemoveAllDialogKt {
    /**
     * The button gets onDismissRequest as its click action directly, so unlike confirmButton
     * nothing is cached here; when the first check fails, only composer.N() is called.
     */
    public static Unit dismissButton(Function0 onDismissRequest, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-499497234, changed, -1,
                        "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RemoveAllDialog.<anonymous> (RemoveAllDialog.kt:54)");
            }
            r0.e(onDismissRequest, v6.a(androidx.compose.ui.r.M0, "remove_all_dialog_dismiss"), false, null, null, null,
                    null, null, null, RemoveAllDialogComposables.cancelButtonLambda, composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Recomposes the dialog with the caller's change flags.
    public static Unit restartRemoveAllDialog(Function0 onDismissRequest, Function0 onConfirm, int changed, r composer,
            int ignoredChanged) {
        // changed | 1 sets bit 0, so for example changed = 0 becomes 1; ignoredChanged is not
        // used.
        RemoveAllDialog(onDismissRequest, onConfirm, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit confirmButton(Function0 onConfirm, Function0 onDismissRequest, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1864344428, changed, -1,
                        "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RemoveAllDialog.<anonymous> (RemoveAllDialog.kt:39)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "remove_all_dialog_confirm");
            // The non-short-circuit | makes W run for both callbacks on every pass, and a change
            // in either one forces a new click lambda.
            boolean changedCallbacks = composer.W(onConfirm) | composer.W(onDismissRequest);
            Object onClick = composer.E();
            // The object from composer.E() is reused unless a callback changed or the object
            // equals r.a.a(); otherwise a new lambda capturing both callbacks is built and handed
            // to composer.v.
            if (changedCallbacks || onClick == r.a.a()) {
                onClick = (Function0) () -> confirm(onConfirm, onDismissRequest);
                composer.v(onClick);
            }
            r0.e((Function0) onClick, modifier, false, null, null, null, null, null, null,
                    RemoveAllDialogComposables.messageLambda, composer, 805306416, 508);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Example of the dirty flags: changed = 0 with G false for both callbacks gives dirty = 2 | 16
     * = 18, so (18 & 0x13) != 18 is false and only restartComposer.N() runs. With G true for
     * onConfirm, dirty = 2 | 32 = 34, 34 & 0x13 = 2, and the body runs.
     */
    public static final void RemoveAllDialog(Function0 onDismissRequest, Function0 onConfirm, r composer, int changed) {
        r restartComposer = composer.h(-1444743388);
        int dirty;
        // The caller's bits 0x6 for onDismissRequest are kept as given; only when both are clear
        // does G decide, adding 4 if it returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.G(onDismissRequest) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-1444743388, dirty, -1,
                        "com.renmero.mobile.android.feature.regulars.mainscreen.ui.RemoveAllDialog (RemoveAllDialog.kt:19)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "remove_all_dialog");
            long containerColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getDialogBackground();
            // These keys are the same ones that confirmButton and dismissButton pass to t.m.
            f confirmButtonLambda = p.d(1864344428, true,
                    (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> confirmButton(onConfirm, onDismissRequest,
                            innerComposer, innerChanged),
                    restartComposer, 54);
            f dismissButtonLambda = p.d(-499497234, true,
                    (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> dismissButton(onDismissRequest,
                            innerComposer, innerChanged),
                    restartComposer, 54);
            // dirty & 0xe forwards only bits 2, 4 and 8 of dirty, the ones set for
            // onDismissRequest, into the flags given to j.b.
            j.b(onDismissRequest, confirmButtonLambda, modifier, dismissButtonLambda, null, RemoveAllDialogComposables.titleLambda,
                    RemoveAllDialogComposables.confirmButtonLambda, null, containerColor, 0L, 0L, 0L, 0.0F, null, restartComposer,
                    dirty & 0xe | 0x1b0db0, 0, 16016);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // No restart lambda is registered when composer.l() returns null; the lambda carries the
        // original changed, not dirty.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> restartRemoveAllDialog(onDismissRequest,
                    onConfirm, changed, innerComposer, innerChanged));
        }
    }

    // Runs the confirm action, then closes the dialog.
    public static final Unit confirm(Function0 onConfirm, Function0 onDismissRequest) {
        // If onConfirm throws, onDismissRequest is not called.
        onConfirm.invoke();
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }
}
