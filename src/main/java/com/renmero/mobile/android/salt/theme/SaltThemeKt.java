/*
 * Wraps caller content in a theme. SaltTheme publishes the Salt colors, typography, spacing,
 * shapes, elevation, border, config, dark-mode flag and a voice-over flag through nine static r3
 * locals, adds window type, text color and text style to further locals, then nests the content
 * four layers deep. The chain is fixed: ThemeContent into m7.f, ThemeScaffold into p3.d,
 * ThemeSurface into e0.d, and ThemeContentSlot, which finally invokes the content. The Salt
 * objects travel down the chain as captured lambda arguments, while code inside the content can
 * read them through the locals or their getters. A replay of SaltTheme re-enters through
 * SaltThemeUpdate with the arguments captured on the first pass.
 */
package com.renmero.mobile.android.salt.theme;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.material.a8;
import androidx.compose.material.e1;
import androidx.compose.material.f1;
import androidx.compose.material.o0;
import androidx.compose.material.p3;
import androidx.compose.material3.l1;
import androidx.compose.material3.m7;
import androidx.compose.material3.sd;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.r3;
import androidx.compose.runtime.s3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.platform.z1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class SaltThemeKt {
    /**
     * Replays SaltTheme with the arguments captured at the end of SaltTheme, setting bit 0 of
     * changed before handing it to w3.a. Defaults passes through untouched, so an omitted darkMode
     * still falls back to false.
     */
    public static final Unit SaltThemeUpdate(SaltColors saltColors, SaltTypography saltTypography, SaltSpacing saltSpacing, SaltShapes saltShapes, SaltElevation saltElevation, SaltBorder saltBorder, SaltConfig saltConfig, boolean darkMode, Function2 content, int changed, int defaults, r composer, int force) {
        SaltTheme(saltColors, saltTypography, saltSpacing, saltShapes, saltElevation, saltBorder, saltConfig, darkMode, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * First nested layer: passes m7.f the results of toMaterial3Colors, toMaterial3Shapes and
     * toMaterial3Typography, with ThemeScaffold as its body. The colors need the composer because
     * they are derived through contrastTextColor.
     */
    public static final Unit ThemeContent(SaltColors saltColors, SaltShapes saltShapes, SaltTypography saltTypography, Function2 content, r composer, int changed) {
        // This guard is shared by every layer. The first argument of r is false only when the low
        // two bits of changed equal 2, so 2 gives false while 0 or 1 give true. When r returns
        // false, the body is replaced by N.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                // t.m and t.l bracket the body only while t.j() returns true. The key -925753115
                // is the one SaltTheme gives p.d for this layer, and each layer's t.m key matches
                // its p.d key in the same way.
                t.m(-925753115, changed, -1, "com.renmero.mobile.android.salt.theme.SaltTheme.<anonymous> (SaltTheme.kt:103)");
            }
            m7.f(ToMaterialColorsKt.toMaterial3Colors(saltColors, composer, SaltColors.$stable), saltShapes.toMaterial3Shapes(), saltTypography.toMaterial3Typography(), p.d(-749528391, true, (Function2<r, Integer, Unit>) (nested, nestedChanged) -> ThemeScaffold(saltColors, saltShapes, saltTypography, content, nested, nestedChanged), composer, 54), composer, 3072, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit ThemeContentSlot(Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1810326309, changed, -1, "com.renmero.mobile.android.salt.theme.SaltTheme.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SaltTheme.kt:116)");
            }
            // content receives 0 as its changed value, so no bits of the outer changed reach it.
            content.invoke(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Second nested layer: gives p3.d the androidx.compose.material forms, with colors from
     * toMaterialColors and the Salt shapes and typography converted, and ThemeSurface as its body.
     */
    public static final Unit ThemeScaffold(SaltColors saltColors, SaltShapes saltShapes, SaltTypography saltTypography, Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-749528391, changed, -1, "com.renmero.mobile.android.salt.theme.SaltTheme.<anonymous>.<anonymous> (SaltTheme.kt:108)");
            }
            o0 materialColors = ToMaterialColorsKt.toMaterialColors(saltColors);
            androidx.compose.material.Shapes materialShapes = saltShapes.toMaterialShapes();
            p3.d(materialColors, saltTypography.toMaterialTypography(), materialShapes, p.d(1813188197, true, (Function2<r, Integer, Unit>) (nested, nestedChanged) -> ThemeSurface(content, nested, nestedChanged), composer, 54), composer, 3072, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit ThemeSurface(Function2 content, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1813188197, changed, -1, "com.renmero.mobile.android.salt.theme.SaltTheme.<anonymous>.<anonymous>.<anonymous> (SaltTheme.kt:113)");
            }
            // The Float 1.0 handed to e1.b().d is the one value this layer provides, and
            // ThemeContentSlot runs beneath it.
            e0.d(e1.b().d(Float.valueOf(1.0f)), p.d(1810326309, true, (Function2<r, Integer, Unit>) (nested, nestedChanged) -> ThemeContentSlot(content, nested, nestedChanged), composer, 54), composer, s3.i | 48);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Defaults of the CompositionLocals below: reading one outside SaltTheme fails.
    public static SaltBorder missingBorder() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.border");
    }

    public static SaltTypography missingTypography() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.typography");
    }

    public static boolean missingVoiceOverEnabled() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use LocalVoiceOverEnabled");
    }

    public static SaltShapes missingShapes() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.shapes");
    }

    public static SaltSpacing missingSpacing() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.spacing");
    }

    public static SaltConfig missingConfig() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.config");
    }

    public static SaltElevation missingElevation() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.elevation");
    }

    public static boolean missingDarkMode() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use LocalDarkMode");
    }

    public static SaltColors missingColors() {
        throw new IllegalStateException("You need to wrap the composable in SaltTheme in order to use SaltTheme.colors");
    }

    public static final r3 getLocalBorder() {
        return LocalBorder;
    }

    public static final r3 getLocalColors() {
        return LocalColors;
    }

    public static final r3 getLocalConfig() {
        return LocalConfig;
    }

    public static final r3 getLocalDarkMode() {
        return LocalDarkMode;
    }

    public static final r3 getLocalElevation() {
        return LocalElevation;
    }

    public static final r3 getLocalShapes() {
        return LocalShapes;
    }

    public static final r3 getLocalSpacing() {
        return LocalSpacing;
    }

    public static final r3 getLocalTypography() {
        return LocalTypography;
    }

    public static final r3 getLocalVoiceOverEnabled() {
        return LocalVoiceOverEnabled;
    }

    /**
     * changed holds two bits per parameter in declaration order, starting at bit 1: colors use 2
     * and 4, typography 16 and 32, and so on up to content at 33554432 and 67108864. The bit above
     * each pair (8, 64, …) picks G over W. Bit 128 of defaults marks darkMode as omitted.
     */
    public static final void SaltTheme(SaltColors saltColors, SaltTypography saltTypography, SaltSpacing saltSpacing, SaltShapes saltShapes, SaltElevation saltElevation, SaltBorder saltBorder, SaltConfig saltConfig, boolean darkMode, Function2 content, r composer, int changed, int defaults) {
        // For each pair the caller left at zero, dirty gains the upper bit when the check returns
        // true and the lower bit otherwise.
        int dirty = changed;
        r current = composer.h(-1984984027);
        if ((changed & 6) == 0) {
            // Example: changed = 0 and W(saltColors) true gives dirty = 4 | 0 = 4, while false
            // gives 2.
            dirty = (((changed & 8) == 0 ? current.W(saltColors) : current.G(saltColors)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? current.W(saltTypography) : current.G(saltTypography)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? current.W(saltSpacing) : current.G(saltSpacing)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? current.W(saltShapes) : current.G(saltShapes)) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= ((32768 & changed) == 0 ? current.W(saltElevation) : current.G(saltElevation)) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= ((262144 & changed) == 0 ? current.W(saltBorder) : current.G(saltBorder)) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= ((2097152 & changed) == 0 ? current.W(saltConfig) : current.G(saltConfig)) ? 1048576 : 524288;
        }
        // Bit 128 of "defaults" means darkMode was not passed and takes its default.
        if ((defaults & 128) != 0) {
            // Both darkMode bits, 4194304 and 8388608, are set together.
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= current.a(darkMode) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            // content is always checked with G, and no bit of changed selects another check for
            // it.
            dirty |= current.G(content) ? 67108864 : 33554432;
        }
        // 38347923 is bit 0 plus the lower bit of each of the nine pairs. The masked dirty equals
        // 38347922 only when bit 0 is clear and every lower bit is set, so any pair holding its
        // upper bit alone makes the first argument of r true.
        if (current.r((38347923 & dirty) != 38347922, dirty & 1)) {
            if ((defaults & 128) != 0) {
                // The fallback is written only on this branch. The replay lambda receives the
                // original defaults and so repeats it.
                darkMode = false;
            }
            if (t.j()) {
                t.m(-1984984027, dirty, -1, "com.renmero.mobile.android.salt.theme.SaltTheme (SaltTheme.kt:77)");
            }
            WindowType windowSize = WindowSizeKt.rememberWindowSize(current, 0);
            Context context = (Context) current.p(z1.h());
            Object remembered = current.E();
            // Remembered once: voice-over counts as on while touch exploration is active.
            if (remembered == r.a_5.a()) {
                Object systemService = context.getSystemService("accessibility");
                AccessibilityManager accessibilityManager = (AccessibilityManager) systemService;
                // Voice-over needs both isEnabled and isTouchExplorationEnabled to be true. The
                // result goes into m5.j, and the returned object is stored with current.v.
                remembered = m5.j(accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled(), null, 2, null);
                current.v(remembered);
            }
            // Fourteen entries: the nine Salt locals, the window type from rememberWindowSize, and
            // four entries from the material and material3 packages.
            s3[] providedValues = new s3[14];
            q2 voiceOverState = (q2) remembered;
            providedValues[0] = LocalColors.d(saltColors);
            providedValues[1] = LocalShapes.d(saltShapes);
            providedValues[2] = LocalTypography.d(saltTypography);
            providedValues[3] = LocalSpacing.d(saltSpacing);
            providedValues[4] = LocalElevation.d(saltElevation);
            providedValues[5] = LocalBorder.d(saltBorder);
            providedValues[6] = LocalConfig.d(saltConfig);
            providedValues[7] = WindowSizeKt.getLocalWindowType().d(windowSize);
            providedValues[8] = LocalVoiceOverEnabled.d(Boolean.valueOf(isVoiceOverEnabled(voiceOverState)));
            // The same text color, passed through v1.g, goes to f1.a() and l1.a(), and the same
            // textLRegular style goes to a8.f() and sd.k().
            providedValues[9] = f1.a().d(v1.g(saltColors.getText()));
            providedValues[10] = l1.a().d(v1.g(saltColors.getText()));
            providedValues[11] = a8.f().d(saltTypography.getTextLRegular());
            providedValues[12] = sd.k().d(saltTypography.getTextLRegular());
            providedValues[13] = LocalDarkMode.d(Boolean.valueOf(darkMode));
            // ThemeContent gets the Salt objects by capture, so the nested layers never read the
            // locals they sit under.
            e0.e(providedValues, p.d(-925753115, true, (Function2<r, Integer, Unit>) (nested, nestedChanged) -> ThemeContent(saltColors, saltShapes, saltTypography, content, nested, nestedChanged), current, 54), current, 48);
            if (t.j()) {
                t.l();
            }
        } else {
            current.N();
        }
        // When l returns a non-null s4, the lambda given to s.a replays SaltTheme through
        // SaltThemeUpdate with the original changed and defaults.
        s4 s = current.l();
        if (s != null) {
            // darkMode is reassigned above, so a Java lambda cannot capture it, and this
            // effectively final copy is captured instead.
            boolean restartDarkMode = darkMode;
            s.a((restartComposer, force) -> SaltThemeUpdate(saltColors, saltTypography, saltSpacing, saltShapes, saltElevation, saltBorder, saltConfig, restartDarkMode, content, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Unboxes the Boolean held in the state that SaltTheme filled from the accessibility check.
     */
    public static final boolean isVoiceOverEnabled(q2 voiceOverState) {
        return (Boolean) voiceOverState.getValue();
    }

    /**
     * Each local comes from e0.j with its matching missing* supplier, and the getters above return
     * these same instances.
     */
    public static final r3 LocalColors = e0.j(SaltThemeKt::missingColors);
    public static final r3 LocalShapes = e0.j(SaltThemeKt::missingShapes);
    public static final r3 LocalTypography = e0.j(SaltThemeKt::missingTypography);
    public static final r3 LocalSpacing = e0.j(SaltThemeKt::missingSpacing);
    public static final r3 LocalElevation = e0.j(SaltThemeKt::missingElevation);
    public static final r3 LocalBorder = e0.j(SaltThemeKt::missingBorder);
    public static final r3 LocalConfig = e0.j(SaltThemeKt::missingConfig);
    public static final r3 LocalVoiceOverEnabled = e0.j(SaltThemeKt::missingVoiceOverEnabled);
    public static final r3 LocalDarkMode = e0.j(SaltThemeKt::missingDarkMode);
}
