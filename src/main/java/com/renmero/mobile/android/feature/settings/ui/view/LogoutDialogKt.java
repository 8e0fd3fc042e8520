/*
 * Shows the logout confirmation dialog for a DialogItem.DialogStyle and routes its actions to an
 * event sink. LogoutDialogByState picks the message resource for RETRY or NORMAL, draws nothing
 * for GONE, and gives b0.d a dismiss lambda plus two content lambdas that call LogoutDialogMessage
 * and LogoutDialogButtons. Dismissing and the cancel button both send
 * SettingsEvent.DismissLogoutDialog, while the logout button sends SettingsEvent.Logout. The two
 * wrapper methods re-enter LogoutDialogByState and are the lambdas passed to s4.a.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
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
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsEvent;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LogoutDialogKt {
    /**
     * Registered at the end of LogoutDialogByState; it passes the changed value captured there,
     * not the dirty mask, with bit 0 set before w3.a, and ignores force.
     */
    public static Unit LogoutDialogStateWrapper(DialogItem.DialogStyle dialogStyle, Function1 sink, int changed,
            r composer, int force) {
        LogoutDialogByState(dialogStyle, sink, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same body as LogoutDialogStateWrapper; this one is registered from the GONE branch.
     */
    public static Unit LogoutDialogWrapper(DialogItem.DialogStyle dialogStyle, Function1 sink, int changed,
            r composer, int force) {
        LogoutDialogByState(dialogStyle, sink, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Text content of the dialog, wrapped by p.d with key 1726587425, the same number this method
     * passes to t.m.
     */
    public static Unit LogoutDialogMessage(String message, r composer, int changed) {
        // Only bits 0 and 1 of changed are tested: the first argument is false when they read 2,
        // e.g. changed 2 or 6, and then composer.N() runs instead of drawing.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1726587425, changed, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.LogoutDialog.<anonymous> (LogoutDialog.kt:35)");
            }
            sd.h(message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button content of the dialog: one row holding the cancel and logout buttons, each with its
     * own cached lambda that sends one event to sink.
     */
    public static Unit LogoutDialogButtons(Function1 sink, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1060727970, changed, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.LogoutDialog.<anonymous> (LogoutDialog.kt:38)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            float spacing = theme.getSpacing(composer, 6).getHorizontal();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            androidx.compose.foundation.layout.k.e horizontalArrangement = arrangement.s(spacing, alignment.j());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r paddedModifier = e3.n(a4.h(modifier, 0.0F, 1, null),
                    theme.getSpacing(composer, 6).getHorizontal(),
                    theme.getSpacing(composer, 6).getVertical());
            z0 measurePolicy = t3.b(horizontalArrangement, alignment.l(), composer, 0);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, hashCode, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            x3 rowScope = x3.a_5;
            boolean cancelInvalid = composer.W(sink);
            Object cancelAction = composer.E();
            // The cancel lambda is rebuilt and stored with composer.v only when composer.W(sink)
            // returns true or composer.E() equals r.a_5.a(); otherwise the stored object is used
            // as it is.
            if (cancelInvalid || cancelAction == r.a_5.a()) {
                cancelAction = (Function0<Unit>) () -> onCancelClick(sink);
                composer.v(cancelAction);
            }
            Function0 onCancel = (Function0) cancelAction;
            // Each button uses the bare modifier tagged through v6.a, not paddedModifier, and
            // takes its label content from LogoutDialogSingletons.
            androidx.compose.ui.r cancelModifier = v6.a(modifier, "settings_list_logout_dialog_cancel_button");
            LogoutDialogSingletons singletons = LogoutDialogSingletons.INSTANCE;
            m0.l(onCancel, cancelModifier, false, null, null, null, null, null, null,
                    singletons.getLambda$2132465087$feature_settings_release(), composer, 805306416, 508);
            boolean logoutInvalid = composer.W(sink);
            Object logoutAction = composer.E();
            // Same rebuild rule as the cancel lambda, but this lambda sends Logout.
            if (logoutInvalid || logoutAction == r.a_5.a()) {
                logoutAction = (Function0<Unit>) () -> onLogoutClick(sink);
                composer.v(logoutAction);
            }
            m0.l((Function0) logoutAction, v6.a(modifier, "settings_list_logout_dialog_logout_button"), false, null,
                    null, null, null, null, null, singletons.getLambda$_5559050$feature_settings_release(), composer, 805306416, 508);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Callers pass changed with the dialogStyle slot at mask 6 and the sink slot at mask 0x30;
     * SettingsListScreen remaps its own mask into this layout.
     */
    public static final void LogoutDialogByState(DialogItem.DialogStyle dialogStyle, Function1 sink, r composer,
            int changed) {
        int dirty = changed;
        // getClass() throws NullPointerException for a null style or sink before composer.h is
        // reached.
        dialogStyle.getClass();
        sink.getClass();
        r restartComposer = composer.h(-906460394);
        if ((changed & 6) == 0) {
            // dialogStyle is compared through its ordinal, giving 4 or 2; sink gives 32 or 16 from
            // restartComposer.G.
            dirty = (restartComposer.c(dialogStyle.ordinal()) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(sink) ? 32 : 16;
        }
        int notChanged = 0;
        // The first argument is false only for bit 0 clear with bits 2 and 16 set, e.g. dirty 18;
        // then restartComposer.N() replaces the body, but the lambda at the end is still
        // registered.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-906460394, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.LogoutDialog (LogoutDialog.kt:25)");
            }
            String message;
            switch (dialogStyle) {
                // GONE draws no dialog: because it returns before the shared closing code, it
                // calls t.l() itself when t.j() is true, registers LogoutDialogWrapper on the
                // scope from restartComposer.l(), and skips the registration at the end.
                case GONE:
                    {
                        restartComposer.X(-1902013082);
                        restartComposer.R();
                        if (t.j()) {
                            t.l();
                        }
                        s4 goneScope = restartComposer.l();
                        if (goneScope != null) {
                            goneScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> LogoutDialogWrapper(
                                    dialogStyle, sink, changed, nextComposer, force));
                            return;
                        }
                        return;
                    }
                case RETRY:
                    restartComposer.X(769930577);
                    message = androidx.compose.ui.res.h.c(ResourceIds.logoutDialogRetryMessage, restartComposer, 0);
                    restartComposer.R();
                    break;
                case NORMAL:
                    restartComposer.X(769934091);
                    message = androidx.compose.ui.res.h.c(ResourceIds.logoutDialogMessage, restartComposer, 0);
                    restartComposer.R();
                    break;
                // Any other style calls si.a() and returns without a dialog or a restart
                // registration.
                default:
                    restartComposer.X(769926812);
                    restartComposer.R();
                    si.a();
                    return;
            }
            androidx.compose.ui.r dialogModifier = v6.a(androidx.compose.ui.r.M0, "settings_list_logout_dialog");
            // The dismiss lambda is rebuilt only when the sink slot reads exactly 32 or
            // composer.E() equals r.a_5.a(); with slot 16 the stored lambda stays.
            int invalid = (dirty & 0x70) == 32 ? 1 : notChanged;
            Object dismissAction = restartComposer.E();
            if (invalid != 0 || dismissAction == r.a_5.a()) {
                dismissAction = (Function0<Unit>) () -> onDismissRequest(sink);
                restartComposer.v(dismissAction);
            }
            String dialogMessage = message;
            // The two p.d keys equal the ones LogoutDialogButtons and LogoutDialogMessage pass to
            // t.m; each content lambda captures sink or the chosen message and forwards the
            // composer and changed value it receives.
            b0.d((Function0) dismissAction,
                    p.d(-1060727970, true, (Function2<r, Integer, Unit>) (buttonsComposer,
                            buttonsChanged) -> LogoutDialogButtons(sink, buttonsComposer, buttonsChanged),
                            restartComposer, 54),
                    dialogModifier, null,
                    p.d(1726587425, true, (Function2<r, Integer, Unit>) (textComposer,
                            textChanged) -> LogoutDialogMessage(dialogMessage, textComposer, textChanged),
                            restartComposer, 54),
                    null, 0L, 0L, null, restartComposer, 25008, 488);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Reached after drawing and after skipping; the lambda re-enters through
        // LogoutDialogStateWrapper with the original changed value.
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            restartScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> LogoutDialogStateWrapper(dialogStyle,
                    sink, changed, nextComposer, force));
        }
    }

    /**
     * Sends the same event as onCancelClick, so to the sink closing the dialog and pressing cancel
     * are the same.
     */
    public static final Unit onDismissRequest(Function1 sink) {
        sink.invoke(SettingsEvent.DismissLogoutDialog.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit onCancelClick(Function1 sink) {
        sink.invoke(SettingsEvent.DismissLogoutDialog.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit onLogoutClick(Function1 sink) {
        sink.invoke(SettingsEvent.Logout.INSTANCE);
        return Unit.INSTANCE;
    }
}
