/*
 * Holds three shared composable lambdas for the logout dialog. Two of them take a w3 scope and
 * pass the logout_confirm and logout_dismiss strings to sd.h. The third calls
 * LogoutDialogKt.LogoutDialogByState with the NORMAL style and an onDismiss that ignores its
 * event. The three-argument lambdas test changed with mask 17, and the two-argument one with mask
 * 3.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.layout.w3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LogoutDialogSingletons {
    public static final LogoutDialogSingletons INSTANCE = new LogoutDialogSingletons();
    /**
     * Function3 arguments arrive untyped, so each one is cast. changed is unboxed from Integer for
     * the int parameter, so a null would throw NullPointerException.
     */
    public static Function3 lambda$2132465087 = p.b(2132465087, false,
            (Function3) (scope, composer, changed) -> lambda_2132465087$lambda$0((w3) scope, (r) composer, (Integer) changed));
    public static Function3 lambda$_5559050 = p.b(-5559050, false,
            (Function3) (scope, composer, changed) -> lambda__5559050$lambda$2((w3) scope, (r) composer, (Integer) changed));
    public static Function2 lambda$_2128778794 = p.b(-2128778794, false,
            (Function2<r, Integer, Unit>) LogoutDialogSingletons::lambda_2128778794$lambda$4);

    public static Unit lambda_2132465087$lambda$0(w3 scope, r composer, int i) {
        // (i & 17) != 16 is false only when bit 4 is set and bit 0 is clear, for example 16 or 18;
        // 17 gives true.
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(2132465087, i, -1, "com.renmero.mobile.android.feature.settings.ui.view.ComposableSingletons$LogoutDialogKt.lambda$2132465087.<anonymous> (LogoutDialog.kt:54)");
            }
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.logout_confirm, composer, 0), null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit lambda__5559050$lambda$2(w3 scope, r composer, int i) {
        if (composer.r((i & 17) != 16, i & 1)) {
            if (t.j()) {
                t.m(-5559050, i, -1, "com.renmero.mobile.android.feature.settings.ui.view.ComposableSingletons$LogoutDialogKt.lambda$-5559050.<anonymous> (LogoutDialog.kt:60)");
            }
            // Same call as the confirm lambda except for the string resource, logout_dismiss.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.logout_dismiss, composer, 0), null, 0L, null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the event and returns Unit, so this callback has no effect.
     */
    public static final Unit lambda_2128778794$lambda$4$onDismiss(SettingsEvent settingsEvent) {
        return Unit.INSTANCE;
    }

    public static Unit lambda_2128778794$lambda$4(r composer, int i) {
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(-2128778794, i, -1, "com.renmero.mobile.android.feature.settings.ui.view.ComposableSingletons$LogoutDialogKt.lambda$-2128778794.<anonymous> (LogoutDialog.kt:72)");
            }
            DialogItem.DialogStyle dialogStyle = DialogItem.DialogStyle.NORMAL;
            // Stored once in the composer slot, so LogoutDialogByState gets the same function
            // object on every pass.
            Object onDismiss = composer.E();
            if (onDismiss == r.a_5.a()) {
                onDismiss = (Function1<SettingsEvent, Unit>) settingsEvent -> lambda_2128778794$lambda$4$onDismiss(settingsEvent);
                composer.v(onDismiss);
            }
            // The style is fixed at NORMAL here; the third argument is the changed value 54.
            LogoutDialogKt.LogoutDialogByState(dialogStyle, (Function1) onDismiss, composer, 54);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_5559050$feature_settings_release() {
        return lambda$_5559050;
    }

    public final Function3 getLambda$2132465087$feature_settings_release() {
        return lambda$2132465087;
    }
}
