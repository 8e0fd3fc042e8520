/*
 * Draws a dialog body in Compose as one column, tagged totalMayChangeDialog and set on the theme
 * background. The column holds a bottom-sheet title with a close action, the message text inset
 * horizontally by the theme's medium spacing, and a medium-height spacer at the end. Nothing is
 * remembered here, because title, message and onClose all come from the caller. The body is
 * skipped when no argument changed, and a restart lambda lets the runtime rerun it with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.view;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class TotalMayChangeDialogContentKt {
    public static final void TotalMayChangeDialogContent(String title, String message, Function0 onClose, r composer, int changed) {
        int dirty;
        r restartComposer = composer.h(-1005885);
        // Collects which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            // Three-bit slots start at bit 1, in the order title, message, onClose. A 4 marks a
            // changed value and a 2 an unchanged one, and slots the caller preset are kept.
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(onClose) ? 256 : 128;
        }
        // Skips the content when nothing has changed.
        if (!restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                t.m(-1005885, dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.view.TotalMayChangeDialogContent (TotalMayChangeDialogContent.kt:21)");
            }
            androidx.compose.ui.r dialogModifier = v6.a(j.d(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getColors(restartComposer, 6).getBackground(), null, 2, null), "totalMayChangeDialog");
            z0 columnPolicy = g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
            int keyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, dialogModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            // The first pass creates the column node from the factory. Later passes reuse the node
            // and update only the values set below.
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, columnPolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // title moves from bits 1-3 to 7-9, and onClose moves from bits 7-9 to 10-12, matching
            // their third and fourth positions. 16371 defaults every other argument.
            BottomSheetTitleKt.BottomSheetTitle(null, null, title, onClose, null, null, null, 0, null, null, null, 0L, false, null, restartComposer, ((dirty << 6) & 896) | ((dirty << 3) & 7168), 0, 16371);
            // message moves from bits 4-6 to 1-3 as the first argument. 131068 defaults every
            // argument except the text, the padded modifier and the body style.
            sd.h(message, e3.o(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getMedium(), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBody(), restartComposer, (dirty >> 3) & 14, 0, 131068);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(restartComposer, 6).getMedium()), restartComposer, 0);
            // Ends the column after the spacer, so the spacer is its last child.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        }
        // Reached whether the body ran or was skipped, so a live scope keeps a way to rerun this
        // function.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> TotalMayChangeDialogContent$lambda$6(title, message, onClose, changed, nextComposer, nextChanged));
        }
    }

    /**
     * The force argument is unused. changed | 1 sets bit 0, which keeps the skip test from
     * passing.
     */
    public static Unit TotalMayChangeDialogContent$lambda$6(String title, String message, Function0 onClose, int changed, r composer, int force) {
        // Forces this restart group to recompose.
        TotalMayChangeDialogContent(title, message, onClose, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
