/*
 * Shows a confirm-or-dismiss dialog whose title and message come from resource IDs, with
 * messageArgument passed into the message. showAgeRestrictionUrlDialog first emits
 * semiTransparentScrim, then hands saltDialog a no-op dismiss request and a content lambda that
 * runs ageRestrictionUrlDialogContent. That content lays out the title, the message, a primary
 * confirm button wired to onConfirm and a secondary dismiss button wired to onDismiss, and also
 * passes onDismiss to BackHandler. Each composable registers a lambda on the scope from
 * restartComposer.l() that calls it again with its original arguments and w3.a(changed | 1).
 */
package com.renmero.mobile.android.core.ui.dialog;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.x1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.window.m0;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AgeRestrictionUrlDialog {

    /**
     * Runs as the dialog body, and its key -1576790951 matches the one p.d gets in
     * showAgeRestrictionUrlDialog. When composer.r returns false, only composer.N() runs and
     * nothing is laid out. The first argument to composer.r is false exactly when changed & 3
     * equals 2.
     */
    public static Unit ageRestrictionUrlDialogContent(Function0 onDismiss, int titleRes, int messageRes, int messageArgument,
            Function0 onConfirm, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1576790951, changed, -1,
                        "com.renmero.mobile.android.core.ui.dialog.AgeRestrictionUrlDialog.<anonymous> (AgeRestrictionUrlDialog.kt:39)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(modifier, 0.0F, 1, null);
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, fillWidth);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            // composer.J() below and composer.x() after the second button bracket the column's
            // children. Moving or removing either call on its own breaks that pairing.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            k0 columnScope = k0.a_5;
            String title = h.c(titleRes, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            j4 titleStyle = saltTheme.getTypography(composer, 6).getHeadline();
            sd.h(title, ModifierExtensions.heading$default(modifier, false, 1, null), 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 131068);
            // The gap under the title is the sum of two spacing values. If small were 8 and large
            // 24, the spacer height would be 32.
            d4.a(a4.i(modifier, androidx.compose.ui.unit.h.g(saltTheme.getSpacing(composer, 6).getSmall() + saltTheme.getSpacing(composer, 6).getLarge())), composer, 0);
            // messageArgument is boxed into a one-element array next to messageRes, so it is the
            // only format argument the message gets.
            sd.h(h.d(messageRes, new Object[]{messageArgument}, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            d4.a(a4.i(modifier, saltTheme.getSpacing(composer, 6).getMedium()), composer, 0);
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            String confirmText = h.c(ResourceIds.ageRestrictionConfirm, composer, 0);
            SaltButtonKt.SaltButton(primaryStyle, onConfirm, a4.h(modifier, 0.0F, 1, null), confirmText, null, null,
                    null, false, false, null, null, composer, 390, 0, 2032);
            d4.a(a4.i(modifier, saltTheme.getSpacing(composer, 6).getSmall()), composer, 0);
            ButtonStyle2 secondaryStyle = ButtonStyle2.Secondary;
            String dismissText = h.c(ResourceIds.ageRestrictionDismiss, composer, 0);
            SaltButtonKt.SaltButton(secondaryStyle, onDismiss, a4.h(modifier, 0.0F, 1, null), dismissText, null, null,
                    null, false, false, null, null, composer, 390, 0, 2032);
            composer.x();
            // Called after composer.x(), so it sits outside the column's J/x bracket. It receives
            // the same onDismiss as the secondary button.
            androidx.activity.compose.BackHandlerKt.BackHandler(false, onDismiss, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits a single layout whose modifier chain starts with j.d on a fixed color and then applies
     * a4.f. The first argument to r is true only for a non-zero changed.
     * showAgeRestrictionUrlDialog passes 0, while the restart lambda passes w3.a(0 | 1).
     */
    public static final void semiTransparentScrim(r composer, int changed) {
        r restartComposer = composer.h(2059849583);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(2059849583, changed, -1, "com.renmero.mobile.android.core.ui.dialog.SemiTransparentScrim (AgeRestrictionUrlDialog.kt:72)");
            }
            androidx.compose.foundation.layout.t.b(a4.f(j.d(androidx.compose.ui.r.M0, x1.d(3204448256L), null, 2, null), 0.0F, 1, null), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> semiTransparentScrim$lambda$11(changed, innerComposer, innerChanged));
        }
    }

    public static Unit semiTransparentScrim$lambda$11(int changed, r composer, int innerChanged) {
        semiTransparentScrim(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void showAgeRestrictionUrlDialog(int titleRes, int messageRes, Function0 onConfirm, Function0 onDismiss, int messageArgument, r composer, int changed) {
        int dirty = changed;
        r restartComposer = composer.h(1887404294);
        // dirty starts from changed, and each parameter owns a bit group: titleRes mask 6,
        // messageRes 48, onConfirm 384, onDismiss 3072, messageArgument 24576. A group the caller
        // left at zero is set to its high value (4, 32, 256, 2048, 16384) when the c or G call on
        // that parameter returns true, and to its low value otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(titleRes) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.c(messageRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(onConfirm) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.c(messageArgument) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low bit of each of the five groups. For example, with changed 0
        // and every check false, dirty is 2 + 16 + 128 + 1024 + 8192 = 9362, so the test is false
        // and only N() runs.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(1887404294, dirty, -1, "com.renmero.mobile.android.core.ui.dialog.AgeRestrictionUrlDialog (AgeRestrictionUrlDialog.kt:30)");
            }
            semiTransparentScrim(restartComposer, 0);
            // The dismiss lambda is built only when E() returns the r.a_5.a() value, and it is
            // then passed to v. On other passes the object E() returned is reused.
            Object onDismissRequest = restartComposer.E();
            if (onDismissRequest == r.a_5.a()) {
                onDismissRequest = (Function0<Unit>) () -> showAgeRestrictionUrlDialog$lambda$1$lambda$0();
                restartComposer.v(onDismissRequest);
            }
            // The changed value 438 fills all three of saltDialog's argument groups, so saltDialog
            // runs none of its own G or W checks, and 438 & 147 is 146. The content key
            // -1576790951 is the same one ageRestrictionUrlDialogContent passes to t.m.
            SaltDialog.saltDialog((Function0) onDismissRequest, new m0(false, false, false, 4, null),
                    p.d(-1576790951, true,
                    (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> ageRestrictionUrlDialogContent(onDismiss, titleRes, messageRes, messageArgument, onConfirm, innerComposer, innerChanged), restartComposer, 54),
                    restartComposer, 438, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> ageRestrictionUrlDialogWrapper$lambda$15(titleRes, messageRes, onConfirm, onDismiss, messageArgument, changed, innerComposer, innerChanged));
        }
    }

    // Dismiss requests from the dialog window are ignored; the content handles back presses and buttons.
    public static final Unit showAgeRestrictionUrlDialog$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    public static Unit ageRestrictionUrlDialogWrapper$lambda$15(int titleRes, int messageRes, Function0 onConfirm, Function0 onDismiss, int messageArgument, int changed, r composer, int innerChanged) {
        showAgeRestrictionUrlDialog(titleRes, messageRes, onConfirm, onDismiss, messageArgument, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
