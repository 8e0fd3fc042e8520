/*
 * Builds two composable lambdas for the appearance settings screen: contentLambda renders
 * OspThemeKt.OspThemeContent with previewLambda as its content, and previewLambda renders
 * AppearanceSettingsScreenKt.AppearanceSettingsScreen with a null first argument. Each is created
 * once in a static initializer through p.b, with the same number its render method later hands to
 * t.m.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ui.OspThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppearanceSettingsComposables {

    public static final AppearanceSettingsComposables instance = new AppearanceSettingsComposables();

    public static Function2 previewLambda = p.b(2083369523, false,
            (Function2) (composer, changed) -> renderPreview((r) composer, (Integer) changed));

    /**
     * The screen is drawn only when $composer.r accepts, and the first argument is false only when
     * the low two bits of $changed equal 2: $changed 2 gives false and the N() branch, while 3
     * gives true.
     */
    public static Unit renderPreview(r $composer, int $changed) {
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(2083369523, $changed, -1, "com.renmero.mobile.android.feature.appearancesettings.ui.ComposableSingletons$AppearanceSettingsFragmentKt.lambda$2083369523.<anonymous> (AppearanceSettingsFragment.kt:19)");
            }

            AppearanceSettingsScreenKt.AppearanceSettingsScreen(null, $composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Function2 contentLambda = p.b(449673629, false,
            (Function2) (composer, changed) -> renderContent((r) composer, (Integer) changed));

    /**
     * Reads previewLambda when it runs, not when the field is built, so the field order above does
     * not matter for it.
     */
    public static Unit renderContent(r $composer, int $changed) {
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(449673629, $changed, -1, "com.renmero.mobile.android.feature.appearancesettings.ui.ComposableSingletons$AppearanceSettingsFragmentKt.lambda$449673629.<anonymous> (AppearanceSettingsFragment.kt:18)");
            }

            OspThemeKt.OspThemeContent(previewLambda, $composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getContentLambda() {
        return contentLambda;
    }
}
