/*
 * When visible is true, hands j.b two SaltButtons: a Primary one labelled from dialog_confirm that
 * calls onConfirm, and a Secondary one labelled from dialog_dismiss that calls onDismiss.
 * CancelOrderAlertDialog wraps each button function with p.d. It passes both, together with
 * onDismiss, title and message content from CancelOrderAlertDialogComposables, the theme's rounded
 * shape and a modifier tagged "CancelOrderAlertDialog". When visible is false it draws nothing,
 * and either way it registers a lambda on the scope from l() that reruns it through
 * cancelOrderAlertDialogRestart.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.shape.f;
import androidx.compose.material3.j;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class CancelOrderAlertDialogKt {
    /** Recomposes {@link #CancelOrderAlertDialog} with the original arguments. */
    public static Unit cancelOrderAlertDialogRestart(boolean visible, Function0 onConfirm, Function0 onDismiss,
            int changed, r composer, int ignored) {
        // Passes the caller's original changed, with the lowest bit forced on, through w3.a; the
        // trailing int is ignored.
        CancelOrderAlertDialog(visible, onConfirm, onDismiss, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Skipped through N() when the low two bits of changed equal 2, that is the pair holds its low
     * value and the lowest bit is clear. The number given to t.m equals the p.d key used for
     * dismissContent, so the two must change together.
     */
    public static Unit dismissButton(Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1267052119, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.CancelOrderAlertDialog.<anonymous> (CancelOrderAlertDialog.kt:43)");
            }
            String label = androidx.compose.ui.res.h.c(ResourceIds.dialog_dismiss, composer, 0);
            // In the flag 2036, bits 2 and 4 through 10 are set, leaving clear exactly the three
            // positions that carry real arguments: style, onDismiss and label.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onDismiss, null, label, null, null, null, false,
                    false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors dismissButton with Primary style, the dialog_confirm label and onConfirm; its t.m
     * number equals the confirmContent key.
     */
    public static Unit confirmButton(Function0 onConfirm, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(518351143, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.CancelOrderAlertDialog.<anonymous> (CancelOrderAlertDialog.kt:50)");
            }
            String label = androidx.compose.ui.res.h.c(ResourceIds.dialog_confirm, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirm, null, label, null, null, null, false,
                    false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each argument owns a two-bit pair in changed: visible at 6, onConfirm at 0x30, onDismiss at
     * 0x180. A pair the caller left at zero is filled from a check on restartComposer: the higher
     * value (4, 32, 256) when the check returns true, the lower (2, 16, 128) otherwise.
     */
    public static final void CancelOrderAlertDialog(boolean visible, Function0 onConfirm, Function0 onDismiss,
            r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(255676762);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        }
        // False only when dirty & 0x93 is 146, that is all three pairs hold 2 + 16 + 128 and the
        // lowest bit is clear; the body is then skipped.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(255676762, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.CancelOrderAlertDialog (CancelOrderAlertDialog.kt:23)");
            }
            // Each branch makes one X/R pair under its own number, so switching visible never
            // leaves an unmatched X.
            if (visible) {
                restartComposer.X(1889587773);
                androidx.compose.ui.r taggedModifier = v6.a(androidx.compose.ui.r.M0, "CancelOrderAlertDialog");
                androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(restartComposer, 6).getRounded();
                androidx.compose.runtime.internal.f confirmContent = p.d(518351143, true,
                        (Function2) (buttonComposer, buttonChanged) -> confirmButton(onConfirm, (r) buttonComposer,
                                (Integer) buttonChanged), restartComposer, 54);
                androidx.compose.runtime.internal.f dismissContent = p.d(-1267052119, true,
                        (Function2) (buttonComposer, buttonChanged) -> dismissButton(onDismiss, (r) buttonComposer,
                                (Integer) buttonChanged), restartComposer, 54);
                CancelOrderAlertDialogComposables singletons = CancelOrderAlertDialogComposables.INSTANCE;
                j.b(onDismiss, confirmContent, taggedModifier, dismissContent, null, singletons.getTitleContent(),
                        singletons.getMessageContent(), shape, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer,
                        dirty >> 6 & 0xe | 0x1b0db0, 0, 16144);
                restartComposer.R();
            } else {
                restartComposer.X(1890803624);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda captures the incoming changed, not dirty; when l() returns null nothing is
        // registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, ignored) -> cancelOrderAlertDialogRestart(visible, onConfirm, onDismiss, changed,
                    nextComposer, (Integer) ignored));
        }
    }
}
