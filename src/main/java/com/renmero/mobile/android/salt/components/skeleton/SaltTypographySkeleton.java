/*
 * Draws a one-line text placeholder. The caller's modifier gets the shared skeleton look from
 * SkeletonModifierKt.skeleton, a width of SkeletonWidth and a height derived from the text style,
 * then goes to an empty layout call. An omitted text style is replaced with the theme typography's
 * TextLRegular. SaltTypographySkeleton is the restart entry the scope calls back.
 */
package com.renmero.mobile.android.salt.components.skeleton;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class SaltTypographySkeleton {
    /**
     * The same width is used for every text style; only the height follows the style.
     */
    public static final float SkeletonWidth = androidx.compose.ui.unit.h.g(175.0f);

    public static Unit SaltTypographySkeleton(r modifier, j4 textStyle, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltTypographySkeletonContent(modifier, textStyle, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SaltTypographySkeletonContent(r modifier, j4 textStyle, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-531018584);
        int modifierDefault = defaults & 1;
        int dirty = modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.W(modifier) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            // When textStyle is defaulted and the caller left the slot empty, 16 is recorded
            // without comparing textStyle, because the theme style will replace it.
            dirty |= (defaults & 2) == 0 && composer.W(textStyle) ? 32 : 16;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            composer.H();
            if ((changed & 1) == 0 || composer.P()) {
                if (modifierDefault != 0) {
                    modifier = r.M0;
                }
                if ((defaults & 2) != 0) {
                    // ~112 clears bits 4–6 in both branches, so the theme-chosen style is never
                    // recorded as a compared argument.
                    dirty &= -113;
                    textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextLRegular();
                }
            } else {
                composer.N();
                if ((defaults & 2) != 0) {
                    dirty &= -113;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(-531018584, dirty, -1, "com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton (SaltTypographySkeleton.kt:30)");
            }
            // Height of one line of the text style, in dp
            float textHeight = ((d) composer.p(y4.P())).i0(textStyle.s());
            // Width and height are both applied on top of the skeleton-decorated modifier. dirty &
            // 14 passes only the modifier slot.
            androidx.compose.foundation.layout.t.b(a4.i(a4.v(SkeletonModifierKt.skeleton(modifier, composer, dirty & 14), SkeletonWidth), textHeight), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = modifier;
            j4 finalTextStyle = textStyle;
            // The resolved textStyle is captured. changed and defaults go back unchanged, so the
            // rerun resolves defaults again.
            scope.a((nextComposer, force) -> SaltTypographySkeleton(finalModifier, finalTextStyle, changed, defaults, nextComposer, force));
        }
    }
}
