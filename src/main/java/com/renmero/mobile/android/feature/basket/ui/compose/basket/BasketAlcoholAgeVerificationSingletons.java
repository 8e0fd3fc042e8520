/*
 * Holds four composable text lambdas for the age verification dialog. Each is created once at
 * class initialisation through p.b with a fixed key and is read through getters on INSTANCE. Each
 * lambda forwards to a static function that renders one string resource with sd.h: confirm,
 * cancel, title or message. The two Function3 lambdas take an extra w3 scope argument and cast it,
 * while the two Function2 lambdas take only the composer and the changed flags.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BasketAlcoholAgeVerificationSingletons {

    /**
     * This shared instance is what the dialog uses to read the lambdas.
     */
    public static final BasketAlcoholAgeVerificationSingletons INSTANCE = new BasketAlcoholAgeVerificationSingletons();

    /**
     * Each key passed to p.b matches the key in its target function's t.m call; for example,
     * 1540078611 belongs to titleLabel.
     */
    public static Function3 titleLabelContent = p.b(1540078611, false,
            (Function3) (scope, composer, changed) -> titleLabel((w3) scope, (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function3 cancelLabelContent = p.b(-1851968107, false,
            (Function3) (scope, composer, changed) -> cancelLabel((w3) scope, (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function2 confirmLabelContent = p.b(-826297894, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) BasketAlcoholAgeVerificationSingletons::confirmLabel);

    public static Function2 messageLabelContent = p.b(1772646043, false,
            (Function2<androidx.compose.runtime.r, Integer, Unit>) BasketAlcoholAgeVerificationSingletons::messageLabel);

    public static final Unit confirmLabel(androidx.compose.runtime.r composer, int changed) {
        // Runs the body unless changed & 3 equals 2. changed = 2 goes to N, while 0 or 3 renders.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-826297894, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.ComposableSingletons$BasketAlcoholAgeVerificationDialogKt.lambda$-826297894.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:21)");
            }
            // The text comes from the alcoholAgeVerificationConfirm resource through h.c and is
            // read each time the body runs.
            sd.h(h.c(ResourceIds.alcoholAgeVerificationConfirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * This three-argument form masks with 17 rather than 3, so changed = 16 skips while 0 or 17
     * renders.
     */
    public static final Unit cancelLabel(w3 TextButton, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1851968107, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.ComposableSingletons$BasketAlcoholAgeVerificationDialogKt.lambda$-1851968107.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:45)");
            }
            // Reads alcoholAgeVerificationCancel; the dialog uses this lambda as the dismiss
            // button's label.
            sd.h(h.c(ResourceIds.alcoholAgeVerificationCancel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads alcoholAgeVerificationTitle; the dialog passes this lambda as the confirm button's
     * label.
     */
    public static final Unit titleLabel(w3 AlertDialog, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1540078611, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.ComposableSingletons$BasketAlcoholAgeVerificationDialogKt.lambda$1540078611.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:35)");
            }
            sd.h(h.c(ResourceIds.alcoholAgeVerificationTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads alcoholAgeVerificationMessage; the dialog passes this lambda to j.b alongside
     * confirmLabelContent.
     */
    public static final Unit messageLabel(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1772646043, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.basket.ComposableSingletons$BasketAlcoholAgeVerificationDialogKt.lambda$1772646043.<anonymous> (BasketAlcoholAgeVerificationDialog.kt:26)");
            }
            sd.h(h.c(ResourceIds.alcoholAgeVerificationMessage, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the current static fields, so callers reach class-level values through
     * INSTANCE.
     */
    public final Function3 getCancelLabelContent() {
        return cancelLabelContent;
    }

    public final Function2 getConfirmLabelContent() {
        return confirmLabelContent;
    }

    public final Function3 getTitleLabelContent() {
        return titleLabelContent;
    }

    public final Function2 getMessageLabelContent() {
        return messageLabelContent;
    }
}
