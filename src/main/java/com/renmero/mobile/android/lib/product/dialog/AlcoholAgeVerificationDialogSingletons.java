/*
 * Holds static lambdas for the dialog's text and for a preview. Each field wraps one static method
 * with p.b under the same number that method passes to t.m. The four text methods each pass one
 * ResourceIds string through h.c to sd.h, and AlcoholAgeVerificationDialogKt reads those four
 * through the getters. previewSurface hands dialogLambda to tc.b, and previewDialog calls
 * AlcoholAgeVerificationDialog with two no-op callbacks held through composer.E and composer.v.
 * Field names do not match the strings their methods use.
 */
package com.renmero.mobile.android.lib.product.dialog;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlcoholAgeVerificationDialogSingletons {
    public static final AlcoholAgeVerificationDialogSingletons INSTANCE = new AlcoholAgeVerificationDialogSingletons();
    /**
     * Wraps confirmButtonLabel (alcoholAgeVerificationConfirm); confirmButton reads it through
     * getTitleLambda.
     */
    public static Function3 titleLambda = p.b(-1282150161, false, (Function3<w3, r, Integer, Unit>) (rowScope, composer, changed) -> confirmButtonLabel(rowScope, composer, changed));
    /**
     * Wraps dismissButtonLabel (alcoholAgeVerificationDismiss); dismissButton reads it through
     * getBodyLambda.
     */
    public static Function3 bodyLambda = p.b(121719025, false, (Function3<w3, r, Integer, Unit>) (rowScope, composer, changed) -> dismissButtonLabel(rowScope, composer, changed));
    /**
     * Wraps titleText (alcoholAgeVerificationTitle); it goes to j.b through getSubtitleLambda.
     */
    public static Function2 subtitleLambda = p.b(1974473078, false, (Function2<r, Integer, Unit>) AlcoholAgeVerificationDialogSingletons::titleText);
    /**
     * Wraps messageText (alcoholAgeVerificationMessage); it goes to j.b through
     * getConfirmButtonLambda.
     */
    public static Function2 confirmButtonLambda = p.b(-1618559625, false, (Function2<r, Integer, Unit>) AlcoholAgeVerificationDialogSingletons::messageText);
    /**
     * Wraps previewDialog; it has no getter and is read directly as the content passed by
     * previewSurface.
     */
    public static Function2 dialogLambda = p.b(138851434, false, (Function2<r, Integer, Unit>) AlcoholAgeVerificationDialogSingletons::previewDialog);
    /**
     * Wraps previewSurface, the outer layer of the preview.
     */
    public static Function2 dividerLambda = p.b(-1843724699, false, (Function2<r, Integer, Unit>) AlcoholAgeVerificationDialogSingletons::previewSurface);

    public static Unit titleText(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1974473078, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$1974473078.<anonymous> (AlcoholAgeVerificationDialog.kt:24)");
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

    public static Unit previewDialog(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(138851434, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$138851434.<anonymous> (AlcoholAgeVerificationDialog.kt:61)");
            }
            // Each composer.E result is compared with composerCompanion.a(). Only on a match is a
            // new no-op lambda built and handed to composer.v; otherwise the returned object is
            // cast and used. The confirm pair runs before the dismiss pair.
            Object rememberedConfirm = composer.E();
            r.a composerCompanion = r.a_5;
            if (rememberedConfirm == composerCompanion.a()) {
                rememberedConfirm = (Function0<Unit>) () -> onConfirmPreview();
                composer.v(rememberedConfirm);
            }
            Function0 onConfirm = (Function0) rememberedConfirm;
            Object rememberedDismiss = composer.E();
            if (rememberedDismiss == composerCompanion.a()) {
                rememberedDismiss = (Function0<Unit>) () -> onDismissPreview();
                composer.v(rememberedDismiss);
            }
            // Passes 54, which has bits 6 and 48 set, so the dialog makes no G calls and dirty
            // stays 54. Since 54 & 19 = 18, its first r argument is false.
            AlcoholAgeVerificationDialogKt.AlcoholAgeVerificationDialog(onConfirm, (Function0) rememberedDismiss, composer, 54);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * This method and confirmButtonLabel mask with 17 and compare with 16, so changed 16 gives
     * false and changed 17 gives true.
     */
    public static Unit dismissButtonLabel(w3 rowScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(121719025, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$121719025.<anonymous> (AlcoholAgeVerificationDialog.kt:48)");
            }
            sd.h(h.c(ResourceIds.alcoholAgeVerificationDismiss, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit confirmButtonLabel(w3 rowScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1282150161, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$-1282150161.<anonymous> (AlcoholAgeVerificationDialog.kt:38)");
            }
            sd.h(h.c(ResourceIds.alcoholAgeVerificationConfirm, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit messageText(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1618559625, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$-1618559625.<anonymous> (AlcoholAgeVerificationDialog.kt:29)");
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
     * tc.b gets a4.f(M0, 0.0f, 1, null) as its modifier and dialogLambda as its content, so
     * calling this method leads into previewDialog.
     */
    public static Unit previewSurface(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1843724699, changed, -1, "com.renmero.mobile.android.lib.product.dialog.ComposableSingletons$AlcoholAgeVerificationDialogKt.lambda$-1843724699.<anonymous> (AlcoholAgeVerificationDialog.kt:60)");
            }
            tc.b(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), null, 0L, 0L, 0.0f, 0.0f, null, dialogLambda, composer, 12582918, 126);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Both preview callbacks return Unit.INSTANCE and do nothing else, so the preview's confirm
     * and dismiss actions have no effect.
     */
    public static final Unit onConfirmPreview() {
        return Unit.INSTANCE;
    }

    public static final Unit onDismissPreview() {
        return Unit.INSTANCE;
    }

    /**
     * Getters return the field's current value; the fields are public and not final, so a
     * reassignment shows up on the next read.
     */
    public final Function3 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getConfirmButtonLambda() {
        return confirmButtonLambda;
    }

    public final Function3 getBodyLambda() {
        return bodyLambda;
    }

    public final Function2 getSubtitleLambda() {
        return subtitleLambda;
    }
}
