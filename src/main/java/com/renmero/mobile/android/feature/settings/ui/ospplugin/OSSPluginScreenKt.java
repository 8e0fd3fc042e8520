/*
 * Draws the library list screen inside OspThemeContent and derives the list's colours from the
 * SaltTheme palette. OSSPluginScreen passes the shared lambda from OSSPluginScreenSingletons to
 * the theme. It then gives the scope returned by restartComposer.l() a callback that calls it
 * again. rememberLibrariesColors delegates to rememberSaltLibrariesColors. That method reads the
 * background, accent and secondary accent, computes a contrast text colour for each, and builds
 * the LibraryColors only when the composer slot holds the r.a_5.a() marker.
 */
package com.renmero.mobile.android.feature.settings.ui.ospplugin;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.mikepenz.aboutlibraries.ui.compose.ChipColors;
import com.mikepenz.aboutlibraries.ui.compose.LibraryColors;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.ContrastColor;

import kotlin.Unit;

public abstract class OSSPluginScreenKt {
    public static final LibraryColors rememberLibrariesColors(r composer, int i) {
        return rememberSaltLibrariesColors(composer, i);
    }

    public static final void OSSPluginScreen(r composer, int i) {
        r restartComposer = composer.h(-2104936474);
        // Unlike the lambdas, this test uses i != 0 rather than a mask on the low bits.
        if (restartComposer.r(i != 0, i & 1)) {
            if (t.j()) {
                t.m(-2104936474, i, -1, "com.renmero.mobile.android.feature.settings.ui.ospplugin.OSSPluginScreen (OSSPluginScreen.kt:19)");
            }
            OspThemeKt.OspThemeContent(OSSPluginScreenSingletons.INSTANCE.getLambda$378133116$feature_settings_release(), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The callback runs only when the scope is non-null. It re-enters through
            // updateOSSPluginScreen with the original i, passes nextComposer on and ignores
            // changed.
            scope.a((nextComposer, changed) -> updateOSSPluginScreen(i, nextComposer, changed));
        }
    }

    public static Unit updateOSSPluginScreen(int i, r composer, int changed) {
        // i | 1 sets bit 0 before w3.a; for example, i = 0 becomes 1 and i = 6 becomes 7.
        OSSPluginScreen(composer, w3.a(i | 1));
        return Unit.INSTANCE;
    }

    public static final LibraryColors rememberSaltLibrariesColors(r composer, int i) {
        if (t.j()) {
            t.m(-744303047, i, -1, "com.renmero.mobile.android.feature.settings.ui.ospplugin.rememberSaltLibrariesColors (OSSPluginScreen.kt:33)");
        }
        SaltTheme saltTheme = SaltTheme.INSTANCE;
        long background = saltTheme.getColors(composer, 6).getBackground();
        // Each contrast colour is computed from the theme colour read on the line before, which
        // gives three fill and text pairs.
        long contrastTextColor = ContrastColor.contrastTextColor(saltTheme.getColors(composer, 6).getBackground(), composer, 0);
        long accent = saltTheme.getColors(composer, 6).getAccent();
        long contrastTextColor2 = ContrastColor.contrastTextColor(saltTheme.getColors(composer, 6).getAccent(), composer, 0);
        long secondaryAccent = saltTheme.getColors(composer, 6).getSecondaryAccent();
        long contrastTextColor3 = ContrastColor.contrastTextColor(saltTheme.getColors(composer, 6).getSecondaryAccent(), composer, 0);
        // All six colours are read on every call but used only when composer.E() returns the
        // marker. After the first build the stored LibraryColors is returned as it is.
        Object remembered = composer.E();
        if (remembered == r.a_5.a()) {
            // Each chip colour set pairs a fill with its own contrast text colour.
            ChipColors backgroundChipColors =
                    OSSPluginColors.chipColors(background, contrastTextColor);
            ChipColors accentChipColors =
                    OSSPluginColors.chipColors(accent, contrastTextColor2);
            ChipColors secondaryChipColors =
                    OSSPluginColors.chipColors(secondaryAccent, contrastTextColor3);
            LibraryColors created;
            // Background and its contrast colour appear twice: first, and again after the three
            // chip colour sets (the dialog's; the library's DefaultLibraryColors keeps only the
            // dialog's confirm button colour, accent).
            remembered = created = OSSPluginColors.libraryColors(background, contrastTextColor, backgroundChipColors, accentChipColors,
                    secondaryChipColors, accent);
            composer.v(created);
        }
        LibraryColors colors = (LibraryColors) remembered;
        if (t.j()) {
            t.l();
        }
        return colors;
    }
}
