/*
 * Draws a button placeholder. ButtonSkeletonItem combines an optional modifier with the theme's
 * skeleton shape and hands it, with the shared button content from
 * ComposableSingletonsButtonSkeletonItem, to SaltShimmer. Bit 0 of changed2 marks the modifier as
 * omitted, in which case r.M0 is used.
 */
package com.renmero.mobile.android.core.ui.skeletonloading;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class ButtonSkeletonItemKt {
    // Restart block: recomposes the item with the same arguments.
    public static Unit restartButtonSkeletonItem(r modifier, int changed, int changed2, androidx.compose.runtime.r composer, int unusedChanged) {
        ButtonSkeletonItem(modifier, composer, w3.a(changed | 1), changed2);
        return Unit.INSTANCE;
    }

    public static final void ButtonSkeletonItem(r modifier, androidx.compose.runtime.r composer, int changed, final int changed2) {
        androidx.compose.runtime.r restartComposer = composer.h(1060331461);
        // Bit 0 of changed2 means the caller omitted modifier. The slot bits 6 are then forced on,
        // so no check is made for it.
        int defaultsGroup = changed2 & 1;
        int rememberedValue = changed;
        if (defaultsGroup != 0) {
            rememberedValue |= 6;
        } else {
            // W(modifier) is asked only when the caller left the modifier slot (mask 6) at zero.
            // Its answer adds 4 for true or 2 for false.
            if ((changed & 6) == 0) {
                rememberedValue |= restartComposer.W(modifier) ? 4 : 2;
            }
        }
        // Worked example: with changed 0 and W true, the value is 4, and 4 & 3 is 0, not 2, so the
        // body runs. With W false the value is 2, and 2 & 3 equals 2, so the first argument is
        // false. A defaulted modifier gives 6, which also masks to 2.
        if (restartComposer.r((rememberedValue & 3) != 2, rememberedValue & 1)) {
            if (defaultsGroup != 0) {
                // The default is applied only inside the body branch, after the flags were
                // computed from the omitted argument.
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1060331461, rememberedValue, -1, "com.renmero.mobile.android.core.ui.skeletonloading.ButtonSkeletonItem (ButtonSkeletonItem.kt:15)");
            }
            SaltShimmer.SaltShimmerContent(j.a(modifier, SaltTheme.INSTANCE.getShapes(restartComposer, 6).getSkeletonShape()), 0L, 0, 0, ComposableSingletonsButtonSkeletonItem.INSTANCE.getContent(), restartComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            r currentModifier = modifier;
            // changed2 goes back unchanged, so a rerun whose modifier was omitted takes the
            // default branch again.
            restartScope.a((nextComposer, force) -> restartButtonSkeletonItem(currentModifier, changed, changed2, nextComposer, force));
        }
    }
}
