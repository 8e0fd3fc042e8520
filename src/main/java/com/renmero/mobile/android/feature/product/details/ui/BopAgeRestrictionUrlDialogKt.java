/*
 * Shows the age restriction URL dialog with fixed title and message resources and passes the two
 * callbacks and the URL resource id through unchanged. The main function folds per-argument flags
 * into dirty and uses them to choose between drawing the dialog and calling composer.N(). It then
 * registers a lambda on the scope from composer.l() that re-enters through the restart helper with
 * the same arguments and the caller's original flags.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.dialog.AgeRestrictionUrlDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Compose wrapper around the age restriction URL dialog.
 */
public abstract class BopAgeRestrictionUrlDialogKt {

    // Runs the dialog again when its restart scope is invalidated.
    public static Unit restartBopAgeRestrictionUrlDialog(Function0 onDismiss, Function0 goToAgeVerificationActivity, int insuranceNoticeUrl, int changed, r composer, int force) {
        // The lowest bit of the saved flags is set before they pass through w3.a; the force
        // argument is not used.
        bopAgeRestrictionUrlDialog(onDismiss, goToAgeVerificationActivity, insuranceNoticeUrl, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void bopAgeRestrictionUrlDialog(Function0 onDismiss, Function0 goToAgeVerificationActivity, int insuranceNoticeUrl, r parentComposer, int changed) {
        // Both callbacks are null-checked by getClass(), so a null throws NullPointerException
        // before any composer call.
        onDismiss.getClass();
        goToAgeVerificationActivity.getClass();
        r composer = parentComposer.h(-2102432538);

        // Flags of the arguments that changed since the last composition.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.G(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= (composer.G(goToAgeVerificationActivity) ? 32 : 16);
        }

        if ((changed & 384) == 0) {
            dirty |= (composer.c(insuranceNoticeUrl) ? 256 : 128);
        }

        // Each argument owns a slot (6, 48, 384) that holds 4 or 2 from the checks above, and 147
        // keeps each slot's lower bit plus bit 0. Example: if every check returned false and
        // changed had no low bits, dirty is 2|16|128 = 146, so the first argument is false and the
        // else branch runs.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {

            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2102432538, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.BopAgeRestrictionUrlDialog (BopAgeRestrictionUrlDialog.kt:13)");
            }

            // Shifting by 6 and masking with 0xff80 moves the three slots to bits 7-8, 10-11 and
            // 13-14. Those are the dialog's third to fifth parameter slots, where onDismiss, the
            // verification callback and the URL id are passed.
            AgeRestrictionUrlDialog.showAgeRestrictionUrlDialog(ResourceIds.ageRestrictionDialogTitle, ResourceIds.ageRestrictionDialogMessage, onDismiss, goToAgeVerificationActivity, insuranceNoticeUrl, composer, dirty << 6 & 0xff80);

            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }

        } else {
            composer.N();
        }
        s4 scope = composer.l();

        if (scope != null) {

            scope.a((restartComposer, restartChanged) -> restartBopAgeRestrictionUrlDialog(onDismiss, goToAgeVerificationActivity, insuranceNoticeUrl, changed, restartComposer, restartChanged));
        }
    }
}
