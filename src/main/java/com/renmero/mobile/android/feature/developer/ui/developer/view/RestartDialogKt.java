/*
 * Builds a restart prompt by passing b0.c the caller's onDismiss, a confirm slot from
 * confirmButton, a dismiss slot from dismissButton, and a text slot from messageContent that shows
 * the given message through sd.h. The confirm button calls onConfirm and then onDismiss, while the
 * dismiss button calls only onDismiss. Button content comes from
 * RestartDialogComposables.INSTANCE. Each pass ends by handing the scope from l() a lambda that
 * re-enters RestartDialog through recomposeRestartDialog.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view;

import androidx.compose.material.b0;
import androidx.compose.material.m0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RestartDialogKt {
    public static Unit messageContent(String message, r composer, int changed) {
        // The message is drawn unless the low two bits of changed are exactly 2; in that case N()
        // runs in its place.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-375029416, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.RestartDialog.<anonymous> (RestartDialog.kt:24)");
            }
            sd.h(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit confirmButton(Function0 onConfirm, Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1131053484, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.RestartDialog.<anonymous> (RestartDialog.kt:15)");
            }
            // The click lambda is rebuilt and stored only when W reports onConfirm or onDismiss
            // changed, or when E returns the r.a.a() sentinel; otherwise the stored lambda keeps
            // the callbacks it captured.
            boolean invalid = composer.W(onConfirm) | composer.W(onDismiss);
            Object onClick = composer.E();
            if (invalid || onClick == r.a.a()) {
                onClick = (Function0) () -> confirmAndDismiss(onConfirm, onDismiss);
                composer.v(onClick);
            }
            m0.l((Function0) onClick, null, false, null, null, null, null, null, null,
                    RestartDialogComposables.INSTANCE.getRestartTitleLambda(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit dismissButton(Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1394442198, changed, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.RestartDialog.<anonymous> (RestartDialog.kt:26)");
            }
            m0.l(onDismiss, null, false, null, null, null, null, null, null,
                    RestartDialogComposables.INSTANCE.getRestartButtonLambda(), composer, 805306368, 510);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit recomposeRestartDialog(String message, Function0 onDismiss, Function0 onConfirm, int changed,
            r composer, int force) {
        // Re-enters RestartDialog with the flags originally passed in, OR-ed with 1 and run
        // through w3.a, not with the dirty mask of the earlier pass.
        RestartDialog(message, onDismiss, onConfirm, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void RestartDialog(String message, Function0 onDismiss, Function0 onConfirm, r composer,
            int changed) {
        int dirty = changed;
        r restartComposer = composer.h(1166383628);
        // There are three two-bit pairs: bits 1-2 for message (checked with W), bits 4-5 for
        // onDismiss and bits 7-8 for onConfirm (checked with G). A pair the caller left at zero
        // becomes its upper value (4, 32 or 256) on a reported change, otherwise its lower value
        // (2, 16 or 128).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(message) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and each pair's lower bit, and 146 = 2 + 16 + 128, so the body is
        // skipped only when all three pairs read their lower value and bit 0 is clear. Example:
        // message 2, onDismiss 32 and onConfirm 128 give dirty 162, and 162 & 0x93 = 130, so the
        // body runs.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(1166383628, dirty, -1,
                        "com.renmero.mobile.android.feature.developer.ui.developer.view.RestartDialog (RestartDialog.kt:11)");
            }
            // dirty >> 3 & 0xe moves onDismiss's pair into b0.c's first slot: 32 becomes 4 and 16
            // becomes 2.
            b0.c(onDismiss,
                    androidx.compose.runtime.internal.p.d(-1131053484, true,
                    (Function2) (nestedComposer, nestedChanged) -> confirmButton(onConfirm, onDismiss,
                            (r) nestedComposer, (Integer) nestedChanged), restartComposer, 54), null,
                    androidx.compose.runtime.internal.p.d(1394442198, true,
                    (Function2) (nestedComposer, nestedChanged) -> dismissButton(onDismiss, (r) nestedComposer,
                            (Integer) nestedChanged), restartComposer, 54), null,
                    androidx.compose.runtime.internal.p.d(-375029416, true,
                    (Function2) (nestedComposer, nestedChanged) -> messageContent(message, (r) nestedComposer,
                            (Integer) nestedChanged), restartComposer, 54), null, 0L, 0L, null, restartComposer,
                    dirty >> 3 & 0xe | 0x30c30, 980);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nestedComposer, nestedChanged) -> recomposeRestartDialog(message, onDismiss, onConfirm, changed,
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
