/*
 * A composable that sets the window's status bar icon appearance from a background colour and a
 * requested value. ApplyStatusBarAppearance works out the appearance and stores a lambda calling
 * setLightStatusBars for x0.j. It re-enters through applyStatusBarAppearanceRestart when a restart
 * scope is returned.
 */
package com.renmero.mobile.android.core.ui.utils;

import android.app.Activity;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.graphics.v1;
import androidx.core.view.WindowInsetsControllerCompat;

import com.renmero.mobile.android.core.util.ColorMath;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies the status bar appearance for the given background colour.
 *
 * @param backgroundColor The colour behind the status bar, used to choose the appearance.
 * @param lightStatusBars The appearance to apply unless the background colour forces it off.
 */
public abstract class StatusBarAppearanceKt {
    public static Unit applyStatusBarAppearanceRestart(Activity activity, long backgroundColor, boolean lightStatusBars, int changed,
            int defaults, r composer, int unused) {
        ApplyStatusBarAppearance(activity, backgroundColor, lightStatusBars, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ApplyStatusBarAppearance(Activity activity, long backgroundColor, boolean lightStatusBars, r composer,
            int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(40574266);
        // dirty holds two bits per parameter: activity 4 or 2, backgroundColor 32 or 16 and
        // lightStatusBars 256 or 128, each taken from a probe when the caller left that pair at
        // zero.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(activity) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.d(backgroundColor) ? 32 : 16;
        }
        int lightDefault = defaults & 4;
        // Bit 4 of defaults means lightStatusBars was omitted. It becomes true below, and its
        // 0x180 masks with 0x93 to 128, the same as an unchanged value.
        if (lightDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(lightStatusBars) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each pair; the result is 146 (2 + 16 + 128) only
        // when all three probes returned false and bit 0 is clear.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (lightDefault != 0) {
                lightStatusBars = true;
            }
            if (t.j()) {
                t.m(40574266, dirty, -1,
                        "com.renmero.mobile.android.core.ui.utils.ApplyStatusBarAppearance (StatusBarAppearance.kt:15)");
            }
            v1.a colors = v1.b;
            boolean appearance;
            // When closerColor returns colors.f(), the light appearance is refused whatever
            // lightStatusBars asks for.
            if (v1.m(ColorMath.closerColor(backgroundColor, colors.a(), colors.f()), colors.f())) {
                appearance = false;
            } else {
                appearance = lightStatusBars;
            }
            boolean invalid = restartComposer.G(activity) | restartComposer.a(appearance);
            Object effect = restartComposer.E();
            if (invalid || effect == r.a_5.a()) {
                boolean appliedAppearance = appearance;
                effect = (Function0<Unit>) () -> setLightStatusBars(activity, appliedAppearance);
                restartComposer.v(effect);
            }
            x0.j((Function0) effect, restartComposer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // lightStatusBars is reassigned above, so the lambda needs this effectively final
            // copy; defaults goes through unchanged and reapplies the default.
            boolean restartLightStatusBars = lightStatusBars;
            scope.a((nextComposer, flags) -> applyStatusBarAppearanceRestart(activity, backgroundColor, restartLightStatusBars, changed,
                    defaults, nextComposer, (Integer) flags));
        }
    }

    public static final Unit setLightStatusBars(Activity activity, boolean lightStatusBars) {
        // true asks for dark status bar icons suited to a light background; false asks for light
        // icons.
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(lightStatusBars);
        return Unit.INSTANCE;
    }
}
