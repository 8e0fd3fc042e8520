/*
 * Places a screen's content inside d0.d and, in the wide case, pads it so its width is at most
 * 960. rootContentScreen resolves its defaults, applies a4.f to the modifier when fillMaxHeight is
 * true and gives d0.d a lambda running rootContentScreenContent. That body turns the boxScope.e()
 * value into a padding, then calls content with a padded modifier, the remaining width and the
 * class WindowSizeClassifier returns. The restart lambda repeats the same default selection from
 * the original masks.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.common.ui.WindowSizeClassifier;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public abstract class RootContentScreenKt {

    // Re-runs rootContentScreen when its recompose scope is invalidated.
    public static Unit rootContentScreenRestart(r modifier, boolean useNarrowLayout, boolean fillMaxHeight, Function5 content, int changed,
            int fallbackChanged, androidx.compose.runtime.r composer, int recomposeChanged) {
        rootContentScreen(modifier, useNarrowLayout, fillMaxHeight, content, composer, androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    /**
     * Runs inside d0.d with a boxScope, whose slot is filled through W when the caller left it at
     * 0. The guard mask 19 is 1 + 2 + 16.
     */
    public static Unit rootContentScreenContent(boolean useNarrowLayout, Function5 content, androidx.compose.foundation.layout.e0 boxScope,
            androidx.compose.runtime.r composer3, int changed) {
        if ((changed & 6) == 0) {
            changed = (composer3.W(boxScope) ? 4 : 2) | changed;
        }
        if (composer3.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(982633602, changed, -1, "com.renmero.mobile.android.core.ui.RootContentScreen.<anonymous> (RootContentScreen.kt:35)");
            }
            float maxContentWidth = h.g(960.0f);
            float horizontalPadding;
            // The narrow layout uses zero padding, so content gets the full e() value as its
            // width.
            if (useNarrowLayout) {
                composer3.X(-859352532);
                composer3.R();
                horizontalPadding = h.g(0.0f);
            } else {
                composer3.X(-859324663);
                // Padding is the larger of half the width beyond 960 and the theme content margin.
                // Example with margin 16: width 1200 gives excess 240 and padding 120, while width
                // 900 gives -30, so the padding is 16.
                float excess = h.g(boxScope.e() - maxContentWidth);
                float contentMargin = SaltTheme.INSTANCE.getSpacing(composer3, 6).getContentMargins(composer3, SaltSpacing.$stable);
                horizontalPadding = h.g(Math.max(h.g(excess / 2.0f), contentMargin));
                composer3.R();
            }
            // content gets the a4.h then e3.o modifier with that padding, the width minus twice
            // the padding (1200 - 240 = 960 in the example), and the class for the full e() value
            // rather than the reduced width. The max above keeps the reduced width at or below 960
            // in the wide case.
            content.invoke(androidx.compose.foundation.layout.e3.o(a4.h(r.M0, 0.0f, 1, null), horizontalPadding, 0.0f, 2, null),
                    h.d(h.g(boxScope.e() - h.g(horizontalPadding * 2.0f))),
                    WindowSizeClassifier.INSTANCE.classifySmallestWidthDp(boxScope.e()), composer3, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer3.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * content has no default. fallbackChanged bits 1, 2 and 4 select r.M0, false for
     * useNarrowLayout and true for fillMaxHeight. Booleans go through a() instead of W, giving 32
     * or 16 and 256 or 128.
     */
    public static final void rootContentScreen(r modifier, boolean useNarrowLayout, boolean fillMaxHeight, Function5 content, androidx.compose.runtime.r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        androidx.compose.runtime.r composer2 = composer.h(-1966200808);
        int modifierDefault = fallbackChanged & 1;
        if (modifierDefault != 0) {
            changed2 = changed | 6;
        } else if ((changed & 6) == 0) {
            changed2 = (composer2.W(modifier) ? 4 : 2) | changed;
        }
        int useNarrowLayoutDefault = fallbackChanged & 2;
        if (useNarrowLayoutDefault != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= composer2.a(useNarrowLayout) ? 32 : 16;
        }
        int fillMaxHeightDefault = fallbackChanged & 4;
        if (fillMaxHeightDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= composer2.a(fillMaxHeight) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            changed2 |= composer2.G(content) ? 2048 : 1024;
        }
        r modifier2 = modifier;
        boolean useNarrowLayout2 = useNarrowLayout;
        boolean fillMaxHeight2 = fillMaxHeight;
        if (composer2.r((changed2 & 1171) != 1170, changed2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = r.M0;
            }
            if (useNarrowLayoutDefault != 0) {
                useNarrowLayout2 = false;
            }
            if (fillMaxHeightDefault != 0) {
                fillMaxHeight2 = true;
            }
            if (t.j()) {
                t.m(-1966200808, changed2, -1, "com.renmero.mobile.android.core.ui.RootContentScreen (RootContentScreen.kt:26)");
            }
            r screenModifier = fillMaxHeight2 ? a4.f(modifier2, 0.0f, 1, null) : modifier2;
            // narrow is an effectively final copy so the d0.d lambda can capture the resolved
            // flag.
            boolean narrow = useNarrowLayout2;
            androidx.compose.foundation.layout.d0.d(screenModifier, null, false,
                    androidx.compose.runtime.internal.p.d(982633602, true,
                    (Function3) (boxScope, composer3, changed3) -> rootContentScreenContent(narrow, content,
                    (androidx.compose.foundation.layout.e0) boxScope, (androidx.compose.runtime.r) composer3, (Integer) changed3),
                    composer2, 54), composer2, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer2.N();
        }
        // Like the other restart hooks, this captures the resolved values but forwards the
        // original changed and fallbackChanged, so defaults are chosen again on the restart path.
        androidx.compose.runtime.s4 scopeUpdate = composer2.l();
        if (scopeUpdate != null) {
            r modifier3 = modifier2;
            boolean useNarrowLayout3 = useNarrowLayout2;
            boolean fillMaxHeight3 = fillMaxHeight2;
            scopeUpdate.a((composer3, changed3) -> rootContentScreenRestart(modifier3, useNarrowLayout3, fillMaxHeight3, content,
                    changed, fallbackChanged, composer3, (Integer) changed3));
        }
    }
}
