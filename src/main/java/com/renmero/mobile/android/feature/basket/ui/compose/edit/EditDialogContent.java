/*
 * Renders an edit dialog from one EditDialogState. EditDialog passes j.b the state's
 * negative-click handler, a modifier built by v6.a from the literal "EDIT_DIALOG", and four
 * p.d-wrapped lambdas that call confirmButton, dismissButton, editDialogHeader and editDialogText.
 * Each of those methods reads one text from the same state object, and the two button methods also
 * read one click handler. Every slot method follows one pattern: a bit test on its changed flags,
 * the body wrapped in t.m and t.l when t.j() returns true, and composer.N() otherwise. After its
 * body, EditDialog registers a lambda that reruns it through editDialogUpdate with the same state.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.edit;

import androidx.compose.material3.j;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class EditDialogContent {
    public static Unit editDialogText(EditDialogState state, r composer, int changed) {
        // Only the two lowest bits of changed matter here: changed & 3 equal to 2 makes the first
        // argument false, while 0, 1 or 3 make it true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-98330062, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialog.<anonymous> (EditDialog.kt:40)");
            }
            // The string comes from state.getMessage() and uses the body style from SaltTheme
            // typography.
            sd.h(h.c(state.getMessage(), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit confirmButton(EditDialogState state, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1006996307, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialog.<anonymous> (EditDialog.kt:46)");
            }

            // Both buttons use ButtonStyle2.Tertiary and the same flag values 390 and 2032. They
            // differ only in the literal given to v6.a, the text read from state and the handler.
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "EDIT_DIALOG_CONFIRM_BUTTON");
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, state.getOnPositiveClicked(), modifier, h.c(state.getPositiveButtonText(), composer, 0), null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismiss slot. It calls the same state.getOnNegativeClicked() handler that EditDialog passes as the
     * dialog's own dismiss callback.
     */
    public static Unit dismissButton(EditDialogState state, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-643529809, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialog.<anonymous> (EditDialog.kt:54)");
            }

            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "EDIT_DIALOG_DISMISS_BUTTON");
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, state.getOnNegativeClicked(), modifier, h.c(state.getNegativeButtonText(), composer, 0), null, null, null, false, false, null, null, composer, 390, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit editDialogHeader(EditDialogState state, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-280063311, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialog.<anonymous> (EditDialog.kt:34)");
            }
            // Same call shape as the message text, but fed state.getTitle() and the heading style
            // from SaltTheme typography.
            sd.h(h.c(state.getTitle(), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getHeading(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry registered by EditDialog. It calls EditDialog with the changed value captured at
     * registration, with its low bit set before w3.a.
     */
    public static Unit editDialogUpdate(EditDialogState state, int changed, r composer, int changed1) {
        EditDialog(state, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void EditDialog(EditDialogState state, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(-2060834203);
        // When bits 1 and 2 of changed are both clear, they are filled from composer.W(state): 4
        // if it returns true, 2 otherwise. Bits already present are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.W(state) ? 4 : 2) | changed;
        }
        // Trace: with changed = 0 and W false, dirty = 2, so (dirty & 3) != 2 is false. With W
        // true, dirty = 4 and dirty & 3 = 0, so it is true.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-2060834203, dirty, -1, "com.renmero.mobile.android.feature.basket.ui.compose.edit.EditDialog (EditDialog.kt:29)");
            }
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "EDIT_DIALOG");
            // The p.d ids match the ids each slot method passes to t.m. Every lambda captures the
            // same state, so all slots read the one object given to EditDialog.
            j.b(state.getOnNegativeClicked(),
                    p.d(-1006996307, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> confirmButton(state, innerComposer, innerChanged), composer, 54),
                    modifier,
                    p.d(-643529809, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> dismissButton(state, innerComposer, innerChanged), composer, 54),
                    null,
                    p.d(-280063311, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> editDialogHeader(state, innerComposer, innerChanged), composer, 54),
                    p.d(-98330062, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> editDialogText(state, innerComposer, innerChanged), composer, 54),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772976, 0, 16272);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns null, no rerun lambda is registered.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> editDialogUpdate(state, changed, restartComposer, restartChanged));
        }
    }
}
