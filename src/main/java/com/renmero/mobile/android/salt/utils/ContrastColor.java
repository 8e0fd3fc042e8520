/*
 * Chooses between two theme text colours for a given background colour. pickContrastColor holds
 * the rule. contrastTextColor and disableContrastTextColor read the two candidates from SaltTheme
 * and the dark-mode flag from LocalDarkMode, pass them to that rule, and keep the picked colour in
 * the object read by rVar.E(), so it is recomputed only when an input changes.
 */
package com.renmero.mobile.android.salt.utils;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.x1;

import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.theme.SaltThemeKt;

public abstract class ContrastColor {
    // In dark mode the candidate with the higher contrast ratio wins; otherwise the
    // perceived brightness of the background decides between the two candidates.
    public static final long pickContrastColor(long j, long j2, long j3, boolean z) {
        // The int from x1.j(j) is read below as packed channels: red in bits 16–23, green in 8–15
        // and blue in 0–7. It is also the background for both contrast checks.
        int j4 = x1.j(j);
        // In dark mode j3 wins only when its contrast with the background is strictly higher, so a
        // tie returns j2.
        if (z) {
            if (androidx.core.graphics.ColorUtils.calculateContrast(x1.j(j2), j4) < androidx.core.graphics.ColorUtils.calculateContrast(x1.j(j3), j4)) {
                return j3;
            }
        } else if (0.299d * ((double) ((j4 >> 16) & 255)) + 0.587d * ((double) ((j4 >> 8) & 255)) + 0.114d * ((double) (j4 & 255)) < 128.0d) {
            // In light mode a weighted brightness below 128 picks j3. White (255,255,255) scores
            // 255 and keeps j2, and pure blue scores 0.114 × 255 ≈ 29 and picks j3. Mid grey 128
            // scores exactly 128, which is not below the limit, so it keeps j2.
            return j3;
        }
        return j2;
    }

    public static final long contrastTextColor(long j, r rVar, int i) {
        if (t.j()) {
            t.m(1540277392, i, -1, "com.renmero.mobile.android.salt.utils.contrastTextColor (ContrastColor.kt:25)");
        }
        SaltTheme theme = SaltTheme.INSTANCE;
        long onLight = theme.getColors(rVar, 6).getTextOnLight();
        long onDark = theme.getColors(rVar, 6).getTextOnDark();
        boolean darkMode = ((Boolean) rVar.p(SaltThemeKt.getLocalDarkMode())).booleanValue();
        // The j part is true outright when (i & 6) == 4, as with i = 4. With i = 0, (0 ^ 6) = 6 >
        // 4, so rVar.d(j) decides, and with i = 2 neither holds. The single | makes the three
        // remaining checks run on every call.
        boolean changed = ((((i & 14) ^ 6) > 4 && rVar.d(j)) || (i & 6) == 4) | rVar.d(onLight) | rVar.d(onDark) | rVar.a(darkMode);
        Object cached = rVar.E();
        // The pick is redone only when an input changed or the stored object equals r.a.a().
        // Otherwise the earlier result is unwrapped through u() unchanged.
        if (changed || cached == r.a.a()) {
            cached = v1.g(pickContrastColor(j, onLight, onDark, darkMode));
            rVar.v(cached);
        }
        long u = ((v1) cached).u();
        if (t.j()) {
            t.l();
        }
        return u;
    }

    public static final long disableContrastTextColor(long j, r rVar, int i) {
        if (t.j()) {
            t.m(1386657350, i, -1, "com.renmero.mobile.android.salt.utils.disableContrastTextColor (ContrastColor.kt:48)");
        }
        SaltTheme theme = SaltTheme.INSTANCE;
        long onLight = theme.getColors(rVar, 6).getTextDisabledOnLight();
        long onDark = theme.getColors(rVar, 6).getTextOnDark();
        boolean darkMode = ((Boolean) rVar.p(SaltThemeKt.getLocalDarkMode())).booleanValue();
        // The input check and caching are the same as in contrastTextColor; only the
        // light-background candidate differs.
        boolean changed = ((((i & 14) ^ 6) > 4 && rVar.d(j)) || (i & 6) == 4) | rVar.d(onLight) | rVar.d(onDark) | rVar.a(darkMode);
        Object cached = rVar.E();
        if (changed || cached == r.a.a()) {
            cached = v1.g(pickContrastColor(j, onLight, onDark, darkMode));
            rVar.v(cached);
        }
        long u = ((v1) cached).u();
        if (t.j()) {
            t.l();
        }
        return u;
    }
}
