/*
 * Draws a loading dialog: a title in the heading style above a row holding LoadingScreenKt.Loading
 * and the message in the body style. LoadingDialog checks title and message against its change
 * flags and skips the body when neither needs drawing. Otherwise it passes a no-op dismiss
 * callback, window options and a content lambda to SaltDialog.saltDialog. The content lambda
 * builds two nested layout nodes by hand, a column and then a row, each through the same ordered
 * sequence of calls. Finally it registers a restart that replays the same title and message.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.dialog.SaltDialog;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class LoadingDialogKt {
    public static final void LoadingDialog(final String title, final String message, r parentComposer, final int changed) {
        int dirty;
        r composer = parentComposer.h(484082749);
        // Mask 6 covers bits 1-2 for title; W(title) adds 4 when true and 2 when false.
        if ((changed & 6) == 0) {
            dirty = (composer.W(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 does the same for message in bits 4-5, adding 32 or 16.
        if ((changed & 48) == 0) {
            dirty |= composer.W(message) ? 32 : 16;
        }
        // Example: changed 0, with the title check true and the message check false, gives dirty
        // 20; 20 & 19 is 16, not 18, so the body runs. With both checks false, dirty is 18, which
        // equals 18, so only N() runs.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(484082749, dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.LoadingDialog (LoadingDialog.kt:21)");
            }
            // The object returned by E() is used as is, unless it equals r.a_5.a(); only then is a
            // fresh no-op lambda built and passed to v.
            Object onDismissRequest = composer.E();
            // The loading dialog cannot be dismissed, so the remembered callback does nothing.
            if (onDismissRequest == r.a_5.a()) {
                onDismissRequest = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.v(onDismissRequest);
            }
            // The callback is cast to a raw Function0 because E() returns Object.
            SaltDialog.saltDialog((Function0) onDismissRequest, new androidx.compose.ui.window.m0(false, false, false, 4, null), p.d(-372030960, true, new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r innerComposer, Integer changedBoxed) {
                    invoke(innerComposer, changedBoxed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r innerComposer, int innerChanged) {
                    if (innerComposer.r((innerChanged & 3) != 2, innerChanged & 1)) {
                        if (t.j()) {
                            t.m(-372030960, innerChanged, -1, "com.renmero.mobile.android.feature.updatepayment.ui.LoadingDialog.<anonymous> (LoadingDialog.kt:29)");
                        }
                        // The modifier companion is the base for both nodes: the column gets it
                        // wrapped by a4.h, and the row gets it bare.
                        androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                        androidx.compose.ui.r columnModifier = a4.h(modifierCompanion, 0.0f, 1, null);
                        k arrangement = k.a;
                        String titleText = title;
                        String messageText = message;
                        SaltTheme theme = SaltTheme.INSTANCE;
                        // Column children are spaced by the theme's content spacing and aligned by
                        // c.a_5.k(); the row further down reuses the same spacing.
                        androidx.compose.ui.layout.z0 columnPolicy = androidx.compose.foundation.layout.g0.a(arrangement.r(theme.getSpacing(innerComposer, 6).getContentSpacing()), c.a_5.k(), innerComposer, 0);
                        // The key hash comes from m.b at this position and is later written into
                        // the node together with the policy, locals and modifier.
                        int columnKeyHash = Long.hashCode(androidx.compose.runtime.m.b(innerComposer, 0));
                        androidx.compose.runtime.f0 columnLocals = innerComposer.t();
                        androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(innerComposer, columnModifier);
                        androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                        Function0 columnFactory = nodeCompanion.k();
                        // When k() is null, m.d() is called before J() opens the node.
                        if (innerComposer.k() == null) {
                            androidx.compose.runtime.m.d();
                        }
                        innerComposer.J();
                        // f() decides whether the node is handed to M via columnFactory or whether
                        // u() is called; the b6 writes that follow run in both cases.
                        if (innerComposer.f()) {
                            innerComposer.M(columnFactory);
                        } else {
                            innerComposer.u();
                        }
                        r columnUpdater = b6.c(innerComposer);
                        // The five b6 writes go in a fixed order: policy, locals, key hash, the
                        // j() step, then the materialized modifier. The row repeats the same
                        // order.
                        b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
                        b6.g(columnUpdater, columnLocals, nodeCompanion.o());
                        b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
                        b6.f(columnUpdater, nodeCompanion.j());
                        b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
                        androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
                        // The title is the column's first child.
                        sd.h(titleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(innerComposer, 6).getHeading(), innerComposer, 0, 0, 131070);
                        c.c_2 verticalAlignment = c.a_5.i();
                        // The row places its children with verticalAlignment and the same content
                        // spacing as the column.
                        androidx.compose.ui.layout.z0 rowPolicy = t3.b(arrangement.r(theme.getSpacing(innerComposer, 6).getContentSpacing()), verticalAlignment, innerComposer, 48);
                        int rowKeyHash = Long.hashCode(androidx.compose.runtime.m.b(innerComposer, 0));
                        androidx.compose.runtime.f0 rowLocals = innerComposer.t();
                        androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(innerComposer, modifierCompanion);
                        Function0 rowFactory = nodeCompanion.k();
                        if (innerComposer.k() == null) {
                            androidx.compose.runtime.m.d();
                        }
                        // This J() opens the row inside the column, after the title.
                        innerComposer.J();
                        if (innerComposer.f()) {
                            innerComposer.M(rowFactory);
                        } else {
                            innerComposer.u();
                        }
                        r rowUpdater = b6.c(innerComposer);
                        b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
                        b6.g(rowUpdater, rowLocals, nodeCompanion.o());
                        b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
                        b6.f(rowUpdater, nodeCompanion.j());
                        b6.g(rowUpdater, rowMaterialized, nodeCompanion.n());
                        x3 rowScope = x3.a_5;
                        // Inside the row, LoadingScreenKt.Loading comes first and the message
                        // follows it.
                        LoadingScreenKt.Loading(null, innerComposer, 0, 1);
                        sd.h(messageText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(innerComposer, 6).getBody(), innerComposer, 0, 0, 131070);
                        // The two x() calls pair with the two J() calls in reverse order, row
                        // first and then column. A new row child must go before the first x(), and
                        // a new column child between the two.
                        innerComposer.x();
                        innerComposer.x();
                        if (t.j()) {
                            t.l();
                            return;
                        }
                        return;
                    }
                    innerComposer.N();
                }
            }, composer, 54), composer, 438, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // l() is read on both branches; when it returns null, no restart is registered.
        s4 scope = composer.l();
        if (scope != null) {
            // Recomposes the dialog with the same arguments.
            scope.a(new Function2<r, Integer, Unit>() {
                @Override
                public Unit invoke(r innerComposer, Integer changedBoxed) {
                    invoke(innerComposer, changedBoxed.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(r innerComposer, int innerChanged) {
                    // changed | 1 sets bit 0, which reaches dirty & 1 in the next call after
                    // passing through w3.a.
                    LoadingDialogKt.LoadingDialog(title, message, innerComposer, w3.a(changed | 1));
                }
            });
        }
    }
}
