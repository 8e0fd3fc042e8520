/*
 * Holds three reusable pieces of the fatal error dialog as static lambdas, each built once with
 * p.b: the button label, the title, and a dialog that calls FatalErrorDialogKt.fatalErrorDialog
 * with a fixed message and a no-op restart. FatalErrorDialogKt reads the title and button lambdas
 * through INSTANCE's getters; content has no getter. Each body follows one pattern. composer.r
 * gets a flag built from changed, and then either only N runs or the body runs, bracketed by t.m
 * and t.l when t.j() is true.
 */
package com.renmero.mobile.android.feature.common.ui.error;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FatalErrorDialogComposables {
    public static final FatalErrorDialogComposables INSTANCE = new FatalErrorDialogComposables();
    /**
     * Each key given to p.b here is also the number its body passes to t.m.
     */
    public static kotlin.jvm.functions.Function3 buttonTextLambda = p.b(-1536521645, false,
            (kotlin.jvm.functions.Function3) (rowScope, composer, changed) -> buttonText((w3) rowScope, (r) composer, (Integer) changed));
    public static Function2 titleLambda = p.b(-351587084, false,
            (Function2) (composer, changed) -> title((r) composer, (Integer) changed));
    public static Function2 contentLambda = p.b(293039185, false,
            (Function2) (composer, changed) -> content((r) composer, (Integer) changed));

    public final kotlin.jvm.functions.Function3 getButtonTextLambda() {
        return buttonTextLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public static Unit buttonText(w3 rowScope, r composer, int changed) {
        // Example: changed = 16 gives 16 & 17 = 16, so the first argument is false and changed & 1
        // is 0. With changed = 0, the first argument is true.
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1536521645, changed, -1, "com.renmero.mobile.android.feature.common.ui.error.ComposableSingletons$FatalErrorDialogKt.lambda$-1536521645.<anonymous> (FatalErrorDialog.kt:50)");
            }
            // The label is the string that h.c returns for ResourceIds.fatalErrorButton.
            sd.h(h.c(ResourceIds.fatalErrorButton, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit content(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(293039185, changed, -1, "com.renmero.mobile.android.feature.common.ui.error.ComposableSingletons$FatalErrorDialogKt.lambda$293039185.<anonymous> (FatalErrorDialog.kt:68)");
            }
            Object onRestart = composer.E();
            // A no-op Function0 is created and handed to v only when E returns the same object as
            // r.a_5.a(); otherwise whatever E returned is used.
            if (onRestart == r.a_5.a()) {
                onRestart = (Function0) () -> noOp();
                composer.v(onRestart);
            }
            // Because onRestart here is noOp, the action this dialog receives does nothing but
            // return Unit.
            FatalErrorDialogKt.fatalErrorDialog("A fatal error has occurred. Please restart the app.", (Function0) onRestart, composer, 54);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit title(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-351587084, changed, -1, "com.renmero.mobile.android.feature.common.ui.error.ComposableSingletons$FatalErrorDialogKt.lambda$-351587084.<anonymous> (FatalErrorDialog.kt:28)");
            }
            String text = h.c(ResourceIds.fatalErrorTitle, composer, 0);
            // The title passes the theme's title style and a heading modifier from
            // ModifierExtensions; the button label passes neither.
            j4 style = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            sd.h(text, ModifierExtensions.heading$default(androidx.compose.ui.r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit noOp() {
        return Unit.INSTANCE;
    }
}
