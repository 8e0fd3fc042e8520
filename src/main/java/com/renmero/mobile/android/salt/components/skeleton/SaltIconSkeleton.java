/*
 * Draws an icon placeholder. The caller's modifier gets the shared skeleton look from
 * SkeletonModifierKt.skeleton, is sized to SmallIconSize for style S or MediumIconSize for style
 * M, and is handed to an empty layout call. SaltIconSkeleton is the restart entry that the scope
 * calls back; it forwards to SaltIconSkeletonContent with bit 0 of changed set and the original
 * defaults mask.
 */
package com.renmero.mobile.android.salt.components.skeleton;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import app.core.si;

import kotlin.Unit;

public abstract class SaltIconSkeleton {
    public static final float SmallIconSize = androidx.compose.ui.unit.h.g(16.0f);
    public static final float MediumIconSize = androidx.compose.ui.unit.h.g(20.0f);

    public static Unit SaltIconSkeleton(r modifier, SkeletonStyle skeletonStyle, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        SaltIconSkeletonContent(modifier, skeletonStyle, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SaltIconSkeletonContent(r modifier, SkeletonStyle skeletonStyle, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(1219499675);
        // Change flags: which parameters are defaulted or have changed since the last composition
        int modifierDefault = defaults & 1;
        // Bit 0 of defaults marks the modifier as omitted, so slot bits 1–3 get 6. Otherwise, if
        // the caller left the slot empty, it gets 4 or 2 from composer.W(modifier). For example,
        // changed = 0, defaults = 0 and W returning false give dirty = 2.
        int dirty = modifierDefault != 0 ? changed | 6 : (changed & 6) == 0 ? changed | (composer.W(modifier) ? 4 : 2) : changed;
        int styleDefault = defaults & 2;
        if (styleDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.c(skeletonStyle == null ? -1 : skeletonStyle.ordinal()) ? 32 : 16;
        }
        // 19 masks bit 0 plus the low bit of each slot (2 and 16). The first argument is false
        // only when both parameters read unchanged and bit 0 is clear, that is when dirty & 19
        // equals 18.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (styleDefault != 0) {
                // Defaults are resolved only in the drawing branch: an omitted style means M, and
                // an omitted modifier means r.M0.
                skeletonStyle = SkeletonStyle.M;
            }
            if (t.j()) {
                t.m(1219499675, dirty, -1, "com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton (SaltIconSkeleton.kt:33)");
            }
            // dirty & 14 forwards only the modifier slot, bits 1–3, which is also skeleton's first
            // parameter slot.
            r skeleton = SkeletonModifierKt.skeleton(modifier, composer, dirty & 14);
            float size;
            switch (skeletonStyle) {
                case S:
                    size = SmallIconSize;
                    break;
                case M:
                    size = MediumIconSize;
                    break;
                default:
                    si.a();
                    return;
            }
            androidx.compose.foundation.layout.t.b(a4.q(skeleton, size), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = modifier;
            SkeletonStyle finalStyle = skeletonStyle;
            // The Java lambda needs effectively final values, hence the copies. changed and
            // defaults go back unchanged, so a rerun resolves defaults the same way.
            scope.a((nextComposer, force) -> SaltIconSkeleton(finalModifier, finalStyle, changed, defaults, nextComposer, force));
        }
    }
}
