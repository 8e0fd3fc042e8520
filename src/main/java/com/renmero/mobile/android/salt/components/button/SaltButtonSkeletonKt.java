/*
 * Draws a placeholder box for a button while content loads. SaltButtonSkeletonContent first builds
 * a dirty bitmask to decide whether to run its body or keep the previous output. When it runs, it
 * resolves its three parameters against a defaults bitmask and sizes a skeleton-styled Box from
 * the button size. It then registers a restart lambda that re-enters through SaltButtonSkeleton
 * with the resolved values.
 */
package com.renmero.mobile.android.salt.components.button;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.skeleton.SkeletonModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class SaltButtonSkeletonKt {
    /**
     * Width of a non-square skeleton, built by passing 110 through h.g; square skeletons use the
     * button height on both axes instead.
     */
    public static final float DefaultWidth = h.g((float) 110);

    // Restart entry point used when the skeleton is recomposed.
    public static Unit SaltButtonSkeleton(Modifier modifier, ButtonSize buttonSize, boolean square, int changed, int defaults, Composer composer, int recomposeChanged) {
        // Or-ing 1 into changed sets the force bit that the content's skip test reads, so a
        // restart asks for the body to run rather than be skipped.
        SaltButtonSkeletonContent(modifier, buttonSize, square, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SaltButtonSkeletonContent(Modifier modifier, ButtonSize buttonSize, boolean square, Composer composer, final int changed, final int defaults) {
        final Modifier finalModifier;
        final ButtonSize finalButtonSize;
        final boolean finalSquare;
        Composer restartComposer = composer.startRestartGroup(-2129909474);
        // Each parameter owns three bits of dirty: the modifier 2/4/8, the size 16/32/64 and
        // square 128/256/512. A defaulted argument is marked 6, 48 or 384 and so counts as
        // unchanged; otherwise the composer is asked and 4 (changed) or 2 (same) is recorded.
        boolean modifierDefault = (defaults & 1) != 0;
        int dirty = changed;
        if (modifierDefault) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(modifier) ? 4 : 2;
        }
        boolean buttonSizeDefault = (defaults & 2) != 0;
        if (buttonSizeDefault) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // A null size is compared as -1, so change tracking never reads its ordinal.
            dirty |= restartComposer.changed(buttonSize == null ? -1 : buttonSize.ordinal()) ? 32 : 16;
        }
        boolean squareDefault = (defaults & 4) != 0;
        if (squareDefault) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(square) ? 256 : 128;
        }
        // The body is skipped only when the force bit is clear and every slot carries its "same"
        // bit: 2|16|128 = 146. If the modifier changed, dirty is 4|16|128 = 148, which masks to
        // 144, so the body runs.
        if (!restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            restartComposer.skipToGroupEnd();
            finalModifier = modifier;
            finalButtonSize = buttonSize;
            finalSquare = square;
        } else {
            Modifier resolvedModifier = modifierDefault ? Modifier.Companion : modifier;
            ButtonSize resolvedButtonSize = buttonSizeDefault ? ButtonSize.M : buttonSize;
            boolean resolvedSquare = squareDefault ? false : square;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2129909474, dirty, -1, "com.renmero.mobile.android.salt.components.button.SaltButtonSkeleton (SaltButtonSkeleton.kt:33)");
            }
            float height = resolvedButtonSize.getMinSize();
            // Example: with the size left to its default, ButtonSize.M gives the height, and
            // square=true makes the width that same value instead of DefaultWidth.
            float width = resolvedSquare ? height : DefaultWidth;
            // dirty & 14 forwards only the modifier's three slot bits as the skeleton call's
            // change flags.
            BoxKt.Box(a4.i(a4.v(SkeletonModifierKt.skeleton(androidx.compose.ui.r.of(resolvedModifier), androidx.compose.runtime.r.of(restartComposer), dirty & 14), width), height), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            finalModifier = resolvedModifier;
            finalButtonSize = resolvedButtonSize;
            finalSquare = resolvedSquare;
        }
        // The restart lambda captures the resolved values but the original changed and defaults,
        // so a restart resolves the same defaults again and gets the same values.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return SaltButtonSkeletonKt.SaltButtonSkeleton(finalModifier, finalButtonSize, finalSquare, changed, defaults, (Composer) obj, ((Number) obj2).intValue());
                }
            });
        }
    }
}
