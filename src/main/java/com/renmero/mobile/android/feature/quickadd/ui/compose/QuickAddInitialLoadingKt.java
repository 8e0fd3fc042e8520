/*
 * Shows the quick-add loading state by passing LoadingScreenKt.Loading a modifier built from the
 * caller's modifier, the theme background color and the theme screen padding. The modifier is the
 * only tracked parameter, with one 3-bit slot, a skip check and a restart lambda that re-enters
 * with changed bit 0 set.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class QuickAddInitialLoadingKt {
    public static final void QuickAddInitialLoading(r modifier, androidx.compose.runtime.r outerComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = outerComposer.h(-480337649);
        int modifierDefault = defaults & 1;
        r currentModifier;
        // Bit 0 of defaults marks the modifier as omitted. Its slot is then set to 6 without
        // probing, and r.M0 is used inside the body.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The check is false only when bit 0 is clear and bit 1 is set: dirty 2 or 6 gives false,
        // while dirty 4 gives true.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-480337649, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddInitialLoading (QuickAddInitialLoading.kt:13)");
            }
            r fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The changed flags passed to the inline loader are 0, so none of this call's state is
            // forwarded.
            LoadingScreenKt.Loading(e3.m(androidx.compose.foundation.j.d(fillWidthModifier, saltTheme.getColors(composer, 6).getBackgroundColor(), null, 2, null), saltTheme.getSpacing(composer, 6).getScreenPadding()), composer, 0, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Captures the modifier after substitution, while the original changed and defaults
            // are forwarded unchanged.
            final r restartModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> QuickAddInitialLoading$lambda$0(restartModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static Unit QuickAddInitialLoading$lambda$0(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        QuickAddInitialLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
