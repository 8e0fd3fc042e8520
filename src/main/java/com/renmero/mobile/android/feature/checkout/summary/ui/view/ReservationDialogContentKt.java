/*
 * Draws a reservation dialog in Compose. The outer column, tagged reservationDialog on the theme
 * background, holds a bottom-sheet title with a close action, then an inner column, then a
 * medium-height spacer. The inner column holds the message, which scrolls with the ScrollState
 * passed as contentPadding, an optional checkbox and a full-width primary confirm button. The
 * caller owns all state: showCheckbox and checked come in as values, and changes go out through
 * onCheckboxChanged, onConfirmClick and onClose.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.view;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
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

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.checkbox.SaltCheckboxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReservationDialogContentKt {
    public static final void ReservationDialogContent(String title, String message, ScrollState contentPadding, boolean showCheckbox, boolean checked, Function1 onCheckboxChanged, Function0 onConfirmClick, Function0 onClose, r composer, int changed) {
        int dirty;
        r restartComposer = composer.h(-730773712);
        // Collects which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            // Each parameter owns a three-bit slot starting at bit 1, with title first. A 4 means
            // the composer found the value changed and a 2 means unchanged. A slot the caller
            // already filled in changed is kept.
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(message) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.W(contentPadding) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.a(showCheckbox) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= restartComposer.a(checked) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.G(onCheckboxChanged) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= restartComposer.G(onConfirmClick) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= restartComposer.G(onClose) ? 8388608 : 4194304;
        }
        // Skips the content when nothing has changed.
        if (!restartComposer.r((dirty & 4793491) != 4793490, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                // Trace markers run only while composition tracing is on, and this start pairs
                // with the end call after the layout.
                t.m(-730773712, dirty, -1, "com.renmero.mobile.android.feature.checkout.summary.ui.view.ReservationDialogContent (ReservationDialogContent.kt:40)");
            }
            androidx.compose.ui.r dialogModifier = v6.a(j.d(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getColors(restartComposer, 6).getBackground(), null, 2, null), "reservationDialog");
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignment = c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int keyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, dialogModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            // On the first pass the column node is built from the factory. Later passes reuse the
            // node and update only the values set below.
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
            j0 columnScope = k0.a_5;
            // Moves checked's slot from bits 13-15 down to 1-3 and onClose's slot from bits 22-24
            // down to 10-12, so the child calls can reuse these flags.
            int shifted = dirty >> 12;
            // Title's slot goes to bits 7-9 (mask 896) and onClose's to bits 10-12 (mask 7168),
            // which are the slots of the third and fourth arguments. 16371 leaves only bits 2 and
            // 3 clear, so every other argument takes its default.
            BottomSheetTitleKt.BottomSheetTitle(null, null, title, onClose, null, null, null, 0, null, null, null, 0L, false, null, restartComposer, (dirty << 6) & 896 | (shifted & 7168), 0, 16371);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Children of the inner column are spaced by the theme's medium spacing, and the
            // column is inset horizontally by the same amount.
            k.f spacedArrangement = arrangement.r(saltTheme.getSpacing(restartComposer, 6).getMedium());
            androidx.compose.ui.r paddedModifier = e3.o(androidx.compose.ui.r.M0, saltTheme.getSpacing(restartComposer, 6).getMedium(), 0.0f, 2, null);
            z0 innerPolicy = g0.a(spacedArrangement, alignment.k(), restartComposer, 0);
            int innerKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 innerLocalMap = restartComposer.t();
            androidx.compose.ui.r innerModifier = androidx.compose.ui.m.h(restartComposer, paddedModifier);
            Function0 innerFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(innerFactory);
            } else {
                restartComposer.u();
            }
            r innerUpdater = b6.c(restartComposer);
            b6.g(innerUpdater, innerPolicy, nodeCompanion.m());
            b6.g(innerUpdater, innerLocalMap, nodeCompanion.o());
            b6.g(innerUpdater, innerKeyHash, nodeCompanion.l());
            b6.f(innerUpdater, nodeCompanion.j());
            b6.g(innerUpdater, innerModifier, nodeCompanion.n());
            // The message gets a weight of 1 without fill, so it takes the leftover height and
            // scrolls. Its slot moves from bits 4-6 to 1-3 as the first argument. 131068 defaults
            // every argument except the text, the modifier and the body style.
            sd.h(message, p3.i(columnScope.a(androidx.compose.ui.r.M0, 1.0f, false), contentPadding, false, null, false, 14, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restartComposer, 6).getBody(), restartComposer, (dirty >> 3) & 14, 0, 131068);
            // Both branches open and close a group with distinct keys, so the composer can tell
            // which branch ran even when the hidden case adds nothing.
            if (showCheckbox) {
                restartComposer.X(-1527150306);
                // checked fills the first slot, and onCheckboxChanged moves from bits 16-18 to 7-9
                // as the third argument. 496 defaults the fifth to ninth arguments.
                SaltCheckboxKt.SaltCheckboxBoolean(checked, androidx.compose.ui.res.h.c(ResourceIds.reservationCheckboxLabel, restartComposer, 0), onCheckboxChanged, v6.a(androidx.compose.ui.r.M0, "reservationCheckbox"), false, null, null, false, false, restartComposer, (shifted & 14) | ((dirty >> 9) & 896), 496);
                restartComposer.R();
            } else {
                restartComposer.X(-1526904290);
                restartComposer.R();
            }
            androidx.compose.ui.r buttonModifier = androidx.compose.foundation.layout.a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            // onConfirmClick moves from bits 19-21 to 4-6 as the second argument. 390 adds preset
            // flags for the style and modifier slots, and 2032 defaults the fifth to eleventh
            // arguments.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onConfirmClick, buttonModifier, androidx.compose.ui.res.h.c(ResourceIds.confirmButtonLabel, restartComposer, 0), null, null, null, false, false, null, null, restartComposer, ((dirty >> 15) & 112) | 390, 0, 2032);
            // Ends the inner column, so the spacer below is laid out in the outer column after it.
            // The next call then ends the outer column.
            restartComposer.x();
            d4.a(androidx.compose.foundation.layout.a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing(restartComposer, 6).getMedium()), restartComposer, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        }
        // Reached on both the skipped path and the full path, so a live scope always gets a lambda
        // that reruns this function with the same arguments.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> ReservationDialogContent$lambda$15(title, message, contentPadding, showCheckbox, checked, onCheckboxChanged, onConfirmClick, onClose, changed, nextComposer, nextChanged));
        }
    }

    /**
     * The force argument is unused. changed | 1 sets bit 0, and that bit alone keeps the skip test
     * above from passing.
     */
    public static Unit ReservationDialogContent$lambda$15(String title, String message, ScrollState contentPadding, boolean showCheckbox, boolean checked, Function1 onCheckboxChanged, Function0 onConfirmClick, Function0 onClose, int changed, r composer, int force) {
        // Forces this restart group to recompose.
        ReservationDialogContent(title, message, contentPadding, showCheckbox, checked, onCheckboxChanged, onConfirmClick, onClose, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
