/*
 * Renders the app update view from a message, two flags and three callbacks. AppUpdateViewContent
 * first folds per-argument change bits into dirty. It then either builds three blocks through one
 * repeated call sequence or calls N() when the restart composer's r check declines. The three
 * blocks are an outer block, a content block with the message, and a row block with the r0.e calls
 * for onDismissClick and onUpdateClick. Labels come from AppUpdateViewComposables, and spacing and
 * typography come from SaltTheme. Finally it registers a lambda with the restart scope that calls
 * AppUpdateView, which calls AppUpdateViewContent again with the same arguments.
 */
package com.renmero.mobile.android.feature.appupdates.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.material3.r0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AppUpdateViewKt {

    public static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    /**
     * The changed argument carries argument bits the caller already knows, and bit 0x40 of
     * defaults marks the modifier as not supplied. getClass() null checks cover message and the
     * three callbacks but not modifier, which may be null when defaulted.
     */
    public static final void AppUpdateViewContent(
        String message,
        boolean canDismiss,
        boolean isMessageClickable,
        Function0 onUpdateClick,
        Function0 onDismissClick,
        Function0 onMessageClick,
        androidx.compose.ui.r modifier,
        androidx.compose.runtime.r composer,
        int changed,
        int defaults
    ) {
        int dirty = changed;
        message.getClass();
        onUpdateClick.getClass();
        onDismissClick.getClass();
        onMessageClick.getClass();
        // The composer returned by h is used for the rest of the body and is later asked for the
        // restart scope; its number matches the one given to t.m.
        androidx.compose.runtime.r restartComposer = composer.h(88027957);
        // Each argument owns a two-bit slot in dirty: message 0x6, canDismiss 0x30,
        // isMessageClickable 0x180, the three callbacks 0xc00, 0x6000 and 0x30000, and modifier
        // 0x180000. A slot is filled only when the caller left it zero, taking the higher value
        // when the check returns true. For example, changed 0 with W(message) true gives dirty 4,
        // and with false gives 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(message) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(canDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(isMessageClickable) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onUpdateClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onDismissClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.G(onMessageClick) ? 131072 : 65536;
        }
        // When bit 0x40 is set, the modifier slot is forced to 0x180000 and the passed value is
        // replaced with androidx.compose.ui.r.M0 inside the body, so a caller may pass null, as
        // the preview does with defaults 64.
        int modifierDefault = defaults & 0x40;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            currentModifier = modifier;
        }
        else if ((0x180000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 1048576 : 524288;
        }
        else {
            currentModifier = modifier;
        }

        // 599186 is 0x92492, the mask 0x92493 without bit 0, and the mask picks bit 0 plus the
        // lower bit of each slot (2, 16, 128, 1024, 8192, 65536, 524288). The first argument is
        // therefore false only when all those slot bits are set and bit 0 is clear. For example,
        // the preview's 224694 with defaults 64 gives dirty 0x1B6DB6, whose masked value is
        // exactly 599186.
        if (restartComposer.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }

            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(88027957, dirty, -1, "com.renmero.mobile.android.feature.appupdates.ui.AppUpdateView (AppUpdateView.kt:33)");
            }

            androidx.compose.ui.r wrappedModifier = a4.z(a4.h(currentModifier, 0.0F, 1, null), null, false, 3, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r columnModifier = e3.q(wrappedModifier, 0.0F, 0.0F, 0.0F, theme.getSpacing(restartComposer, 6).getMedium(), 7, null);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            androidx.compose.foundation.layout.k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), restartComposer, 0);
            // The next calls form the sequence that each of the three blocks repeats: a policy, a
            // hash of m.b, the t() locals, the modifier through androidx.compose.ui.m.h, and
            // uiNode's factory. Then come J(), then M(factory) when f() is true or u() otherwise,
            // then five b6 updates.
            int columnKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(restartComposer, columnModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = uiNode.k();
            if (restartComposer.k() == null) {
                m.d();
            }

            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            }
            else {
                restartComposer.u();
            }

            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, uiNode.m());
            b6.g(columnUpdater, columnLocals, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnMaterialized, uiNode.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The content block's modifier passes contentPadding as its first three spacing values
            // and itemSpacing as the fourth, on top of p3.i applied with a p3.d value.
            androidx.compose.ui.r contentModifier = e3.p(p3.i(a4.h(modifierCompanion, 0.0F, 1, null), p3.d(0, restartComposer, 0, 1), false, null, false, 14, null), theme.getSpacing(restartComposer, 6).getContentPadding(), theme.getSpacing(restartComposer, 6).getContentPadding(), theme.getSpacing(restartComposer, 6).getContentPadding(), theme.getSpacing(restartComposer, 6).getItemSpacing());
            z0 contentPolicy = g0.a(arrangement.k(), alignment.k(), restartComposer, 0);
            int contentKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 contentLocals = restartComposer.t();
            androidx.compose.ui.r contentMaterialized = androidx.compose.ui.m.h(restartComposer, contentModifier);
            Function0 contentFactory = uiNode.k();
            if (restartComposer.k() == null) {
                m.d();
            }

            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(contentFactory);
            }
            else {
                restartComposer.u();
            }

            androidx.compose.runtime.r contentUpdater = b6.c(restartComposer);
            b6.g(contentUpdater, contentPolicy, uiNode.m());
            b6.g(contentUpdater, contentLocals, uiNode.o());
            b6.g(contentUpdater, contentKeyHash, uiNode.l());
            b6.f(contentUpdater, uiNode.j());
            b6.g(contentUpdater, contentMaterialized, uiNode.n());
            // isMessageClickable chooses between two sd.h calls; only the clickable one adds a
            // modifier built by androidx.compose.foundation.g0.s from onMessageClick and a cached
            // no-op.
            if (isMessageClickable) {
                restartComposer.X(-464280219);
                androidx.compose.ui.r messageModifier = a4.h(modifierCompanion, 0.0F, 1, null);
                // Reused from E() unless it equals the companion's a() value; in that case
                // emptyAction is wrapped and passed to v.
                Object clickAction = restartComposer.E();
                if (clickAction == androidx.compose.runtime.r.a_5.a()) {
                    clickAction = (Function0) () -> emptyAction();
                    restartComposer.v(clickAction);
                }
                // A long press on the message triggers onMessageClick; a plain click does nothing.
                sd.h(message, androidx.compose.foundation.g0.s(messageModifier, false, null, null, null, onMessageClick, null, false, null, (Function0) clickAction, 239, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBody(), restartComposer, dirty & 0xe, 0, 131068);
                restartComposer.R();
            }
            else {
                restartComposer.X(-463871732);
                sd.h(message, a4.h(modifierCompanion, 0.0F, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getBody(), restartComposer, dirty & 0xe | 0x30, 0, 131068);
                restartComposer.R();
            }

            // This x() matches the content block's J(), so the row built next comes after the
            // message, still inside the outer block.
            restartComposer.x();
            androidx.compose.ui.r rowModifier = e3.o(a4.h(modifierCompanion, 0.0F, 1, null), theme.getSpacing(restartComposer, 6).getContentPadding(), 0.0F, 2, null);
            z0 rowPolicy = t3.b(arrangement.f(), alignment.i(), restartComposer, 54);
            int rowKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocals = restartComposer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(restartComposer, rowModifier);
            Function0 rowFactory = uiNode.k();
            if (restartComposer.k() == null) {
                m.d();
            }

            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            }
            else {
                restartComposer.u();
            }

            androidx.compose.runtime.r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowPolicy, uiNode.m());
            b6.g(rowUpdater, rowLocals, uiNode.o());
            b6.g(rowUpdater, rowKeyHash, uiNode.l());
            b6.f(rowUpdater, uiNode.j());
            b6.g(rowUpdater, rowMaterialized, uiNode.n());
            x3 rowScope = x3.a_5;
            // When canDismiss is false, X and R are still called, with a different number and
            // nothing between them, so no r0.e call is made for onDismissClick.
            if (canDismiss) {
                restartComposer.X(1287377093);
                // dirty >> 12 & 0xe moves onDismissClick's slot value (8192 or 16384) down to 2 or
                // 4 for r0.e's changed argument.
                r0.e(onDismissClick, null, false, null, null, null, null, null, null, AppUpdateViewComposables.instance.getTitleLambda(), restartComposer, dirty >> 12 & 0xe | 0x30000000, 510);
                restartComposer.R();
            }
            else {
                restartComposer.X(1287575059);
                restartComposer.R();
            }

            // The d4.a call between the two r0.e calls is built from the theme's itemSpacing.
            d4.a(a4.v(modifierCompanion, theme.getSpacing(restartComposer, 6).getItemSpacing()), restartComposer, 0);
            // dirty >> 9 & 0xe moves onUpdateClick's slot value (1024 or 2048) down to 2 or 4;
            // this call is made whatever canDismiss is.
            r0.e(onUpdateClick, null, false, null, null, null, null, null, null, AppUpdateViewComposables.instance.getUpperCaseLabelLambda(), restartComposer, dirty >> 9 & 0xe | 0x30000000, 510);
            // The first x() closes the row block's J() and the second closes the outer block's
            // J().
            restartComposer.x();
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        }
        else {
            restartComposer.N();
        }

        // The lambda is registered only when l() returns a scope. It captures currentModifier,
        // which may already be the M0 replacement, together with the original changed and
        // defaults.
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            restartScope.a((restartedComposer, force) -> AppUpdateView(message, canDismiss, isMessageClickable, onUpdateClick, onDismissClick, onMessageClick, finalModifier, changed, defaults, restartedComposer, (Integer) force));
        }
    }

    /**
     * Restart entry that reorders its arguments for AppUpdateViewContent and passes w3.a(changed |
     * 1), so bit 0 is set in what w3.a receives; force is not used.
     */
    public static Unit AppUpdateView(
        String message,
        boolean canDismiss,
        boolean isMessageClickable,
        Function0 onUpdateClick,
        Function0 onDismissClick,
        Function0 onMessageClick,
        androidx.compose.ui.r modifier,
        int changed,
        int defaults,
        androidx.compose.runtime.r composer,
        int force
    ) {
        AppUpdateViewContent(message, canDismiss, isMessageClickable, onUpdateClick, onDismissClick, onMessageClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
