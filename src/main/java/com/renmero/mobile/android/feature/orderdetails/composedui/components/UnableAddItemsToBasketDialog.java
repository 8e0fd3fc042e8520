/*
 * Shows a confirm/dismiss dialog when a call fails to add items to the basket.
 * showUnableAddItemsToBasketDialog builds a dirty mask from changed and its three arguments. If
 * show is true, it passes the theme's dialog shape, two button lambdas and fixed title and message
 * slots to j.b. confirmButton and dismissButton put resource labels on Primary and Secondary
 * SaltButtons wired to onConfirm and onDismiss. After the body, a non-null scope from
 * restartComposer.l() gets a lambda that reruns the whole function through restartDialog.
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

public abstract class UnableAddItemsToBasketDialog {
    /**
     * Reruns the dialog with the original changed value, low bit set and passed through w3.a. This
     * method's own changed argument is ignored.
     */
    public static Unit restartDialog(boolean show, Function0 onConfirm, Function0 onDismiss, int originalChanged, r composer, int changed) {
        showUnableAddItemsToBasketDialog(show, onConfirm, onDismiss, composer, w3.a(originalChanged | 1));
        return Unit.INSTANCE;
    }

    /**
     * The label comes from ResourceIds.unableAddItemsDismissLabel, and a tap calls the onDismiss
     * that the enclosing call captured.
     */
    public static Unit dismissButton(Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-821939383, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableAddItemsToBasketDialog.<anonymous> (UnableAddItemsToBasketDialog.kt:39)");
            }
            String label = androidx.compose.ui.res.h.c(ResourceIds.unableAddItemsDismissLabel, composer, 0);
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
     * Primary-styled counterpart of dismissButton; it uses the confirm label and onConfirm.
     */
    public static Unit confirmButton(Function0 onConfirm, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(452984263, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableAddItemsToBasketDialog.<anonymous> (UnableAddItemsToBasketDialog.kt:46)");
            }
            String label = androidx.compose.ui.res.h.c(ResourceIds.unableAddItemsConfirmLabel, composer, 0);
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

    public static final void showUnableAddItemsToBasketDialog(boolean show, Function0 onConfirm, Function0 onDismiss, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-2099891846);
        // Bits are filled in for each argument only where changed leaves its group zero. Example:
        // changed = 0, a(show) false and both G calls false gives dirty = 2 | 16 | 128 = 146.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.a(show) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 256 : 128;
        }
        // With dirty = 146, the test (146 & 0x93) != 146 fails, so the body is skipped via N().
        // Setting 4 instead of 2 gives 148 & 0x93 = 144, so the body runs.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-2099891846, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableAddItemsToBasketDialog (UnableAddItemsToBasketDialog.kt:20)");
            }
            // Both branches pair X with R under different keys, so showing or hiding the dialog
            // always closes the group it opened.
            if (show) {
                restartComposer.X(-1679125217);
                androidx.compose.foundation.shape.CornerBasedShape dialogShape = SaltTheme.INSTANCE.getShapes(restartComposer, 6).getDialogShape();
                androidx.compose.runtime.internal.f confirmContent = p.d(452984263, true,
                        (Function2) (innerComposer, innerChanged) -> confirmButton(onConfirm, (r) innerComposer, (Integer) innerChanged), restartComposer, 54);
                androidx.compose.runtime.internal.f dismissContent = p.d(-821939383, true,
                        (Function2) (innerComposer, innerChanged) -> dismissButton(onDismiss, (r) innerComposer, (Integer) innerChanged), restartComposer, 54);
                UnableAddItemsToBasketDialogSingletons singletons = UnableAddItemsToBasketDialogSingletons.INSTANCE;
                // dirty >> 6 & 0xe moves the onDismiss bits (128 or 256) down to 2 or 4, matching
                // onDismiss's position as j.b's first argument.
                j.b(onDismiss, confirmContent, null, dismissContent, null, singletons.getTitleSlot(), singletons.getMessageSlot(), dialogShape, 0L, 0L, 0L, 0L, 0.0F, null, restartComposer,
                        dirty >> 6 & 0xe | 0x1b0c30, 0, 16148);
                restartComposer.R();
            } else {
                restartComposer.X(-1677911288);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Registration happens after the body in both paths, and it captures the original changed
        // rather than dirty.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> restartDialog(show, onConfirm, onDismiss, changed, nextComposer, (Integer) nextChanged));
        }
    }
}
