/*
 * Draws an error dialog from a message and a dismiss callback by passing j.b three things:
 * onDismiss itself, a lambda that draws one primary SaltButton wired to onDismiss, and a lambda
 * that draws the message in the theme's body typography. ErrorDialog first checks its two
 * arguments against the change flags and skips drawing when neither needs it. Whether or not it
 * drew, it then registers a restart that calls it again with the same message and onDismiss.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import androidx.compose.material3.j;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.CoreStrings;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ErrorDialogKt {
    public static final void ErrorDialog(final String message, final Function0<Unit> onDismiss, r parentComposer, final int changed) {
        r composer;
        int dirty;
        r startedComposer = parentComposer.h(-482326392);
        // Bits 1-2 of changed (mask 6) hold the message state; only when both are zero is message
        // checked, adding 4 if W(message) is true and 2 if not.
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.W(message) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bits 4-5 (mask 48) do the same for onDismiss, adding 32 when G(onDismiss) is true and 16
        // when it is false.
        if ((changed & 48) == 0) {
            dirty |= startedComposer.G(onDismiss) ? 32 : 16;
        }
        // Example: changed 0 with both checks true gives dirty 36, and 36 & 19 is 0, so the body
        // runs; both checks false give 18, and 18 & 19 equals 18, so the else branch calls only
        // N(). The low bit of dirty is passed along as well.
        if (startedComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-482326392, dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ErrorDialog (ErrorDialog.kt:17)");
            }
            composer = startedComposer;
            // (dirty >> 3) & 14 shifts the onDismiss bits down into j.b's first-argument slot, so
            // dirty 36 gives 4, which is then ORed with 0x180030.
            j.b(onDismiss, p.d(-1468701888, true, new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r innerComposer, Integer changedBoxed) {
                    invoke(innerComposer, changedBoxed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r innerComposer, int innerChanged) {
                    // (innerChanged & 3) != 2 applies the same skip test to the lambda's own
                    // flags; when it fails, only N() runs and the button is not drawn.
                    if (innerComposer.r((innerChanged & 3) != 2, innerChanged & 1)) {
                        if (t.j()) {
                            t.m(-1468701888, innerChanged, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ErrorDialog.<anonymous> (ErrorDialog.kt:27)");
                        }
                        // The button's label comes from CoreStrings.dialogConfirmButton, and its
                        // click is the same onDismiss handed to j.b, so both routes run one
                        // callback.
                        SaltButtonKt.SaltButton(ButtonStyle2.Primary, onDismiss, null, androidx.compose.ui.res.h.c(CoreStrings.dialogConfirmButton, innerComposer, 0), null, null, null, false, false, null, null, innerComposer, 6, 0, 2036);
                        if (t.j()) {
                            t.l();
                            return;
                        }
                        return;
                    }
                    innerComposer.N();
                }
            }, startedComposer, 54), null, null, null, null, p.d(-1928285221, true, new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r innerComposer, Integer changedBoxed) {
                    invoke(innerComposer, changedBoxed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r innerComposer, int innerChanged) {
                    if (innerComposer.r((innerChanged & 3) != 2, innerChanged & 1)) {
                        if (t.j()) {
                            t.m(-1928285221, innerChanged, -1, "com.renmero.mobile.android.feature.updatepayment.ui.ErrorDialog.<anonymous> (ErrorDialog.kt:21)");
                        }
                        String text = message;
                        SaltTheme theme = SaltTheme.INSTANCE;
                        // The text reads message through the captured final parameter, so a
                        // restart with a new message redraws this text.
                        sd.h(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(innerComposer, 6).getBody(), innerComposer, 0, 0, 131070);
                        if (t.j()) {
                            t.l();
                            return;
                        }
                        return;
                    }
                    innerComposer.N();
                }
            }, startedComposer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, ((dirty >> 3) & 14) | 0x180030, 0, 16316);
            if (t.j()) {
                t.l();
            }
        } else {
            composer = startedComposer;
            composer.N();
        }
        // l() is read on both branches, so the restart is registered even when the body was
        // skipped; when it returns null, nothing is registered.
        s4 scope = composer.l();
        if (scope != null) {
            // Recomposes the dialog with the same arguments.
            scope.a(new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r innerComposer, Integer changedBoxed) {
                    invoke(innerComposer, changedBoxed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r innerComposer, int innerChanged) {
                    // changed | 1 sets bit 0, which reaches dirty & 1 in the next call's skip test
                    // after passing through w3.a.
                    ErrorDialogKt.ErrorDialog(message, onDismiss, innerComposer, w3.a(changed | 1));
                }
            });
        }
    }
}
