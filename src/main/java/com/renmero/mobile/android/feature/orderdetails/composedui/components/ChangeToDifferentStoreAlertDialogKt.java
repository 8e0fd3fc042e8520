/*
 * Draws a two-button confirmation only while isVisible is true. The Primary button, labelled with
 * changeStoreConfirmLabel, runs didClickOk. The Secondary button, labelled with
 * changeStoreDismissLabel, runs didClickCancel, which is also the first argument handed to j.b
 * along with the title and message slots from ChangeToDifferentStoreAlertDialogSingletons and the
 * theme's dialog shape. Each button is built by its own static lambda body, and the trailing scope
 * lambda re-enters the main function with the original arguments.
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

public abstract class ChangeToDifferentStoreAlertDialogKt {
    /**
     * The caller's changed bits become dirty, where each parameter owns a two-bit slot: isVisible
     * uses 2/4, didClickOk uses 16/32 and didClickCancel uses 128/256.
     */
    public static final void ChangeToDifferentStoreAlertDialog(final boolean isVisible, final Function0<Unit> didClickOk, final Function0<Unit> didClickCancel, r composer, final int changed) {
        int dirty;
        r restartComposer = composer.h(-214158994);
        // A slot is measured only when the caller left it at zero; the check then stores 4 when it
        // returns true and 2 when false, so a caller that already filled the slot keeps its own
        // bits.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(isVisible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(didClickOk) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(didClickCancel) ? 256 : 128;
        }
        int flags = dirty;
        // 147 keeps bit 1 and the low bit of every slot, and 146 is 2+16+128, the value when all
        // three slots read 2/16/128; only then, with bit 1 clear, does control fall to N().
        // Example: if the didClickOk check sets 32, flags are 2+32+128 = 162, 162 & 147 = 130,
        // which is not 146, so the body runs.
        if (restartComposer.r((flags & 147) != 146, flags & 1)) {
            if (t.j()) {
                t.m(-214158994, flags, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ChangeToDifferentStoreAlertDialog (ChangeToDifferentStoreAlertDialog.kt:26)");
            }
            if (isVisible) {
                restartComposer.X(-1983956641);
                androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "ChangeToDifferentStoreAlertDialog");
                androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(restartComposer, 6).getDialog();
                // The lambda captures didClickOk, so confirming goes through
                // ChangeToDifferentStoreAlertDialog$lambda$0 to that callback; the dismiss slot
                // below does the same with didClickCancel.
                androidx.compose.runtime.internal.f confirmButton = p.d(861979003, true, (Function2) (slotComposer, slotFlags) -> ChangeToDifferentStoreAlertDialog$lambda$0(didClickOk, (r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54);
                androidx.compose.runtime.internal.f dismissButton = p.d(1107786877, true, (Function2) (slotComposer, slotFlags) -> ChangeToDifferentStoreAlertDialog$lambda$1(didClickCancel, (r) slotComposer, ((Integer) slotFlags).intValue()), restartComposer, 54);
                ChangeToDifferentStoreAlertDialogSingletons changeToDifferentStoreAlertDialogSingletons = ChangeToDifferentStoreAlertDialogSingletons.INSTANCE;
                // (flags >> 6) & 14 moves the didClickCancel slot from bits 128/256 down to 2/4,
                // matching its place as first argument; for example 256 >> 6 = 4.
                j.b(didClickCancel, confirmButton, modifier, dismissButton, null, changeToDifferentStoreAlertDialogSingletons.getTitleSlot(), changeToDifferentStoreAlertDialogSingletons.getMessageSlot(), shape, 0L, 0L, 0L, 0L, 0.0f, null, restartComposer, ((flags >> 6) & 14) | 1772976, 0, 16144);
                restartComposer.R();
            } else {
                // When isVisible is false nothing is emitted between X and R, so no buttons or
                // callbacks are built.
                restartComposer.X(-1982700428);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // A non-null scope receives a lambda that calls this function again with the same three
        // arguments, so a later rerun repeats the visibility check.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeFlags) -> ChangeToDifferentStoreAlertDialog$lambda$2(isVisible, didClickOk, didClickCancel, changed, scopeComposer, ((Integer) scopeFlags).intValue()));
        }
    }

    public static Unit ChangeToDifferentStoreAlertDialog$lambda$0(Function0 onClick, r composer, int changed) {
        // (changed & 3) != 2 lets the button body run unless its flags are exactly 2 in the low
        // two bits, i.e. bit 1 clear and bit 2 set.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(861979003, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ChangeToDifferentStoreAlertDialog.<anonymous> (ChangeToDifferentStoreAlertDialog.kt:53)");
            }
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onClick, null, androidx.compose.ui.res.h.c(ResourceIds.changeStoreConfirmLabel, composer, 0), null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit ChangeToDifferentStoreAlertDialog$lambda$1(Function0 onClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1107786877, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ChangeToDifferentStoreAlertDialog.<anonymous> (ChangeToDifferentStoreAlertDialog.kt:46)");
            }
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onClick, null, androidx.compose.ui.res.h.c(ResourceIds.changeStoreDismissLabel, composer, 0), null, null, null, false, false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit ChangeToDifferentStoreAlertDialog$lambda$2(boolean isVisible, Function0 didClickOk, Function0 didClickCancel, int changed, r composer, int updateFlags) {
        // changed | 1 sets bit 1 on the caller's original bits before they pass through w3.a.
        ChangeToDifferentStoreAlertDialog(isVisible, didClickOk, didClickCancel, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
