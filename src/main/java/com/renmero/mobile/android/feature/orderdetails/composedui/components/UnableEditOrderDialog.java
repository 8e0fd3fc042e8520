/*
 * When visible is true, hands onDimissClicked, a confirm-button lambda built by p.d around
 * dialogConfirmButton, the title and body lambdas from UnableEditOrderDialogSingletons and the
 * theme's dialog shape to j.b; when false it passes nothing on. UnableEditOrderDialogContent first
 * folds h.a and h.G results for its three arguments into a dirty flag word, then runs or skips its
 * body, and finally registers updateUnableEditOrderDialog on the scope from h.l() with the same
 * three arguments.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.shape.f;
import androidx.compose.material3.j;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class UnableEditOrderDialog {
    // Confirm button of the dialog.
    public static Unit dialogConfirmButton(Function0 onConfirmClicked, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1973758123, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableEditOrderDialog.<anonymous> (UnableEditOrderDialog.kt:39)");
            }
            String text = androidx.compose.ui.res.h.c(ResourceIds.dialogConfirmText, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirmClicked, null, text, null, null, null, false,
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
     * Passes changed | 1 through w3.a to UnableEditOrderDialogContent; the scope lambda below
     * supplies the arguments captured at the last call.
     */
    public static Unit updateUnableEditOrderDialog(boolean visible, Function0 onConfirmClicked, Function0 onDimissClicked, int changed, r composer, int updatedChanged) {
        UnableEditOrderDialogContent(visible, onConfirmClicked, onDimissClicked, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void UnableEditOrderDialogContent(boolean visible, Function0 onConfirmClicked, Function0 onDimissClicked, r composer, int changed) {
        int dirty = changed;
        r h = composer.h(-1624276578);
        // Each argument adds one of two bits only when its slot in changed is zero: visible adds 4
        // or 2, onConfirmClicked 32 or 16, onDimissClicked 256 or 128. With changed = 0 and only
        // h.a true, dirty becomes 4|16|128 = 148.
        if ((changed & 6) == 0) {
            dirty = (h.a(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= h.G(onConfirmClicked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= h.G(onDimissClicked) ? 256 : 128;
        }
        // 0x93 keeps bits 1, 2, 16 and 128, and 146 is 2|16|128. In the 148 example the masked
        // value is 144, so the body runs; with changed = 0 and all three checks false, dirty is
        // 146 and h.N() runs instead.
        if (h.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-1624276578, dirty, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableEditOrderDialog (UnableEditOrderDialog.kt:20)");
            }
            if (visible) {
                // Each branch opens with h.X under its own key and closes with h.R; keep them
                // paired when changing either branch.
                h.X(-1721803124);
                androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(h, 6).getDialogShape();
                androidx.compose.runtime.internal.f confirmButton = p.d(1973758123, true,
                        (Function2) (buttonComposer, buttonChanged) -> dialogConfirmButton(onConfirmClicked, (r) buttonComposer, (Integer) buttonChanged), h, 54);
                UnableEditOrderDialogSingletons unableEditOrderDialogSingletons = UnableEditOrderDialogSingletons.INSTANCE;
                // dirty >> 6 & 0xe moves the onDimissClicked bits down, so 256 becomes 4 and 128
                // becomes 2, before the fixed bits are ORed on.
                j.b(onDimissClicked, confirmButton, null, null, null, unableEditOrderDialogSingletons.getTitleLambda(), unableEditOrderDialogSingletons.getBodyLambda(), shape, 0L, 0L, 0L, 0L, 0.0F, null, h,
                        dirty >> 6 & 0xe | 0x1b0030, 0, 16156);
                h.R();
            } else {
                h.X(-1720913052);
                h.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        s4 scope = h.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> updateUnableEditOrderDialog(visible, onConfirmClicked, onDimissClicked, changed, scopeComposer, (Integer) scopeChanged));
        }
    }
}
