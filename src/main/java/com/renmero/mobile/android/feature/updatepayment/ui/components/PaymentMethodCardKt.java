/*
 * Renders a payment method card: a SaltBox whose content is a column with a heading-styled title
 * and a row holding an optional logo image, its spacer, and the payment method name in body style.
 * PaymentMethodCard computes dirty flags for its four arguments, returns without drawing anything
 * when the name is null, and otherwise hands paymentMethodCardContent to SaltBox as a composable
 * lambda. Both exit paths register a restart lambda that re-enters PaymentMethodCard through
 * paymentMethodCardRestart or paymentMethodCardRecompose, each forwarding the same captured
 * arguments.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.s1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class PaymentMethodCardKt {

    /**
     * Card body run inside SaltBox, with the box scope cast to y by the caller. It is skipped when
     * changed & 17 equals 16, that is bit 16 set and bit 1 clear; otherwise it emits a column node
     * and a row node nested inside it, each opened with J and closed by one of the two x() calls
     * at the end.
     */
    public static Unit paymentMethodCardContent(Integer logoResId, String paymentMethodName, String logoContentDescription, y columnScope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1935895848, changed, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentMethodCard.<anonymous> (PaymentMethodCard.kt:44)");
            }
            r.a modifierCompanion = r.M0;
            k arrangement = k.a;
            z0 columnPolicy = g0.a(arrangement.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0<androidx.compose.ui.node.t> columnNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // Opens the column node: composer.M with the factory when f() is true, composer.u()
            // otherwise, followed by the updater writes in a fixed order before any child is
            // emitted.
            composer.J();
            if (composer.f()) {
                composer.M(columnNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, Integer.valueOf(columnKeyHash), nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a_5;
            String cardTitle = h.c(ResourceIds.paymentMethodTitle, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(cardTitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getHeading(), composer, 0, 0, 131070);
            // The row and column start from the bare companion modifier, so the caller's modifier
            // reaches only the outer SaltBox.
            r rowBaseModifier = a4.h(modifierCompanion, 0.0f, 1, null);
            // The row policy takes arrangement.h() and the a_5.i() alignment, where the column
            // took k() for both.
            z0 rowPolicy = t3.b(arrangement.h(), androidx.compose.ui.c.a_5.i(), composer, 54);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, rowBaseModifier);
            Function0<androidx.compose.ui.node.t> rowNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, Integer.valueOf(rowKeyHash), nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            x3 rowScopeInstance = x3.a_5;
            // The logo and its spacer are only shown when a logo resource is given
            if (logoResId == null) {
                // Each branch uses its own key with X, the two keys differing by one, and closes
                // it with R().
                composer.X(-1705986219);
                composer.R();
            } else {
                composer.X(-1705986218);
                // Logo is sized by the theme's icon size; logoContentDescription is passed through
                // unchanged.
                s1.c(d.c(logoResId.intValue(), composer, 0), logoContentDescription, v6.a(a4.q(modifierCompanion, saltTheme.getSpacing(composer, 6).getIconSize()), "payment_method_card_image_logo"), null, null, 0.0f, null, composer, androidx.compose.ui.graphics.painter.d.g_3, 120);
                // Horizontal gap of the theme's icon spacing, emitted only with the logo, so a row
                // without a logo starts with the name.
                d4.a(a4.v(modifierCompanion, saltTheme.getSpacing(composer, 6).getIconSpacing()), composer, 0);
                composer.R();
            }
            // The name is the last child of the row, drawn in the theme's body style.
            sd.h(paymentMethodName, v6.a(modifierCompanion, "payment_method_card_title"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBody(), composer, 48, 0, 131068);
            // The first x() closes the row and the second closes the column, matching the two J
            // calls in reverse order.
            composer.x();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart target registered at the common end, after the card body has run or been skipped; it
     * forwards the captured arguments and the original changed flags with bit 1 set through w3.a.
     */
    public static Unit paymentMethodCardRecompose(Integer logoResId, String paymentMethodName, String logoContentDescription, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        PaymentMethodCard(logoResId, paymentMethodName, logoContentDescription, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding as paymentMethodCardRecompose; registered only on the early return taken
     * when paymentMethodName is null.
     */
    public static Unit paymentMethodCardRestart(Integer logoResId, String paymentMethodName, String logoContentDescription, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        PaymentMethodCard(logoResId, paymentMethodName, logoContentDescription, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void PaymentMethodCard(Integer logoResId, String paymentMethodName, String logoContentDescription, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1381892553);
        // Each argument gets two bits in dirty, computed only when the caller left them clear:
        // logoResId 2 or 4, paymentMethodName 16 or 32, logoContentDescription 128 or 256,
        // modifier 1024 or 2048, the higher one when composer.W returns true.
        if ((changed & 6) == 0) {
            dirty = (composer.W(logoResId) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(paymentMethodName) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(logoContentDescription) ? 256 : 128;
        }
        // Bit 8 of the defaults mask means the modifier argument was omitted
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            // An omitted modifier sets 3072, and 3072 & 1171 is 1024, the same as an unchanged
            // modifier, so omission alone never forces the body to run.
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.W(modifier) ? 2048 : 1024;
        }
        s4 scope;
        Function2<androidx.compose.runtime.r, Integer, Unit> restart;
        r currentModifier;
        // The body is skipped when dirty & 1171 equals 1170, which needs every argument's lower
        // bit and bit 1 clear. Example: changed 0 and all W calls false give 2 | 16 | 128 | 1024 =
        // 1170, so composer.N() runs; a changed name gives 32 instead of 16, 1186 & 1171 = 1154,
        // and the body runs.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            } else {
                currentModifier = modifier;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1381892553, dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentMethodCard (PaymentMethodCard.kt:36)");
            }
            // Nothing is drawn without a payment method name
            if (paymentMethodName == null) {
                // The trace section is ended here as well, since this path returns before the
                // common end of the method.
                if (androidx.compose.runtime.t.j()) {
                    androidx.compose.runtime.t.l();
                }
                scope = composer.l();
                // A restart is still registered on this path, so the card can be run again later
                // with new arguments.
                if (scope != null) {
                    r restartModifier = currentModifier;
                    restart = (nextComposer, nextChanged) -> paymentMethodCardRestart(logoResId, paymentMethodName, logoContentDescription, restartModifier, changed, defaults, nextComposer, nextChanged);
                    scope.a(restart);
                    return;
                }
                return;
            }
            // The composable lambda uses key 1935895848, the same key paymentMethodCardContent
            // passes to its trace call.
            SaltBoxKt.SaltBox(v6.a(a4.h(currentModifier, 0.0f, 1, null), "payment_method_card"), false, false, null,
                    p.d(1935895848, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> paymentMethodCardContent(logoResId, paymentMethodName, logoContentDescription, (y) boxScope, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24576, 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
            // On the skip path the caller's modifier is kept as given, whatever the defaults mask
            // says.
            currentModifier = modifier;
        }
        scope = composer.l();
        if (scope == null) {
            return;
        }
        // The restart captures the resolved modifier and the original changed and defaults values,
        // not dirty.
        r restartModifier = currentModifier;
        restart = (nextComposer, nextChanged) -> paymentMethodCardRecompose(logoResId, paymentMethodName, logoContentDescription, restartModifier, changed, defaults, nextComposer, nextChanged);
        scope.a(restart);
    }
}
