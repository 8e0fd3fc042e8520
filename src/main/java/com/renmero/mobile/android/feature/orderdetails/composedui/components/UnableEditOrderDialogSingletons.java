/*
 * Holds the parts of the unable-to-edit-order dialog as shared lambdas: the title text, the body
 * text and a preview of the whole dialog. Each lambda is created once in a static field through
 * p.b with its own key, and that key matches the one its function passes to t.m. Title and body
 * read a string resource and the theme typography on every pass. The preview passes cached no-op
 * callbacks to UnableEditOrderDialog.UnableEditOrderDialogContent.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: UnableEditOrderDialog.kt */
public final class UnableEditOrderDialogSingletons {
    public static final UnableEditOrderDialogSingletons INSTANCE = new UnableEditOrderDialogSingletons();

    public static Function2 bodyLambda = p.b(134478640, false, (Function2<r, Integer, Unit>) UnableEditOrderDialogSingletons::bodyContent);

    public static Function2 previewLambda = p.b(-661486804, false, (Function2<r, Integer, Unit>) UnableEditOrderDialogSingletons::previewContent);

    public static Function2 titleLambda = p.b(-2074645841, false, (Function2<r, Integer, Unit>) UnableEditOrderDialogSingletons::titleContent);

    /**
     * The first argument to composer.r is false only when i & 3 equals 2, and then the else branch
     * calls composer.N() instead. The same gate guards every function here. The body string goes
     * to sd.h in the theme body style with a null modifier.
     */
    public static Unit bodyContent(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(134478640, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableEditOrderDialogKt.lambda$134478640.<anonymous> (UnableEditOrderDialog.kt:33)");
            }
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.unableEditOrderBody, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit previewContent(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-661486804, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableEditOrderDialogKt.lambda$-661486804.<anonymous> (UnableEditOrderDialog.kt:53)");
            }
            // The dismiss lambda is read and stored before the confirm lambda, and each is created
            // only when composer.E() returns the sentinel; otherwise the returned value is reused.
            // The two casts follow the same order.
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
            // true is passed as the dialog's first argument, followed by the cached dismiss and
            // confirm lambdas and the flag value 438.
            UnableEditOrderDialog.UnableEditOrderDialogContent(true, dismissCallback, (Function0) confirmAction, composer, 438);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike the body, the title passes a modifier from ModifierExtensions.heading$default and
     * uses the title style.
     */
    public static Unit titleContent(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-2074645841, i, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$UnableEditOrderDialogKt.lambda$-2074645841.<anonymous> (UnableEditOrderDialog.kt:26)");
            }
            String titleText = androidx.compose.ui.res.h.c(ResourceIds.unableEditOrderTitle, composer, 0);
            j4 titleStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            sd.h(titleText, ModifierExtensions.heading$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Preview callbacks that do nothing and return Unit.
     */
    public static final Unit noOpDismiss() {
        return Unit.INSTANCE;
    }

    public static final Unit noOpConfirm() {
        return Unit.INSTANCE;
    }

    /**
     * Only the body and title lambdas have instance getters; previewLambda is reachable only
     * through its static field.
     */
    public final Function2 getBodyLambda() {
        return bodyLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
