/*
 * Renders the shared content lambda from HowRegularsWorkSingletons through
 * OspThemeKt.OspThemeContent, then registers a restart lambda that calls HowRegularsWorkScreen
 * again.
 */
package com.renmero.mobile.android.feature.regulars.noregulars.ui;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ui.OspThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class HowRegularsWorkScreenKt {
    // Recomposes the screen with the caller's change flags.
    public static Unit restartHowRegularsWorkScreen(int changed, r composer, int ignoredChanged) {
        // changed | 1 sets bit 0, so a restart from changed = 0 passes 1.
        HowRegularsWorkScreen(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void HowRegularsWorkScreen(r composer, int changed) {
        r restartComposer = composer.h(-1620941);
        // Unlike the slot bodies, which test changed & 3, this check uses the whole flag value:
        // only changed = 0 gives false as the first argument.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-1620941, changed, -1,
                        "com.renmero.mobile.android.feature.regulars.noregulars.ui.HowRegularsWorkScreen (HowRegularsWorkScreen.kt:27)");
            }
            OspThemeKt.OspThemeContent(HowRegularsWorkSingletons.INSTANCE.getContent(), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        // With a null scope, no restart lambda is registered.
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> restartHowRegularsWorkScreen(changed,
                    innerComposer, innerChanged));
        }
    }
}
