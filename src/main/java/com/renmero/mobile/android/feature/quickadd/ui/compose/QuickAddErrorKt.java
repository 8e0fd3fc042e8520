/*
 * Shows the quick-add error screen by handing the header, subtitle, action label, callback and
 * gradient flag to EmptyOrError along with the error illustration. First it records per-parameter
 * change bits in dirty. It then either runs the body or calls composer.N(). Finally, when
 * composer.l() returns a scope, it registers a lambda that re-enters through
 * QuickAddError$lambda$5 with the same arguments.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class QuickAddErrorKt {
    public static final void QuickAddError(String header, String subtitle, String actionLabel, r modifier, Function0 onAction, boolean useGradientBackgroundColor, androidx.compose.runtime.r outerComposer, int changed, int defaults) {
        int dirty = changed;
        Objects.requireNonNull(header, "header");
        Objects.requireNonNull(onAction, "onAction");
        androidx.compose.runtime.r composer = outerComposer.h(-1202967886);
        // Record which parameters changed since the last composition
        if ((changed & 6) == 0) {
            // Each parameter owns a 3-bit slot in changed and dirty: header 2/4, subtitle 16/32,
            // actionLabel 128/256, modifier 1024/2048, onAction 8192/16384, gradient 65536/131072.
            // A slot is probed only when the caller left it at zero. A true result records the
            // higher value and a false result records the lower one.
            dirty = (composer.W(header) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(subtitle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(actionLabel) ? 256 : 128;
        }
        // Bit 3 of defaults marks the modifier as omitted and bit 5 marks the gradient flag as
        // omitted. An omitted parameter gets both bits of its slot (3072, 196608) without being
        // probed, and its value is substituted inside the body.
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onAction) ? 16384 : 8192;
        }
        int gradientDefault = defaults & 32;
        if (gradientDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.a(useGradientBackgroundColor) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the lower bit of all six slots, and 74898 is the same value without
        // bit 0. For example, dirty 74898 gives false, while header recorded as 4 makes dirty
        // 74900, which masks to 74896 and gives true.
        if (composer.r((74899 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (gradientDefault != 0) {
                useGradientBackgroundColor = false;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1202967886, dirty, -1, "com.renmero.mobile.android.feature.quickadd.ui.compose.QuickAddError (QuickAddError.kt:20)");
            }
            r fillWidthModifier = a4.h(currentModifier, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            r paddedModifier = e3.m(androidx.compose.foundation.j.d(fillWidthModifier, saltTheme.getColors(composer, 6).getBackgroundColor(), null, 2, null), saltTheme.getSpacing(composer, 6).getScreenPadding());
            Object semanticsBlock = composer.E();
            // The semantics block is built only when E() returns the a_5.a() value and is then
            // stored with v, so later passes reuse the stored lambda.
            if (semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) receiver -> QuickAddError$lambda$4$lambda$3(receiver);
                composer.v(semanticsBlock);
            }
            r semanticsModifier = a0.c(paddedModifier, true, (Function1) semanticsBlock);
            Integer image = DrawableIds.errorIllustration;
            int shifted = dirty << 9;
            // Header stays at bits 1-3 (mask 14). Shifting by 9 moves subtitle to 13-15,
            // actionLabel to 16-18 and onAction to 22-24, and shifting by 12 moves the gradient
            // slot to 28-30, matching the argument positions. 328 sets bits 3, 6 and 8, the
            // positions of 0L and the two nulls.
            EmptyOrErrorKt.EmptyOrError(header, semanticsModifier, image, 0L, subtitle, actionLabel, null, onAction, null, useGradientBackgroundColor, composer, (dirty & 14) | (57344 & shifted) | (458752 & shifted) | (shifted & 29360128) | ((dirty << 12) & 1879048192), 328);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The restart lambda captures the values after substitution but forwards the original
            // changed and defaults, so omitted parameters are substituted again on restart.
            final r restartModifier = currentModifier;
            final boolean restartGradient = useGradientBackgroundColor;
            scope.a((nextComposer, nextChanged) -> QuickAddError$lambda$5(header, subtitle, actionLabel, restartModifier, onAction, restartGradient, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Only null-checks its receiver and sets nothing on it.
     */
    public static final Unit QuickAddError$lambda$4$lambda$3(j1 receiver) {
        Objects.requireNonNull(receiver, "receiver");
        return Unit.INSTANCE;
    }

    /**
     * The trailing int is ignored, and changed with bit 0 set goes through w3.a before re-entering
     * QuickAddError.
     */
    public static Unit QuickAddError$lambda$5(String header, String subtitle, String actionLabel, r modifier, Function0 onAction, boolean useGradientBackgroundColor, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        QuickAddError(header, subtitle, actionLabel, modifier, onAction, useGradientBackgroundColor, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
