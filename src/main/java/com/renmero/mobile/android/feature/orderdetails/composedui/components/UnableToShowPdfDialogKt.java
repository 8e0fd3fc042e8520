/*
 * Renders the dialog for a PDF that cannot be shown, through j.b with SaltTheme's dialog shape, a
 * body lambda from UnableToShowPdfDialogSingletons and two SaltButton slots. UnableToShowPdfDialog
 * builds a dirty mask from changed and checks on the composer, and emits j.b only when visible is
 * true. Afterwards it registers restartUnableToShowPdfDialog with the scope from composer.l(), so
 * that the same three arguments can be supplied again. PrimaryButtonContent and
 * SecondaryButtonContent each read a ResourceIds label and pass it with their click lambda to
 * SaltButton.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.shape.f;
import androidx.compose.material3.j;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class UnableToShowPdfDialogKt {
    /**
     * Runs unless changed & 3 is 2; the button gets ButtonStyle2.Primary and onPrimaryClick, with
     * 6 and 2036 as the trailing ints, the same values the secondary button uses.
     */
    public static Unit PrimaryButtonContent(Function0 onPrimaryClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(254251135, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableToShowPdfDialog.<anonymous> (UnableToShowPdfDialog.kt:39)");
            }
            String text = h.c(ResourceIds.unable_to_show_pdf_primary_action, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onPrimaryClick, null, text, null, null, null, false,
                    false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartUnableToShowPdfDialog(boolean visible, Function0 onPrimaryClick, Function0 onSecondaryClick, int changed, r composer, int ignored) {
        // The original changed, with bit 1 ORed in, goes to w3.a rather than the dirty mask from
        // the previous run.
        UnableToShowPdfDialog(visible, onPrimaryClick, onSecondaryClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit SecondaryButtonContent(Function0 onSecondaryClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(377532801, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableToShowPdfDialog.<anonymous> (UnableToShowPdfDialog.kt:32)");
            }
            String text = h.c(ResourceIds.unable_to_show_pdf_secondary_action, composer, 0);
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onSecondaryClick, null, text, null, null, null, false,
                    false, null, null, composer, 6, 0, 2036);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void UnableToShowPdfDialog(boolean visible, Function0 onPrimaryClick, Function0 onSecondaryClick, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(951183730);
        // Bit flags record which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            // There are no defaults here: each parameter not already set in changed is checked,
            // visible through a() giving 4 or 2, and the two lambdas through G() giving 32 or 16
            // and 256 or 128.
            dirty = (composer.a(visible) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onPrimaryClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onSecondaryClick) ? 256 : 128;
        }
        // Skipped only when dirty & 0x93 is 146, that is when every group reads its lower value
        // and bit 0 is clear.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(951183730, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.UnableToShowPdfDialog (UnableToShowPdfDialog.kt:19)");
            }
            // A false visible still passes its own key to X, followed by R with nothing emitted
            // between them.
            if (visible) {
                composer.X(-1479541721);
                androidx.compose.foundation.shape.CornerBasedShape shape = SaltTheme.INSTANCE.getShapes(composer, 6).getDialogShape();
                // onSecondaryClick is both j.b's first argument and the secondary button's action,
                // and dirty >> 6 & 0xe moves its group to the first slot (256 becomes 4, 128
                // becomes 2). The button lambdas are wrapped with keys 254251135 and 377532801,
                // matching their bodies' t.m keys.
                j.b(onSecondaryClick,
                        p.d(254251135, true, (Function2) (buttonComposer, buttonChanged) -> PrimaryButtonContent(onPrimaryClick, (r) buttonComposer, (Integer) buttonChanged), composer, 54), null,
                        p.d(377532801, true, (Function2) (buttonComposer, buttonChanged) -> SecondaryButtonContent(onSecondaryClick, (r) buttonComposer, (Integer) buttonChanged), composer, 54),
                        null, null, UnableToShowPdfDialogSingletons.INSTANCE.getBodyLambda(), shape, 0L, 0L, 0L, 0L, 0.0F, null, composer, dirty >> 6 & 0xe | 0x1b0c30, 0, 16148);
                composer.R();
            } else {
                composer.X(-1478604560);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the original changed and the three arguments unchanged.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> restartUnableToShowPdfDialog(visible, onPrimaryClick, onSecondaryClick, changed, nextComposer, nextChanged));
        }
    }
}
