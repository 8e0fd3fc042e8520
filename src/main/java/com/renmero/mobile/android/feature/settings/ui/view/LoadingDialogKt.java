/*
 * Shows a loading dialog whose dismiss callback does nothing. LoadingDialog keeps that callback in
 * the composer slot so that one instance is reused on every pass. It passes the callback, an
 * m0(false, false, false, 4, null) and the shared content lambda to i.h. It then re-registers
 * itself on the restart scope with bit 0 of changed set.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.window.i;
import androidx.compose.ui.window.m0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LoadingDialogKt {

    public static final void LoadingDialog(r composer, int changed) {
        r restartComposer = composer.h(1974562004);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(1974562004, changed, -1, "com.renmero.mobile.android.feature.settings.ui.view.LoadingDialog (LoadingDialog.kt:21)");
            }
            // The lambda is created and stored with v only when E() returns the r.a_5.a() marker;
            // later passes reuse the stored one.
            Object onDismiss = restartComposer.E();
            if (onDismiss == r.a_5.a()) {
                onDismiss = (Function0<Unit>) () -> LoadingDialog$lambda$1$onLoadingDialogDismiss();
                restartComposer.v(onDismiss);
            }
            i.h((Function0) onDismiss, new m0(false, false, false, 4, null),
                    LoadingDialogSingletons.INSTANCE.getLambda$_955028011$feature_settings_release(), restartComposer, 438, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> updateLoadingDialog(changed, nextComposer, nextChanged));
        }
    }

    /**
     * Does nothing and returns Unit.
     */
    public static final Unit LoadingDialog$lambda$1$onLoadingDialogDismiss() {
        return Unit.INSTANCE;
    }

    public static Unit updateLoadingDialog(int changed, r composer, int nextChanged) {
        // changed | 1 sets bit 0 before w3.a; for example, 4 becomes 5.
        LoadingDialog(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
