/*
 * Holds the parts of the unable-to-show-PDF dialog as shared lambdas: a preview of the full dialog
 * and its body text. Each lambda is created once in a static field through p.b, keyed with the
 * same number its function passes to t.m. The preview passes cached no-op callbacks to
 * UnableToShowPdfDialogKt.UnableToShowPdfDialog.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: UnableToShowPdfDialog.kt */
public final class UnableToShowPdfDialogSingletons {
    public static final UnableToShowPdfDialogSingletons INSTANCE = new UnableToShowPdfDialogSingletons();

    public static Function2 previewLambda = p.b(462439424, false, (Function2<r, Integer, Unit>) UnableToShowPdfDialogSingletons::previewContent);

    public static Function2 bodyLambda = p.b(-1585028348, false, (Function2<r, Integer, Unit>) UnableToShowPdfDialogSingletons::bodyContent);

    /**
     * Both functions here run their body only when composer.r returns true, and the first argument
     * to composer.r is false only when i & 3 equals 2; otherwise composer.N() runs.
     */
    public static Unit previewContent(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(462439424, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableToShowPdfDialogKt.lambda$462439424.<anonymous> (UnableToShowPdfDialog.kt:53)");
            }
            // Each no-op lambda is built only when composer.E() returns the sentinel and is then
            // stored with composer.v. Dismiss is read before confirm, and the casts follow that
            // order.
            Object dismissAction = composer.E();
            r.a composerCompanion = r.a_5;
            if (dismissAction == composerCompanion.a()) {
                dismissAction = (Function0) () -> noOpDismiss();
                composer.v(dismissAction);
            }
            Function0 dismissCallback = (Function0) dismissAction;
            Object confirmAction = composer.E();
            if (confirmAction == composerCompanion.a()) {
                confirmAction = (Function0) () -> noOpConfirm();
                composer.v(confirmAction);
            }
            // The first argument is true, followed by the cached dismiss and confirm lambdas and
            // the flag value 438.
            UnableToShowPdfDialogKt.UnableToShowPdfDialog(true, dismissCallback, (Function0) confirmAction, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the unableToShowPdfBody string and the theme body style to sd.h, with a null
     * modifier.
     */
    public static Unit bodyContent(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-1585028348, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableToShowPdfDialogKt.lambda$-1585028348.<anonymous> (UnableToShowPdfDialog.kt:26)");
            }
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.unableToShowPdfBody, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit noOpDismiss() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * Only the body lambda has an instance getter; previewLambda is reached through its static
     * field.
     */
    public final Function2 getBodyLambda() {
        return bodyLambda;
    }
}
