/*
 * Wraps dialog content in the theme's dialog surface. saltDialog passes onDismissRequest and
 * properties to i.h, along with a lambda that calls tc.b with the theme's dialog shape and surface
 * colors. That lambda in turn lays out one padded node and invokes the caller's content inside it.
 * The keys given to p.d match the keys each lambda passes to t.m, and every level repeats the same
 * r check, t.m/t.l pairing and N() fallback.
 */
package com.renmero.mobile.android.core.ui.dialog;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.tc;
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
import androidx.compose.ui.window.i;
import androidx.compose.ui.window.m0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class SaltDialog {

    public static final void saltDialog(Function0 onDismissRequest, m0 properties, Function2 content, r composer, int changed, int defaults) {
        int dirty;
        r restartComposer = composer.h(1747125129);
        // The bit groups are onDismissRequest mask 6, properties 48 and content 384. A zero group
        // is filled from G or W, taking its high value when the call returns true. Bit 2 of
        // defaults forces the properties group to 48, and when the body runs it replaces
        // properties with new m0(false, false, false, 7, null).
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.W(properties) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(content) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bits 2, 16 and 128. With changed 0 and every check false,
        // dirty is 146 and only N() runs.
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            if ((defaults & 2) != 0) {
                properties = new m0(false, false, false, 7, null);
            }
            if (t.j()) {
                t.m(1747125129, dirty, -1, "com.renmero.mobile.android.core.ui.dialog.SaltDialog (SaltDialog.kt:20)");
            }
            i.h(onDismissRequest, properties,
                    p.d(-768903520, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> saltDialog$lambda$0(content, innerComposer, innerChanged), restartComposer, 54),
                    restartComposer, (dirty & 14) | 384 | (dirty & 112), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // finalProperties holds the possibly defaulted properties so the restart lambda can
        // capture an effectively final value, and defaults is passed again as well.
        m0 finalProperties = properties;
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> saltDialog$lambda$1(onDismissRequest, finalProperties, content, changed, defaults, innerComposer, innerChanged));
        }
    }

    public static Unit saltDialog$lambda$1(Function0 onDismissRequest, m0 properties, Function2 content, int changed, int defaults, r composer, int innerChanged) {
        saltDialog(onDismissRequest, properties, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit saltDialog$lambda$0(Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-768903520, changed, -1, "com.renmero.mobile.android.core.ui.dialog.SaltDialog.<anonymous> (SaltDialog.kt:23)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            tc.b(null, saltTheme.getShapes(composer, 6).getDialogShape(), saltTheme.getColors(composer, 6).getSurface(), saltTheme.getColors(composer, 6).getOnSurface(), 0.0f, 0.0f, null,
                    p.d(949309883, true, (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> saltDialog$lambda$0$lambda$3(content, innerComposer, innerChanged), composer, 54),
                    composer, 12582912, 113);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit saltDialog$lambda$0$lambda$3(Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(949309883, changed, -1, "com.renmero.mobile.android.core.ui.dialog.SaltDialog.<anonymous>.<anonymous> (SaltDialog.kt:28)");
            }
            androidx.compose.ui.r padded = e3.m(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getLarge());
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, padded);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() here and composer.x() after content.invoke bracket the box, so content
            // must be invoked between them to land inside it.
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
            z boxScope = z.a;
            // content always receives 0 as its changed value, whatever this lambda itself
            // received.
            content.invoke(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
