/*
 * Compose functions that assemble an error dialog. AddAddressErrorDialog turns its changed and
 * defaults ints into a dirty mask, then passes onDismiss, the modifier, the theme's dialog
 * background color and two p.d-wrapped content lambdas to b0.d. The message lambda hands the text
 * and the theme's dialog text color to sd.h; the action lambda sets up a padded layout node whose
 * content is an m0.k call wired to onDismiss.
 */
package com.renmero.mobile.android.feature.address.map.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.material.b0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AddAddressErrorDialogKt {
    /**
     * When composer.r returns false, composer.N() runs instead of the body. Example: changed = 2
     * gives (2 & 3) == 2, so the first argument is false.
     */
    public static Unit ErrorDialogMessageContent(String message, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // t.m here and t.l below both run only when t.j() is true, so they stay paired; the
            // key -944682313 matches the one p.d uses for this lambda.
            if (t.j()) {
                t.m(-944682313, changed, -1,
                        "com.renmero.mobile.android.feature.address.map.ui.AddAddressErrorDialog.<anonymous> (AddAddressErrorDialog.kt:29)");
            }
            sd.h(message, null, SaltTheme.INSTANCE.getColors(composer, 6).getDialogText(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262138);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit ErrorDialogWithModifier(String message, Function0 onDismiss, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int unused) {
        AddAddressErrorDialog(message, onDismiss, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Content under key -1461924556, the same key its p.d wrapper uses; the only value it captures
     * is onDismiss.
     */
    public static Unit ErrorDialogActionContent(Function0 onDismiss, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1461924556, changed, -1,
                        "com.renmero.mobile.android.feature.address.map.ui.AddAddressErrorDialog.<anonymous> (AddAddressErrorDialog.kt:35)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            float spacing = theme.getSpacing(composer, 6).getHorizontalPadding();
            c.a alignment = c.a;
            // The theme's horizontal padding is used twice: as the arrangement value here, and
            // again with the vertical padding as arguments to e3.n below.
            k.e horizontalArrangement = arrangement.s(spacing, alignment.j());
            androidx.compose.ui.r rowModifier = e3.n(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), theme.getSpacing(composer, 6).getHorizontalPadding(),
                    theme.getSpacing(composer, 6).getVerticalPadding());
            z0 measurePolicy = androidx.compose.foundation.layout.t3.b(horizontalArrangement, alignment.l(), composer, 0);
            // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)).
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // nodeFactory goes to composer.M only when composer.f() is true; otherwise
            // composer.u() runs. The b6 updates that follow apply on both paths.
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a;
            androidx.compose.material.m0.k(onDismiss, null, false, null, null, null, null, null, null,
                    AddAddressErrorDialogComposableSingletons.INSTANCE.getTitleLambda(), composer, 806879232, 446);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void AddAddressErrorDialog(String message, Function0 onDismiss, androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(-1238050068);
        // The 6 mask of changed covers message. If both of its bits are clear, W(message) picks 4
        // or 2; otherwise changed is kept. Example: changed = 0 with W true gives dirty = 4.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(message) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(onDismiss) ? 32 : 16;
        }
        // Bit 4 of defaults marks the modifier as defaulted. In that case 0x180 is set outright,
        // and the argument is swapped for androidx.compose.ui.r.M0 before use.
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r dialogModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            dialogModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            dialogModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 256 : 128;
        } else {
            dialogModifier = modifier;
        }
        // (dirty & 0x93) == 146 only when the three parameter bits are 2, 16 and 128 and bit 1 is
        // clear. Example: changed = 0, with W and G false and no default, gives dirty = 146, so
        // the first argument is false and N() runs.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            dialogModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : dialogModifier;
            if (t.j()) {
                t.m(-1238050068, dirty, -1,
                        "com.renmero.mobile.android.feature.address.map.ui.AddAddressErrorDialog (AddAddressErrorDialog.kt:23)");
            }
            long backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getDialogBackground();
            // In the last flag argument, dirty >> 3 & 0xe moves onDismiss's 32 or 16 down to 4 or
            // 2, dirty & 0x380 keeps the modifier bits, and 0x6030 is added. Example: dirty =
            // 4|32|256 = 292 gives 4 | 0x6030 | 256 = 24884.
            b0.d(onDismiss,
                    p.d(-1461924556, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> ErrorDialogActionContent(onDismiss, innerComposer, innerChanged), restartComposer, 54),
                    dialogModifier, null,
                    p.d(-944682313, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> ErrorDialogMessageContent(message, innerComposer, innerChanged), restartComposer, 54),
                    null, backgroundColor, 0L, null, restartComposer, dirty >> 3 & 0xe | 0x6030 | dirty & 0x380, 424);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // A null scope gets no restart lambda. A non-null one gets a lambda that re-enters through
        // ErrorDialogWithModifier with the original changed and defaults, not dirty, passing
        // changed | 1 through w3.a.
        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
            // dialogModifier is reassigned above, so the lambda needs this effectively final copy.
            androidx.compose.ui.r finalModifier = dialogModifier;
            scope.a((Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> ErrorDialogWithModifier(message, onDismiss, finalModifier, changed, defaults, innerComposer, innerChanged));
        }
    }
}
