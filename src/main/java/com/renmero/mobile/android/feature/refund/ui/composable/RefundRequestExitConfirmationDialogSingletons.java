/*
 * Holds the dialog's fixed title and message content as two Function2 values, created once in
 * static fields through p.b and returned by the getters that RefundRequestExitConfirmationDialog
 * passes to j.b. titleContent draws the refundExitDialogTitle string in the theme's title style,
 * with a modifier from ModifierExtensions.mergeDescendantsIf$default. textContent draws
 * refundExitDialogMessage in the body style with no modifier. Neither lambda captures a value, so
 * the same two instances serve every dialog.
 */
package com.renmero.mobile.android.feature.refund.ui.composable;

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
import kotlin.jvm.functions.Function2;

public final class RefundRequestExitConfirmationDialogSingletons {
    /**
     * The getters are instance methods, so callers reach them through INSTANCE, while the lambdas
     * themselves are static fields.
     */
    public static final RefundRequestExitConfirmationDialogSingletons INSTANCE = new RefundRequestExitConfirmationDialogSingletons();

    /**
     * Key 1881379761 matches the key titleContent passes to t.m. The second argument here is
     * false, while the dialog's button content is made by p.d with true.
     */
    public static Function2 titleLambda = p.b(1881379761, false, (Function2<r, Integer, Unit>) (composer, changed) -> titleContent(composer, changed));

    /**
     * Key -1119168688 matches the key textContent passes to t.m.
     */
    public static Function2 textLambda = p.b(-1119168688, false, (Function2<r, Integer, Unit>) (composer, changed) -> textContent(composer, changed));

    /**
     * Returns the static field as it is. Because the field is public and not final, a reassignment
     * elsewhere changes what every later dialog receives.
     */
    public final Function2<r, Integer, Unit> getTitleLambda() {
        return titleLambda;
    }

    public final Function2<r, Integer, Unit> getTextLambda() {
        return textLambda;
    }

    public static Unit titleContent(r composer, int invocation) {
        // The title is emitted only when composer.r returns true for the (invocation & 3) != 2
        // test and bit 1 of invocation. Otherwise only composer.N() runs.
        if (composer.r((invocation & 3) != 2, invocation & 1)) {
            if (t.j()) t.m(1881379761, invocation, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestExitConfirmationDialogKt.lambda$1881379761.<anonymous> (RefundRequestExitConfirmationDialog.kt:31)");
            String strC = h.c(ResourceIds.refundExitDialogTitle, composer, 0);
            j4 style = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            sd.h(
                    strC,
                    ModifierExtensions.mergeDescendantsIf$default(androidx.compose.ui.r.M0, false, 1, null),
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    0,
                    131068);
            if (t.j()) t.l();
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit textContent(r composer, int invocation) {
        if (composer.r((invocation & 3) != 2, invocation & 1)) {
            if (t.j()) t.m(-1119168688, invocation, -1, "com.renmero.mobile.android.feature.refund.ui.composable.ComposableSingletons$RefundRequestExitConfirmationDialogKt.lambda$-1119168688.<anonymous> (RefundRequestExitConfirmationDialog.kt:38)");
            // Unlike the title, the message passes null where the title passes its modifier, and
            // it uses the theme's body style.
            sd.h(h.c(ResourceIds.refundExitDialogMessage, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
            if (t.j()) t.l();
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
