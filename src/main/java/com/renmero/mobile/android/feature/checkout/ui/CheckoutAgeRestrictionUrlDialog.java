/*
 * Shows the shared age-restriction URL dialog for checkout, supplying the checkout title and
 * message resources and passing the callbacks and minimum age through unchanged. The entry method
 * computes per-parameter change flags and, depending on restartGroup.r, either renders
 * AgeRestrictionUrlDialog or calls restartGroup.N(). It then registers a lambda that re-enters
 * through ageRestrictionUrlDialogWithFlags.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.dialog.AgeRestrictionUrlDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CheckoutAgeRestrictionUrlDialog {
    public static final void showAgeRestrictionUrlDialog(
            final Function0<Unit> onConfirm,
            final Function0<Unit> onDismiss,
            final int minimumAge,
            r composer,
            final int changed) {
        // Calling getClass on a null callback throws NullPointerException before any flags are
        // computed.
        onConfirm.getClass();
        onDismiss.getClass();
        r restartGroup = composer.h(849384745);
        // Compose change flags for each parameter
        int dirty;
        // Each parameter owns a bit group in changed: 6 for onConfirm, 48 for onDismiss and 384
        // for minimumAge. A group that is already non-zero is kept as it is; otherwise the check
        // picks the higher value (4, 32, 256) or the lower one (2, 16, 128).
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.G(onDismiss) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.c(minimumAge) ? 256 : 128;
        }
        // The first argument is false only when every parameter took its lower value and bit 0 is
        // clear: 2|16|128 = 146, and 146 & 147 = 146.
        if (restartGroup.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(849384745, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.CheckoutAgeRestrictionUrlDialog (CheckoutAgeRestrictionUrlDialog.kt:13)");
            }
            // The two resource ids fill the callee's first two parameter slots, so shifting by 6
            // moves each three-bit group up two slots to line up with the callee's slots. The mask
            // 65408 keeps bits 7 to 15 and drops the shifted bit 0.
            AgeRestrictionUrlDialog.showAgeRestrictionUrlDialog(ResourceIds.ageRestrictionDialogTitle, ResourceIds.ageRestrictionDialogMessage, onConfirm, onDismiss, minimumAge, restartGroup, (dirty << 6) & 65408);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 scopeUpdateScope = restartGroup.l();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((nextComposer, nextChanged) -> CheckoutAgeRestrictionUrlDialog.ageRestrictionUrlDialogWithFlags(onConfirm, onDismiss, minimumAge, changed, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Ignores the flags it is handed and sets bit 0 of the captured original flags before passing
     * them through w3.a.
     */
    public static Unit ageRestrictionUrlDialogWithFlags(Function0 onConfirm, Function0 onDismiss, int minimumAge, int changed, r composer, int ignoredChanged) {
        showAgeRestrictionUrlDialog(onConfirm, onDismiss, minimumAge, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
