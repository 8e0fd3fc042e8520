/*
 * Builds the fatal error dialog from a message and an onRestart action. fatalErrorDialog passes
 * b0.d a no-op dismiss action, a confirm slot built by confirmButton, the shared title lambda, a
 * message slot built by messageText and the theme's dialog background. confirmButton lays out one
 * row around m0.l, which gets onRestart and the shared button label. All work goes through the
 * composer returned by h(82475818). After the body, restartGroup is registered on the scope from
 * l(), so the same call can be repeated with the original arguments.
 */
package com.renmero.mobile.android.feature.common.ui.error;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material.b0;
import androidx.compose.material.m0;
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
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class FatalErrorDialogKt {
    public static final void fatalErrorDialog(String message, Function0 onRestart, r composer, int changed) {
        int dirty;
        r restartComposer = composer.h(82475818);
        // When bits 1 and 2 of changed are clear, the message's bits come from W: 4 if W(message)
        // is true, else 2, OR'ed with changed.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4 and 5 (mask 48) do the same for onRestart through G: 32 if G returns true, else
        // 16.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.G(onRestart) ? 32 : 16;
        }
        // Example: with changed = 0, W false and G false, dirty = 2 | 16 = 18 and 18 & 19 = 18, so
        // the flag is false, dirty & 1 is 0 and only N runs. With W true, dirty = 4 | 16 = 20 and
        // 20 & 19 = 16, so the body runs.
        if (!restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            restartComposer.N();
        } else {
            if (t.j()) {
                t.m(82475818, dirty, -1, "com.renmero.mobile.android.feature.common.ui.error.FatalErrorDialog (FatalErrorDialog.kt:23)");
            }
            long backgroundColor = SaltTheme.INSTANCE.getColors(restartComposer, 6).getDialogBackground();
            // onDismiss is made once from ignoreDismiss when E returns r.a_5.a(), and is then
            // handed to v; otherwise E's own result is passed on.
            Object onDismiss = restartComposer.E();
            if (onDismiss == r.a_5.a()) {
                onDismiss = (Function0) () -> ignoreDismiss();
                restartComposer.v(onDismiss);
            }
            // The confirm and message slots capture onRestart and message, and their keys match
            // the numbers their bodies pass to t.m.
            b0.d((Function0) onDismiss,
                    p.d(1436282738, true, (Function2) (buttonComposer, buttonChanged) -> confirmButton(onRestart, (r) buttonComposer, (Integer) buttonChanged), restartComposer, 54),
                    null, FatalErrorDialogComposables.INSTANCE.getTitleLambda(),
                    p.d(-1245521995, true, (Function2) (textComposer, textChanged) -> messageText(message, (r) textComposer, (Integer) textChanged), restartComposer, 54),
                    null, backgroundColor, 0L, null, restartComposer, 27702, 420);
            if (t.j()) {
                t.l();
            }
        }
        // This runs whether the body ran or only N did; when l() returns null, nothing is
        // registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((scopeComposer, scopeChanged) -> restartGroup(message, onRestart, changed, scopeComposer, (Integer) scopeChanged));
        }
    }

    public static Unit restartGroup(String message, Function0 onRestart, int changed, r composer, int ignoredChanged) {
        // The incoming changed is ignored. The captured changed with bit 0 set goes into w3.a
        // instead; for example, 6 | 1 = 7.
        fatalErrorDialog(message, onRestart, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final Unit ignoreDismiss() {
        return Unit.INSTANCE;
    }

    public static Unit confirmButton(Function0 onRestart, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(1436282738, changed, -1, "com.renmero.mobile.android.feature.common.ui.error.FatalErrorDialog.<anonymous> (FatalErrorDialog.kt:35)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme's item spacing is read three times: once for the arrangement, and twice
            // more for e3.n, where the second read is paired with the vertical padding.
            float itemSpacing = saltTheme.getSpacing(composer, 6).getItemSpacing();
            c.a alignment = c.a_5;
            k.e horizontalArrangement = arrangement.s(itemSpacing, alignment.j());
            androidx.compose.ui.r modifier = e3.n(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), saltTheme.getSpacing(composer, 6).getItemSpacing(), saltTheme.getSpacing(composer, 6).getVerticalPadding());
            z0 measurePolicy = t3.b(horizontalArrangement, alignment.l(), composer, 0);
            // Long.hashCode folds the 64-bit result of m.b into an int by XOR of its high and low
            // halves.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            // J opens a group that x closes after m0.l. In between, M gets constructor when f() is
            // true, else u is called, and the b6 calls pass the measure policy, locals, key hash
            // and modifier to updater with the matching nodeFactory members.
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            // onRestart is passed to m0.l unchanged, together with the shared button label lambda.
            m0.l(onRestart, null, false, null, null, null, null, null, null, FatalErrorDialogComposables.INSTANCE.getButtonTextLambda(), composer, 805306368, 510);
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit messageText(String message, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1245521995, changed, -1, "com.renmero.mobile.android.feature.common.ui.error.FatalErrorDialog.<anonymous> (FatalErrorDialog.kt:55)");
            }
            // The message goes to sd.h with the theme's body style and no modifier.
            sd.h(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }
}
