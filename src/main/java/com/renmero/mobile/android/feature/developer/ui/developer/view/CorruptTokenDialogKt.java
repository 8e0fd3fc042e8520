/*
 * Builds a confirmation dialog by passing b0.c the caller's onDismiss, a confirm slot drawn by
 * confirmButton, a dismiss slot drawn by dismissButton, and
 * CorruptTokenDialogSingletons.previewLambda. The confirm button calls onConfirm and then
 * onDismiss, and the dismiss button calls only onDismiss, so both buttons end with the caller's
 * onDismiss. After each pass, CorruptTokenDialog hands the scope returned by l() a lambda that
 * re-enters it through recomposeCorruptTokenDialog.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.material.b0;
import androidx.compose.material.m0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class CorruptTokenDialogKt {
    /**
     * Re-enters CorruptTokenDialog with the flags it first received, OR-ed with 1 and passed
     * through w3.a, rather than with the dirty mask of the earlier pass.
     */
    public static Unit recomposeCorruptTokenDialog(Function0 onDismiss, Function0 onConfirm, int changed, r composer,
            int force) {
        CorruptTokenDialog(onDismiss, onConfirm, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit confirmButton(Function0 onConfirm, Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2110832743, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.CorruptTokenDialog.<anonymous> (CorruptTokenDialog.kt:16)");
            }
            // The click lambda is rebuilt and stored with v only when W reports either callback
            // changed or E yields the r.a.a() sentinel; otherwise the stored lambda is reused.
            boolean invalid = composer.W(onConfirm) | composer.W(onDismiss);
            Object onClick = composer.E();
            if (invalid || onClick == r.a.a()) {
                onClick = (Function0) () -> confirmAndDismiss(onConfirm, onDismiss);
                composer.v(onClick);
            }
            m0.l((Function0) onClick, null, false, null, null, null, null, null, null,
                    CorruptTokenDialogSingletons.titleLambda, composer,
                    805306368, 510);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit dismissButton(Function0 onDismiss, r composer, int changed) {
        // (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear, and in that case
        // N() runs instead of drawing the button.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-11094313, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.CorruptTokenDialog.<anonymous> (CorruptTokenDialog.kt:26)");
            }
            m0.l(onDismiss, null, false, null, null, null, null, null, null,
                    CorruptTokenDialogSingletons.bodyLambda, composer,
                    805306368, 510);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void CorruptTokenDialog(Function0 onDismiss, Function0 onConfirm, r composer, int changed) {
        r restartComposer = composer.h(534309089);
        int dirty;
        // Bits 1-2 hold onDismiss's state and bits 4-5 hold onConfirm's. A pair the caller left at
        // zero is filled from G: 4 or 32 when G reports a change, otherwise 2 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.G(onDismiss) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 32 : 16;
        }
        // Example: onDismiss gives 2, onConfirm gives 16 and bit 0 is clear, so dirty & 0x13 = 18
        // and N() runs in place of the body. A set bit 0, or a 4 or 32 from either pair, makes the
        // test true.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(534309089, dirty, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.CorruptTokenDialog (CorruptTokenDialog.kt:12)");
            }
            // dirty & 0xe forwards onDismiss's bits in place, because onDismiss is also b0.c's
            // first argument.
            b0.c(onDismiss,
                    androidx.compose.runtime.internal.p.d(-2110832743, true,
                    (Function2) (nestedComposer, nestedChanged) -> confirmButton(onConfirm, onDismiss,
                            (r) nestedComposer, (Integer) nestedChanged), restartComposer, 54), null,
                    androidx.compose.runtime.internal.p.d(-11094313, true,
                    (Function2) (nestedComposer, nestedChanged) -> dismissButton(onDismiss, (r) nestedComposer,
                            (Integer) nestedChanged), restartComposer, 54), null,
                    CorruptTokenDialogSingletons.previewLambda, null, 0L, 0L,
                    null, restartComposer, dirty & 0xe | 0x30c30, 980);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda handed to the scope captures the original changed value, not dirty; when l()
        // returns null, nothing is registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nestedComposer, nestedChanged) -> recomposeCorruptTokenDialog(onDismiss, onConfirm, changed,
                    nestedComposer, (Integer) nestedChanged));
        }
    }

    // The confirm button runs the confirm action and then closes the dialog.
    public static final Unit confirmAndDismiss(Function0 onConfirm, Function0 onDismiss) {
        onConfirm.invoke();
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
