/*
 * Styles a dialog Window for full-screen use through two lambdas handed to x0.c. The first is
 * given the window and the color, and it sizes the window and sets its background and flags. The
 * second is given the window and isSystemInDarkTheme, and it sets the status and navigation bar
 * appearance. Each lambda is rebuilt only when its change test is true or E() returns the
 * r.a_5.a() value, and each returns an effect whose dispose is empty.
 */
package com.renmero.mobile.android.core.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.t0;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.x1;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FullScreenDialogWindow {

    public static final void fullScreenDialogWindow(Window window, long backgroundColor, r composer, int changed, int defaults) {
        int dirty;
        r restartComposer = composer.h(1117710552);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(window) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means no color was given. In that case the color group is forced to
        // 48, and when the body runs, backgroundColor becomes v1.b.d().
        int colorDefault = defaults & 2;
        if (colorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.d(backgroundColor) ? 32 : 16;
        }
        // 19 is bit 0 plus the low bits of both groups. For example, with changed 0 and both G and
        // d returning false, dirty is 2 | 16 = 18, so the test is false and only N() runs.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (colorDefault != 0) {
                backgroundColor = v1.b.d();
            }
            if (t.j()) {
                t.m(1117710552, dirty, -1, "com.renmero.mobile.android.core.ui.dialog.FullScreenDialogWindow (FullScreenDialogWindow.kt:19)");
            }
            v1 color = v1.g(backgroundColor);
            // (dirty & 112) == 32 holds only when d set the color group to 32. A defaulted color
            // puts 48 there, so then only the window check decides.
            boolean windowChanged = restartComposer.G(window) | ((dirty & 112) == 32);
            Object windowEffect = restartComposer.E();
            if (windowChanged || windowEffect == r.a_5.a()) {
                // Copies backgroundColor into an effectively final local, because backgroundColor
                // is reassigned above and the lambda cannot capture it directly.
                long effectColor = backgroundColor;
                windowEffect = (Function1<t0, s0>) effectScope -> fullScreenDialogWindow$lambda$2(window, effectColor, effectScope);
                restartComposer.v(windowEffect);
            }
            Function1 onWindow = (Function1) windowEffect;
            int windowDirty = dirty & 14;
            x0.c(window, color, onWindow, restartComposer, dirty & 126);
            boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            Boolean darkThemeKey = darkTheme;
            // Uses | rather than || so restartComposer.a(darkTheme) runs even when the window
            // check is already true.
            boolean insetsChanged = restartComposer.G(window) | restartComposer.a(darkTheme);
            Object insetsEffect = restartComposer.E();
            if (insetsChanged || insetsEffect == r.a_5.a()) {
                insetsEffect = (Function1<t0, s0>) effectScope -> fullScreenDialogWindow$lambda$4(window, darkTheme, effectScope);
                restartComposer.v(insetsEffect);
            }
            x0.c(window, darkThemeKey, (Function1) insetsEffect, restartComposer, windowDirty);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // finalColor carries the possibly defaulted color into the restart lambda, which also
        // passes defaults again.
        long finalColor = backgroundColor;
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((innerComposer, innerChanged) -> fullScreenDialogWindowWrapper$lambda$5(window, finalColor, changed, defaults, innerComposer, innerChanged));
        }
    }

    /**
     * Sizes the window to MATCH_PARENT both ways, sets its background from backgroundColor,
     * clears FLAG_DIM_BEHIND, turns off window animations and adds flags. The returned effect
     * has an empty dispose, so none of this is undone.
     */
    public static final s0 fullScreenDialogWindow$lambda$2(Window window, long backgroundColor, t0 effectScope) {
        WindowCompat.enableEdgeToEdge(window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(x1.j(backgroundColor)));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(0);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // On API 30 and up, the window attributes are set to fit no inset types on no sides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.setFitInsetsTypes(0);
            attributes.setFitInsetsSides(0);
            window.setAttributes(attributes);
        }
        window.setSoftInputMode(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return new WindowStyleEffect();
    }

    public static final s0 fullScreenDialogWindow$lambda$4(Window window, boolean darkTheme, t0 effectScope) {
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        // Light bar appearance is the inverse of the theme, so in dark theme both calls get false.
        // The returned effect's dispose is empty, so the appearance stays set after the effect
        // ends.
        insetsController.setAppearanceLightStatusBars(!darkTheme);
        insetsController.setAppearanceLightNavigationBars(!darkTheme);
        return new WindowInsetsEffect();
    }

    public static Unit fullScreenDialogWindowWrapper$lambda$5(Window window, long backgroundColor, int changed, int defaults, r composer, int innerChanged) {
        fullScreenDialogWindow(window, backgroundColor, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
